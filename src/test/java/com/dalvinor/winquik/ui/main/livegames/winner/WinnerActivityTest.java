/*
 * Checks the live-game winner screen from home: it seeds a finished live game with one question
 * and two prize tiers, records three players' answers, then opens the screen and reads its rows.
 * Seeding is done while holding the server state's monitor. Checks on rendered views go through
 * Run.until because the screen fills in after its load returns. It also checks the signed-in
 * user's own row and the close button.
 */
package com.dalvinor.winquik.ui.main.livegames.winner;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.winquikapp.R;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.GameRoutes;
import testutil.Run;

@RunWith(RobolectricTestRunner.class)
public class WinnerActivityTest {

    /**
     * Casts the view with this id under parent to TextView and returns its text. A view that is
     * not a TextView throws ClassCastException, and a missing id throws NullPointerException.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void fromHomeItLoadsTheGameAndRanksTheWinnersWithTheirPrizesAndTheUsersOwnRow() {
        JsonObject user = Run.signIn("Ines Pinto");
        GameRoutes.Games games = Run.server().state.games;
        JsonObject game;
        synchronized (Run.server().state) {
            // The game is dated 300,000 ms, five minutes, before now, so it has already started
            // when the screen opens.
            game = games.addGame("live", "Music", new Date(System.currentTimeMillis() - 300_000L));
            // The 0 marks answer index 0, "Vivaldi", as right, which is why answers 0 and 1 are
            // read below as the right and wrong ids.
            JsonObject question = games.addQuestion(game, "Who wrote the Four Seasons?", 0, "Vivaldi", "Bach", "Handel", "Haydn");
            // The asserts below show place 1 paid $40.00 and 15 stars from this tier, and place 2
            // paid $4.50 from the next one.
            games.addPrize(game, 1, 1, "40.00", "15");
            games.addPrize(game, 2, 5, "4.50", "3");
            int questionId = question.get("id").getAsInt();
            String right = question.getAsJsonArray("answers").get(0).getAsJsonObject().get("id").getAsString();
            String wrong = question.getAsJsonArray("answers").get(1).getAsJsonObject().get("id").getAsString();
            int gameId = game.get("id").getAsInt();
            // The last argument is the time spent in ms: both of these players are right, so the
            // one at 2100 ranks above the one at 5200.
            games.answer(gameId, questionId, Run.server().state.addUser("Eva Reis", "eva.r@example.com", "x").get("id").getAsInt(), right, 5200);
            games.answer(gameId, questionId, Run.server().state.addUser("Tomas Silva", "tomas.s@example.com", "x").get("id").getAsInt(), right, 2100);
            // The signed-in user answers wrong in 3000 ms, which their own row later shows as
            // "3.000".
            games.answer(gameId, questionId, user.get("id").getAsInt(), wrong, 3000);
        }
        // With EXTRA_IS_FROM_HOME set the screen gets only the game id and must load the game
        // itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WinnerActivity.class)
                .putExtra("EXTRA_GAME_ID", game.get("id").getAsInt())
                .putExtra("EXTRA_IS_FROM_HOME", true);
        WinnerActivity winners = Run.start(WinnerActivity.class, intent);
        RecyclerView list = winners.findViewById(R.id.winnerList);

        // Only the players with every answer right are winners, fastest first, each with the prize
        // of their place; the question count comes from the game's questions.
        Run.until(() -> list.getChildCount() == 2);
        assertEquals("Tomas Silva", text(list.getChildAt(0), R.id.tvName));
        assertEquals("$40.00", text(list.getChildAt(0), R.id.tvPrice));
        assertEquals("15", text(list.getChildAt(0), R.id.tvStarPrize));
        assertEquals("1 of 1", text(list.getChildAt(0), R.id.tvAnswerCount));
        assertEquals("Eva Reis", text(list.getChildAt(1), R.id.tvName));
        assertEquals("$4.50", text(list.getChildAt(1), R.id.tvPrice));
        // tvPosition holds the rank, so the slower winner shows "2".
        assertEquals("2", text(list.getChildAt(1), R.id.tvPosition));

        // The user, who got it wrong, sees their own row above: no place, no prize, 3 s spent.
        Run.until(() -> winners.findViewById(R.id.containerMyUser).getVisibility() == View.VISIBLE
                && text(winners.findViewById(R.id.containerMyUser), R.id.tvSecondsSpent).equals("3.000"));
        View own = winners.findViewById(R.id.containerMyUser);
        assertEquals("Ines Pinto", text(own, R.id.tvName));
        assertEquals("0 of 1", text(own, R.id.tvAnswerCount));
        // A player with no place gets no prize line at all, not an empty one.
        assertEquals(View.GONE, own.findViewById(R.id.tvPrice).getVisibility());
        assertEquals("Close", text(winners.getWindow().getDecorView(), R.id.tvClose));

        // Closing finishes the activity, which is what Run.until waits for.
        winners.findViewById(R.id.tvClose).performClick();
        Run.until(winners::isFinishing);
    }
}
