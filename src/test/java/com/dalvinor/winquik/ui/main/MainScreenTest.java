/*
 * Robolectric tests that drive MainActivity against the test server reached through Run. Each test
 * signs a user in with Run.signIn, starts the activity, clicks views and waits with Run.until or
 * Run.untilFound for the UI or the server state to change. Games, devices and the home message are
 * shared server state. So tests add games under the state lock, remove earlier live games before
 * adding their own, and put changed values back in finally. Helpers find a drawer entry, the
 * fragment in the container, and the next started intent of a given class.
 */
package com.dalvinor.winquik.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.challenge.ChallengeFragment;
import app.home.BonusDialogFragment;
import app.home.HomeAdapter;
import app.home.HomeFragment;
import app.home.LiveGameDialog;
import app.host.HostsFragment;
import app.ui.image.CustomTypefaceSpan;
import app.velnovik.VelnoVikFragment;

import com.dalvinor.winquik.ui.main.challenge.turn.YourTurnActivity;
import com.dalvinor.winquik.ui.main.dailygames.VelnoVikActivity;
import com.dalvinor.winquik.ui.main.livegames.LiveGameActivity;
import com.dalvinor.winquik.ui.main.selviTor.SelviTorActivity;
import com.dalvinor.winquik.ui.main.support.SupportActivity;
import com.dalvinor.winquik.ui.start.login.LoginActivity;
import com.google.gson.JsonObject;
import com.winquikapp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.GameRoutes;
import standin.server.HomeRoutes;
import testutil.Run;

