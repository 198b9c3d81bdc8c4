/*
 * Tests a live game's chat end to end. Another player's message is injected into the game's chat
 * and must show at once. Reporting its writer through the row's popup menu must reach the server,
 * store the reason for the game, and turn that row into the banned text. The signed-in user's own
 * message must then be added below it. The game and the joining come from LiveGameTest's liveGame
 * and join helpers, so the game screen is already running when the chat is used.
 */
package com.dalvinor.winquik.ui.main.livegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.ReportUserDialog;
import app.strings.decode.StringDecoder;

import com.google.gson.JsonObject;
import com.winquikapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import testutil.LiveChat;
import testutil.Run;

@RunWith(RobolectricTestRunner.class)
public class LiveChatTest {

    private static String textOf(RecyclerView list, int row, int id) {
        // Reads a text view from the list's bound child at that index.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void chatMessagesArriveLiveAndAReportedPlayerIsHidden() {
        JsonObject user = Run.signIn("Lia Matos");
        JsonObject game = LiveGameTest.liveGame(45, "Which is the oldest university?", "Bologna", "Coimbra", "Oxford", "Paris");
        int gameId = game.get("id").getAsInt();
        int rui;
        synchronized (Run.server().state) {
            // The second user is added under the state lock, so it has a server id before any
            // message names it.
            rui = Run.server().state.addUser("Rui Faria", "rui.faria@example.com", "secret1").get("id").getAsInt();
        }
        LiveGameActivity live = LiveGameTest.join();
        RecyclerView list = live.findViewById(R.id.messageList);
        // The same games path is used both to write the other player's message and to read the
        // stored report reason, so both reach this game.
        String gamesPath = live.getViewModel().gamesPath;

        // Another player writes; the message shows at once, with a menu to report its writer.
        LiveChat.write(gamesPath, gameId, rui, "Rui Faria", "Good luck everyone!");
        Run.until(() -> list.getChildCount() == 1);
        assertEquals("Good luck everyone!", textOf(list, 0, R.id.tvUserContent));
        assertEquals("Rui Faria", textOf(list, 0, R.id.tvUserName));

        list.getChildAt(0).findViewById(R.id.tvMenu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The test calls the menu's click listener directly with the report item, since the popup
        // is never actually shown.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.report));
        Run.until(() -> live.getSupportFragmentManager().findFragmentByTag("Report Dialog") != null);
        View dialog = ((ReportUserDialog) live.getSupportFragmentManager().findFragmentByTag("Report Dialog")).getView();
        assertEquals("Report Rui Faria", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        // Send stays disabled until a reason has been typed.
        assertFalse(dialog.findViewById(R.id.btSend).isEnabled());
        ((TextView) dialog.findViewById(R.id.tieReason)).setText("Insults in the chat");
        dialog.findViewById(R.id.btSend).performClick();

        // The server has the report (and the block), the game's Firestore the reason, the row hides it.
        Run.until(() -> !Run.server().state.games.reports.isEmpty());
        // The newest report is taken, since reports from earlier tests can still be in the list.
        JsonObject report = Run.server().state.games.reports.get(Run.server().state.games.reports.size() - 1);
        assertEquals(user.get("id").getAsInt(), report.get("user_id").getAsInt());
        assertEquals(rui, report.get("receiver_user_id").getAsInt());
        assertTrue(report.get("block").getAsBoolean());
        assertEquals("Insults in the chat", report.get("description").getAsString());
        // A one-element array lets the success listener hand its snapshot back, because a lambda
        // can only capture effectively final locals.
        c.h.c.s.w_2[] reasons = new c.h.c.s.w_2[1];
        c.h.c.s.j.getInstance().a(StringDecoder.decode(-12913937104662L)).e(gamesPath + gameId)
                .a(StringDecoder.decode(-13025606254358L)).e(String.valueOf(rui)).a(StringDecoder.decode(-13364908670742L))
                .get().addOnSuccessListener(snapshot -> reasons[0] = snapshot);
        Run.until(() -> reasons[0] != null);
        assertEquals("Insults in the chat", reasons[0].iterator().next().d().get(StringDecoder.decode(-13399268409110L)));
        // The reported writer's row is re-bound in place: the same single row now shows the banned
        // text and hides the name.
        Run.until(() -> list.getChildCount() == 1
                && textOf(list, 0, R.id.tvUserContent).equals(live.getString(R.string.message_banned)));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tvUserName).getVisibility());

        // The player's own message goes to the chat too, without a report menu.
        ((TextView) live.findViewById(R.id.etMessage)).setText("Hello from Lia");
        live.findViewById(R.id.ivSend).performClick();
        Run.until(() -> list.getChildCount() == 2);
        assertEquals("Hello from Lia", textOf(list, 1, R.id.tvUserContent));
        // The user's own row has no report menu, and the send button is visible again after
        // sending.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tvMenu).getVisibility());
        assertEquals(View.VISIBLE, live.findViewById(R.id.ivSend).getVisibility());
    }
}