/** The main screen behind its package check: home, the drawer, the live game entry, notifications, logout. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Starts a new MainActivity on each call, so each test, and the later call in the live games
     * test, gets a freshly loaded home.
     */
    private static MainActivity main() {
        return Run.start(MainActivity.class);
    }

    /** A drawer entry (a home card has a view with the live games entry's id too). */
    private static View entry(MainActivity main, int id) {
        // Searching from the parent of tvHome limits findViewById to the drawer's group of
        // entries.
        return ((View) main.findViewById(R.id.tvHome).getParent()).findViewById(id);
    }

    /** The next screen of that class that the main screen started (earlier ones are passed over). */
    private static Intent started(MainActivity main, Class<?> type) {
        return Run.untilFound(() -> {
            Intent next = Run.nextStarted(main);
            // An intent without a component never matches and is polled past, like one for another
            // class.
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName()) ? next : null;
        });
    }

    private static Fragment shown(MainActivity main) {
        // The fragment now shown in the main container, or null if none is.
        return main.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * A negative startsInMillis gives a game that has already started, and a positive one gives a
     * start that far ahead. The game is built with its one question inside the lock, so server
     * threads never see it without the question.
     */
    private static JsonObject addGame(String kind, long startsInMillis) {
        GameRoutes.Games games = Run.server().state.games;
        synchronized (Run.server().state) {
            JsonObject game = games.addGame(kind, "Art", new Date(System.currentTimeMillis() + startsInMillis));
            games.addQuestion(game, "Who painted the Mona Lisa?", 0, "Leonardo", "Monet", "Dali", "Goya");
            return game;
        }
    }

    @Test
    public void homeShowsTheCardsInTheServersOrderAndTheUsersStarsWhileThePackageCheckFinishesTheScreen() {
        JsonObject user = Run.signIn("Ana Home");
        MainActivity main = main();
        // The activity is already finishing right after start, yet the home fragment is shown and
        // keeps loading, which the rest of this test relies on.
        assertTrue(main.isFinishing());
        assertTrue(shown(main) instanceof HomeFragment);
        RecyclerView cards = main.findViewById(R.id.rvHome);
        // The daily games card is the second to last card; for example, with four cards it is
        // child 2.
        Run.until(() -> cards.getChildCount() >= 2);
        View dailyCard = cards.getChildAt(cards.getChildCount() - 2);
        assertEquals(main.getString(R.string.daily_games), text(dailyCard, R.id.tvTitle));
        // tvStarts is the view that shows the user's star count.
        Run.until(() -> text(main.getWindow().getDecorView(), R.id.tvStarts).equals(user.get("stars").getAsString()));
        // Each user update is saved; the sound toggle is saved too.
        SharedPreferences prefs = main.getSharedPreferences("WINQUIK_PREFENCES", 0);
        // The saved user holds the access token.
        assertTrue(prefs.getString("USER", "").contains(user.get("access_token").getAsString()));
        ((CheckBox) main.findViewById(R.id.cbEnableSound)).setChecked(true);
        // Checking the sound box stores MUTE as true.
        assertTrue(prefs.getBoolean("MUTE", false));
        // The device token is registered with the server.
        Run.until(() -> HomeRoutes.devices.containsKey(user.get("id").getAsInt()));
        // Play now on the daily games card opens their list, whose leaderboard link opens the board.
        dailyCard.findViewById(R.id.tvPlayNow).performClick();
        // Play now swaps the container's fragment rather than starting an activity.
        Run.until(() -> shown(main) instanceof VelnoVikFragment);
        main.findViewById(R.id.tvLeaderboard).performClick();
        Run.until(() -> shown(main) instanceof app.leaderboard.LeaderboardFragment);
    }

    @Test
    public void eachDrawerItemOpensItsScreen() {
        Run.signIn("Ana Drawer");
        // Started a minute ago (-60_000 ms).
        JsonObject daily = addGame("daily", -60_000L);
        MainActivity main = main();
        // Each pair is a drawer id and an index into the fragment classes below. For example,
        // {tvProfile, 1} expects ProfileFragment. Home comes last, so the steps after the loop
        // start from home.
        for (int[] item : new int[][] {{R.id.tvPowerUps, 0}, {R.id.tvProfile, 1}, {R.id.tvInvite, 2}, {R.id.tvHome, 3}}) {
            Class<?> screen = new Class<?>[] {app.powerup.PowerUpFragment.class, app.friend.ui.ProfileFragment.class,
                    app.invite.InviteFragment.class, HomeFragment.class}[item[1]];
            entry(main, item[0]).performClick();
            Run.until(() -> screen.isInstance(shown(main)));
        }
        main.findViewById(R.id.tvHostInvited).performClick();
        Run.until(() -> shown(main) instanceof HostsFragment);
        RecyclerView hosts = main.findViewById(R.id.rvHost);
        Run.until(() -> hosts.getAdapter() instanceof app.host.HostAdapter && hosts.getChildCount() > 0);
        hosts.getChildAt(0).performClick();
        // The host row starts an activity. Its intent is started here by hand so the detail screen
        // can be checked against the tapped row.
        Intent host = started(main, com.dalvinor.winquik.ui.main.host.HostDetailActivity.class);
        com.dalvinor.winquik.ui.main.host.HostDetailActivity detail = Run.start(
                com.dalvinor.winquik.ui.main.host.HostDetailActivity.class, host);
        assertEquals(text(hosts.getChildAt(0), R.id.tvSubtitle), text(detail.getWindow().getDecorView(), R.id.tvSubtitle));
        main.findViewById(R.id.tvSupport).performClick();
        // Support opens an activity, so it is read straight from the started intents.
        assertEquals(SupportActivity.class.getName(), Run.nextStarted(main).getComponent().getClassName());

        main.findViewById(R.id.tvDailyGames).performClick();
        Run.until(() -> shown(main) instanceof VelnoVikFragment);
        RecyclerView dailyGames = main.findViewById(R.id.dailyGames);
        Run.until(() -> dailyGames.getVisibility() == View.VISIBLE && dailyGames.getChildCount() > 0);
        // Tapping the last row of the daily list starts the game activity.
        dailyGames.getChildAt(dailyGames.getChildCount() - 1).performClick();
        Intent play = Run.nextStarted(main);
        assertEquals(VelnoVikActivity.class.getName(), play.getComponent().getClassName());

        main.findViewById(R.id.tvSelviTorGames).performClick();
        // The selvi tor entry shows the VelnoVikFragment class from app.privovel, not the one from
        // app.velnovik, under the daily dozen title.
        Run.until(() -> shown(main) instanceof app.privovel.VelnoVikFragment);
        assertEquals(main.getString(R.string.title_daily_dozen), text(main.getWindow().getDecorView(), R.id.tvTitle));
        RecyclerView dozens = main.findViewById(R.id.dailyGames);
        Run.until(() -> dozens.getVisibility() == View.VISIBLE && dozens.getChildCount() > 0);
        dozens.getChildAt(0).performClick();
        assertEquals(SelviTorActivity.class.getName(), Run.nextStarted(main).getComponent().getClassName());
        // The game added at the start was given an id above zero by the server.
        assertTrue(daily.get("id").getAsInt() > 0);
    }

    @Test
    public void theLiveGamesEntryOpensTheGameWhenItStartsSoonAndItsDialogOtherwise() {
        Run.signIn("Ana Live");
        // Every live game is removed first, so only the one added next decides what the entry
        // does.
        synchronized (Run.server().state) {
            Run.server().state.games.games.values().removeIf(game -> game.get("kind").getAsString().equals("live"));
        }
        // An hour ahead is not soon enough, so the entry shows the dialog with the not-started
        // message.
        addGame("live", 3_600_000L);
        MainActivity main = main();
        entry(main, R.id.tvLiveGames).performClick();
        LiveGameDialog dialog = Run.untilFound(() -> (LiveGameDialog) main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof LiveGameDialog).findFirst().orElse(null));
        Run.until(() -> dialog.getView() != null);
        assertEquals(main.getString(R.string.has_not_started), text(dialog.getView(), R.id.tvMessage));

        synchronized (Run.server().state) {
            Run.server().state.games.games.values().removeIf(game -> game.get("kind").getAsString().equals("live"));
        }
        // Two minutes ahead counts as soon, so the same entry starts LiveGameActivity instead.
        addGame("live", 120_000L);
        entry(main, R.id.tvLiveGames).performClick();
        Intent live = Run.untilFound(() -> Run.nextStarted(main));
        assertEquals(LiveGameActivity.class.getName(), live.getComponent().getClassName());

        // The home's live card sets "Live" and "Games" each in its font, and gives a start a
        // month ahead, on the same day of the month, its date.
        synchronized (Run.server().state) {
            Run.server().state.games.games.values().removeIf(game -> game.get("kind").getAsString().equals("live"));
        }
        Calendar later = Calendar.getInstance();
        later.add(Calendar.MONTH, 1);
        // With seconds at 30, the few milliseconds lost between here and the next line can't move
        // the start into the previous minute, so the hh:mm shown matches later.
        later.set(Calendar.SECOND, 30);
        // The delay is taken from later, so the game's start equals later, give or take the
        // milliseconds between the two time readings.
        addGame("live", later.getTimeInMillis() - System.currentTimeMillis());
        RecyclerView cards = main().findViewById(R.id.rvHome);
        // The live game card is expected as the first card of the new home.
        View card = Run.untilFound(() -> cards.getChildCount() > 0
                && cards.getChildViewHolder(cards.getChildAt(0)) instanceof HomeAdapter.LiveGameViewHolder ? cards.getChildAt(0) : null);
        assertEquals(new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.US).format(later.getTime()), text(card, R.id.tvDate));
        Spanned label = (Spanned) ((TextView) card.findViewById(R.id.tvLiveGames)).getText();
        // One CustomTypefaceSpan for each of the two words.
        assertEquals(2, label.getSpans(0, label.length(), CustomTypefaceSpan.class).length);
    }

    @Test
    public void notificationIntentsOpenTheTurnOrTheChallengesAndABonusMessageShows() {
        Run.signIn("Ana Notified");
        // Raised for this test and set back to 33 in finally, so other tests see the message as
        // before.
        HomeRoutes.message.addProperty("version_number", 34);
        try {
            MainActivity main = main();
            // onNewIntent is called directly, as a notification tap would deliver it. The string
            // "42" is read back as the Integer 42.
            main.onNewIntent(new Intent(main, MainActivity.class).putExtra("type", "new_challenge").putExtra("challenge_id", "42"));
            Run.until(() -> shown(main) instanceof ChallengeFragment);
            assertEquals(Integer.valueOf(42), main.getChallengeId());
            main.onNewIntent(new Intent(main, MainActivity.class).putExtra("type", "challenge_your_turn").putExtra("challenge_id", "42"));
            assertEquals(YourTurnActivity.class.getName(), Run.nextStarted(main).getComponent().getClassName());

            main.findViewById(R.id.tvDailyGames).performClick();
            // The bonus dialog is a child of the fragment in the container, not of the activity.
            Run.untilFound(() -> main.getSupportFragmentManager().findFragmentById(R.id.flContainer).getChildFragmentManager()
                    .getFragments().stream().filter(fragment -> fragment instanceof BonusDialogFragment).findFirst().orElse(null));
            assertFalse(main.isReady());
        } finally {
            HomeRoutes.message.addProperty("version_number", 33);
        }
    }

    @Test
    public void aWinnersLinkOpensTheWinnerScreen() {
        Run.signIn("Ana Linked");
        // A session whose route is games/7 should open the winner screen for game 7 on start. It
        // is reset to "{}" in finally so other tests start without the link.
        io.branch.referral.PrefHelper.getInstance(RuntimeEnvironment.getApplication()).setSessionParams("{\"route\":\"games/7\"}");
        try {
            MainActivity main = main();
            Intent winners = Run.nextStarted(main);
            assertEquals(com.dalvinor.winquik.ui.main.livegames.winner.WinnerActivity.class.getName(), winners.getComponent().getClassName());
            // The -1 default makes a missing extra fail the check instead of passing as 0.
            assertEquals(7, winners.getIntExtra("EXTRA_GAME_ID", -1));
            assertTrue(winners.getBooleanExtra("EXTRA_IS_FROM_HOME", false));
        } finally {
            io.branch.referral.PrefHelper.getInstance(RuntimeEnvironment.getApplication()).setSessionParams("{}");
        }

    }

    @Test
    public void aSessionTheServerNoLongerKnowsGoesBackToLogin() {
        JsonObject user = Run.signIn("Ana Stale");
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("WINQUIK_PREFENCES", 0);
        // Swaps the saved access token for "expired", which the server does not know. commit
        // writes it synchronously, before the activity reads it.
        prefs.edit().putString("USER", user.toString().replace(user.get("access_token").getAsString(), "expired")).commit();
        MainActivity main = main();
        // The tap is only there to make a request with the old token.
        entry(main, R.id.tvDailyGames).performClick();
        started(main, LoginActivity.class);
        assertNull(prefs.getString("USER", null));
    }

    @Test
    public void logoutDropsTheDeviceTokenClearsTheUserAndGoesToLogin() {
        JsonObject user = Run.signIn("Ana Logout");
        MainActivity main = main();
        // Waits for the device registration and the stars, so logout comes after the registration
        // it has to undo.
        Run.until(() -> HomeRoutes.devices.containsKey(user.get("id").getAsInt())
                && text(main.getWindow().getDecorView(), R.id.tvStarts).length() > 0);
        main.findViewById(R.id.tvLogout).performClick();
        Intent login = Run.nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("WINQUIK_PREFENCES", 0);
        assertNull(prefs.getString("USER", null));
        // Logout also leaves FIRST_TIME stored as false.
        assertFalse(prefs.getBoolean("FIRST_TIME", true));
        Run.until(() -> !HomeRoutes.devices.containsKey(user.get("id").getAsInt()));
    }
}
