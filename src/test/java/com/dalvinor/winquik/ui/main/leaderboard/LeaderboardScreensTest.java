/*
 * Drives the leaderboard, other-profile, badge-guide and profile-dialog screens under Robolectric
 * against the shared in-process game server. Each test first writes its data straight into the
 * server state while holding that state's lock, then starts the screen through Run and polls with
 * Run.until until the asynchronous load has reached the views. A nanoTime tag on every user name
 * keeps this test's users apart from those left by earlier tests, since they all share one server
 * state. The board helper opens LeaderboardActivity by type: as used here, 0 is the live-game
 * board, 1 the daily board and 2 the challenge board.
 */
package com.dalvinor.winquik.ui.main.leaderboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.base.TabPagerAdapter;
import app.model.User;
import app.ui.profile.UserProfileDialogFragment;

import com.dalvinor.winquik.ui.main.badge.guide.BadgeGuideActivity;
import com.dalvinor.winquik.ui.main.challenge.FriendActivity;
import com.dalvinor.winquik.ui.main.challenge.invite.ChallengeInviteActivity;
import com.dalvinor.winquik.ui.main.leaderboard.otherProfile.OtherProfileActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.winquikapp.R;

import java.time.Duration;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.GameServer;
import standin.server.GameRoutes;
import standin.server.SocialRoutes;
import testutil.Run;

/** The three leaderboards, another user's profile with its badges and friends, the badge guide and the profile dialog. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardScreensTest {

    /**
     * Static and only ever increased, so every challenge this class puts into state.challenges
     * gets its own key across all tests in the run; a reused id would replace an earlier challenge
     * under the same key.
     */
    private static int nextChallengeId = 100_000;

    /**
     * The same object is the lock every seeding block takes, so the writes below never interleave
     * with other code that synchronizes on it.
     */
    private final GameServer.State state = Run.server().state;

    @Test
    public void challengeWinnersFillThePodiumAndTheRankingStartsWithYou() {
        // Without the suffix, users from an earlier test with the same name would also be on the
        // server, and the name assertions could match the wrong row.
        String tag = " " + System.nanoTime();
        JsonObject loser = Run.serverUser("Loser" + tag);
        JsonObject[] top = new JsonObject[4];
        // The winners get 50, 40, 30 and 20 wins (50 - 10 * i), each worth 3 stars, so the first
        // four places have a strict order.
        for (int i = 0; i < 4; i++) {
            top[i] = Run.serverUser("Winner " + (i + 1) + tag);
            wins(top[i], loser, 50 - 10 * i, 3);
        }
        JsonObject sixth = Run.serverUser("Sixth" + tag);
        // This user has the same 9 wins as the signed-in user but at 2 stars each instead of 3.
        // The assertions below expect the signed-in user at 5 and this user at 6.
        wins(sixth, loser, 9, 2);
        // Signing in comes after the seeding, so the board's first load already sees every
        // challenge.
        JsonObject me = Run.signIn("Ana Lima" + tag);
        wins(me, loser, 9, 3);

        Activity board = board(2, false);
        // The podium labels read "place - full name"; waiting on the first one covers the time the
        // ranking takes to load.
        Run.until(() -> ("1 - " + top[0].get("fullname").getAsString()).contentEquals(text(board, R.id.tvFirstName)));
        assertEquals("2 - " + top[1].get("fullname").getAsString(), text(board, R.id.tvSecondName));
        assertEquals("3 - " + top[2].get("fullname").getAsString(), text(board, R.id.tvThirdName));
        // Opening the board must have logged a leaderboard_view analytics event.
        assertTrue(FirebaseAnalytics.getInstance(board).events.stream().anyMatch(event -> event.first.equals("leaderboard_view")));
        RecyclerView ranking = board.findViewById(R.id.rankingList);
        Run.until(() -> ranking.getChildCount() >= 3);
        // Row 0 is always the signed-in user's own row, highlighted in violet. The podium covers
        // places 1 to 3, so the rows after it start at place 4 (top[3]) and then place 6.
        View mine = ranking.getChildAt(0);
        assertEquals(me.get("fullname").getAsString(), text(mine, R.id.tvName));
        assertEquals("5", text(mine, R.id.tvPosition));
        assertEquals(board.getColor(R.color.colorViolet), ((ColorDrawable) mine.getBackground()).getColor());
        assertEquals(top[3].get("fullname").getAsString(), text(ranking.getChildAt(1), R.id.tvName));
        assertEquals("6", text(ranking.getChildAt(2), R.id.tvPosition));

        // Both clicks on the user's own row must start nothing; a null from nextStarted after both
        // shows that neither photo nor challenge opened a screen.
        mine.findViewById(R.id.ivPhoto).performClick();
        mine.findViewById(R.id.btnChallenge).performClick();
        assertNull(Run.nextStarted(board));
        // Row 2 is the sixth-placed user.
        View other = ranking.getChildAt(2);
        other.findViewById(R.id.ivPhoto).performClick();
        Intent profile = Run.nextStarted(board);
        assertEquals(OtherProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile receives the rank through the position extra; 0 is only the default for a
        // missing extra.
        assertEquals(6, profile.getIntExtra("position", 0));
        User shown = profile.getParcelableExtra("user");
        assertEquals(sixth.get("fullname").getAsString(), shown.getUsername());
        other.findViewById(R.id.btnChallenge).performClick();
        Intent invite = Run.nextStarted(board);
        assertEquals(ChallengeInviteActivity.class.getName(), invite.getComponent().getClassName());
        // The challenge invite is opened with update_user set and the chosen user as
        // user_invite_ext.
        assertTrue(invite.getBooleanExtra("update_user", false));
        assertEquals(sixth.get("id").getAsInt(), ((User) invite.getParcelableExtra("user_invite_ext")).getId().intValue());
        // The first-place cup opens the same profile screen, with position 1.
        board.findViewById(R.id.firstCup).performClick();
        assertEquals(1, Run.nextStarted(board).getIntExtra("position", 0));
    }

    @Test
    public void lastWeeksDailyRankingShowsTheMoneyWon() {
        String tag = " " + System.nanoTime();
        // 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, one week before now.
        long lastWeek = System.currentTimeMillis() - 7L * 24 * 60 * 60 * 1000;
        // Players 1 to 3 get 99, 98 and 97 stars and 9.0, 8.0 and 7.0 in money, so they take the
        // podium in that order.
        for (int i = 1; i <= 3; i++) {
            daily(Run.serverUser("Player " + i + tag), 100 - i, 10.0 - i, lastWeek);
        }
        // Dated this week, so this user must not appear on last week's board despite the highest
        // score.
        daily(Run.serverUser("This week" + tag), 500, 50, System.currentTimeMillis());
        // With 60 stars this user ranks fourth; the signed-in user, with 50 stars, ranks fifth.
        daily(Run.serverUser("Fourth" + tag), 60, 3, lastWeek);
        JsonObject me = Run.signIn("Ana Lima" + tag);
        daily(me, 50, 0.5, lastWeek);

        // This week's daily board offers the button that opens last week's board.
        Activity thisWeek = board(1, false);
        assertEquals(View.VISIBLE, thisWeek.findViewById(R.id.btnLastWeek).getVisibility());
        thisWeek.findViewById(R.id.btnLastWeek).performClick();
        // The button starts a new LeaderboardActivity with SHOW_LAST_WEEK set, and the test starts
        // that exact intent itself.
        Intent next = Run.nextStarted(thisWeek);
        assertTrue(next.getBooleanExtra("SHOW_LAST_WEEK", false));
        Activity board = Run.start(LeaderboardActivity.class, next);
        assertEquals(board.getString(R.string.last_week), ((androidx.appcompat.app.AppCompatActivity) board)
                .getSupportActionBar().getTitle().toString());
        // On last week's board, both the last-week button and the this-week label are hidden.
        assertEquals(View.GONE, board.findViewById(R.id.btnLastWeek).getVisibility());
        assertEquals(View.GONE, board.findViewById(R.id.tvThisWeek).getVisibility());
        RecyclerView ranking = board.findViewById(R.id.rankingList);
        // Exactly two rows: the signed-in user's own row and the fourth-placed user. The this-week
        // player is left out.
        Run.until(() -> ranking.getChildCount() == 2);
        assertEquals("1 - Player 1" + tag, text(board, R.id.tvFirstName));
        View mine = ranking.getChildAt(0);
        assertEquals("5", text(mine, R.id.tvPosition));
        assertEquals("50", text(mine, R.id.tvStarPrize));
        // The money value 0.5 is shown formatted with two decimals, as $0.50.
        assertEquals("$0.50", text(mine, R.id.tvMoneyPrize));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tvMoneyPrize).getVisibility());
        assertEquals("Fourth" + tag, text(ranking.getChildAt(1), R.id.tvName));
    }

    @Test
    public void theLastLiveGameWithWinnersIsRankedWithThePrizeOfEachPlace() {
        String tag = " " + System.nanoTime();
        // All of the game's data is written under one lock, so the game, its prizes and all
        // answers are seeded as one step.
        synchronized (state) {
            GameRoutes.Games games = state.games;
            // Only this game is listed: the board shows the latest live game's winners.
            games.games.values().removeIf(other -> other.get("kind").getAsString().equals("live"));
            // Started 86,400,000 ms (one day) ago.
            JsonObject game = games.addGame("live", "Sports", new Date(System.currentTimeMillis() - 86_400_000L));
            int gameId = game.get("id").getAsInt();
            int[] questions = {games.addQuestion(game, "Q1", 0, "Yes", "No").get("id").getAsInt(),
                    games.addQuestion(game, "Q2", 1, "Yes", "No").get("id").getAsInt()};
            // Prize tiers by place: 1 gets $100.00 and 50 stars, 2 to 4 get $25.00 and 20, and 5
            // to 10 get $1.00 and 5.
            games.addPrize(game, 1, 1, "100.00", "50");
            games.addPrize(game, 2, 4, "25.00", "20");
            games.addPrize(game, 5, 10, "1.00", "5");
            String[] names = {"Live 1", "Live 2", "Live 3", "Live 4", "Ana Lima", "Slow"};
            // Total answer times; each question is given half of it, so "Live 1" needs 10 s over
            // both questions and "Slow" needs 40 s. The expected ranking follows the array order,
            // fastest first.
            long[] millis = {10_000, 12_000, 14_000, 16_000, 20_000, 40_000};
            for (int i = 0; i < names.length; i++) {
                JsonObject player = Run.serverUser(names[i] + tag);
                for (int q = 0; q < questions.length; q++) {
                    JsonObject question = game.getAsJsonArray("questions").get(q).getAsJsonObject();
                    // For question q this takes answer q, the same index passed to addQuestion for
                    // that question (0 for Q1, 1 for Q2), so every player answers both questions
                    // with that answer.
                    String right = question.getAsJsonArray("answers").get(q).getAsJsonObject().get("id").getAsString();
                    games.answer(gameId, questions[q], player.get("id").getAsInt(), right, millis[i] / 2);
                }
            }
        }
        // The user already exists from the loop above, so this signs in as that user instead of
        // creating a new one.
        Run.signInExisting("Ana Lima" + tag);

        Activity board = board(0, false);
        assertEquals(board.getString(R.string.menu_live_games), text(board, R.id.tvTitle));
        // The live-game board has no last-week button.
        assertEquals(View.GONE, board.findViewById(R.id.btnLastWeek).getVisibility());
        Run.until(() -> ("1 - Live 1" + tag).contentEquals(text(board, R.id.tvFirstName)));
        RecyclerView ranking = board.findViewById(R.id.rankingList);
        // Three rows: the signed-in user (place 5), then "Live 4" (place 4) and "Slow" (place 6).
        Run.until(() -> ranking.getChildCount() == 3);
        View mine = ranking.getChildAt(0);
        assertEquals("5", text(mine, R.id.tvPosition));
        assertEquals("5", text(mine, R.id.tvStarPrize));
        // Place 5 falls in the 5 to 10 tier, so the row shows 5 stars and $1.00; place 4, in the 2
        // to 4 tier, shows 20 and $25.00.
        assertEquals("$1.00", text(mine, R.id.tvMoneyPrize));
        assertEquals(board.getColor(R.color.colorViolet), ((ColorDrawable) mine.getBackground()).getColor());
        View fourth = ranking.getChildAt(1);
        assertEquals("Live 4" + tag, text(fourth, R.id.tvName));
        assertEquals("20", text(fourth, R.id.tvStarPrize));
        assertEquals("$25.00", text(fourth, R.id.tvMoneyPrize));
        assertEquals("Slow" + tag, text(ranking.getChildAt(2), R.id.tvName));
    }

    @Test
    public void anotherUsersProfileShowsTheirBadgesAndFriendsAndChallengesThem() {
        String tag = " " + System.nanoTime();
        JsonObject rui = Run.serverUser("Rui Costa" + tag);
        JsonObject marta = Run.serverUser("Marta Reis" + tag);
        JsonObject friendship = new JsonObject();
        friendship.add("from_id", rui.get("id"));
        friendship.add("to_id", marta.get("id"));
        friendship.addProperty("status", "accepted");
        // SocialRoutes.friendships is changed under the same state lock as the other seeding.
        synchronized (state) {
            SocialRoutes.friendships.add(friendship);
        }
        Run.signIn("Ana Lima" + tag);
        // The profile gets the user as a User parsed with Gson from the server JSON, and the
        // leaderboard position 3, which is shown through the position_in_leaderboard string.
        OtherProfileActivity profile = Run.start(OtherProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OtherProfileActivity.class).putExtra("user", new Gson().fromJson(rui, User.class)).putExtra("position", 3));
        assertEquals(rui.get("fullname").getAsString(), text(profile, R.id.tvUserName));
        assertEquals(profile.getString(R.string.position_in_leaderboard, 3), text(profile, R.id.tvPosition));
        assertEquals("10", text(profile, R.id.tvStarts));

        RecyclerView badges = profile.findViewById(R.id.badgeList);
        // More than three children means the header and several badges have been bound.
        Run.until(() -> badges.getChildCount() > 3);
        assertEquals("General", text(badges.getChildAt(0), R.id.tvTitle));
        // Row 1's badge image has no color filter and row 2's has one, so the list shows both
        // looks.
        assertNull(((ImageView) badges.getChildAt(1).findViewById(R.id.ivBadge)).getColorFilter());
        assertNotNull(((ImageView) badges.getChildAt(2).findViewById(R.id.ivBadge)).getColorFilter());
        // The header at position 0 takes 4 spans in the grid.
        assertEquals(4, ((androidx.recyclerview.widget.GridLayoutManager) badges.getLayoutManager())
                .getSpanSizeLookup().getSpanSize(0));

        ViewPager pager = profile.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        // Switching tabs creates the friends fragment; idling the main looper for 500 ms lets it
        // attach and create its view before getView is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View friends = ((TabPagerAdapter) pager.getAdapter()).getFragment(1).getView();
        RecyclerView list = friends.findViewById(R.id.profileList);
        // The second condition waits for a row bound with the friend layout, not only for any
        // child in the list.
        Run.until(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tvFullName) != null);
        assertEquals(marta.get("fullname").getAsString(), text(list.getChildAt(0), R.id.tvFullName));
        // A friend on someone else's profile cannot be removed, so the remove icon is hidden.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.ivRemoveFriend).getVisibility());

        profile.findViewById(R.id.btnStartChallenge).performClick();
        Intent invite = Run.nextStarted(profile);
        assertEquals(ChallengeInviteActivity.class.getName(), invite.getComponent().getClassName());
        assertTrue(invite.getBooleanExtra("update_user", false));
        assertEquals(rui.get("id").getAsInt(), ((User) invite.getParcelableExtra("user_invite_ext")).getId().intValue());
    }

    @Test
    public void theBadgeGuideHasThreeTabsOfRows() {
        Run.signIn("Ana Lima");
        BadgeGuideActivity guide = Run.start(BadgeGuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        // Three tabs; the third is titled "Specials".
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Specials", pager.getAdapter().getPageTitle(2).toString());
        RecyclerView rows = ((TabPagerAdapter) pager.getAdapter()).getFragment(0).getView().findViewById(R.id.guideList);
        // The first tab's list must reach eight rows.
        Run.until(() -> rows.getChildCount() == 8);
    }

    @Test
    public void theProfileDialogShowsTheUserAndChallengesThem() {
        Run.signIn("Ana Lima");
        JsonObject rui = Run.serverUser("Rui Costa " + System.nanoTime());
        FriendActivity host = Run.start(FriendActivity.class);
        UserProfileDialogFragment dialog = new UserProfileDialogFragment();
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putParcelable("user", new Gson().fromJson(rui, User.class));
        dialog.setArguments(arguments);
        // Idling the looper after show runs the fragment transaction, so the dialog's view exists
        // before it is read.
        dialog.show(host.getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rui.get("fullname").getAsString(), text(dialog.getView(), R.id.tvUserName));

        dialog.getView().findViewById(R.id.btnChallenge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the challenge click the dialog is dismissed (getDialog returns null) and the host
        // activity starts the invite.
        assertNull(dialog.getDialog());
        Intent invite = Run.nextStarted(host);
        assertEquals(ChallengeInviteActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(rui.get("id").getAsInt(), ((User) invite.getParcelableExtra("user_invite_ext")).getId().intValue());
    }

    // Helpers: the test plays the host's part (games won and played) on the server stand-in.

    /** The leaderboard of this type, as its screen shows it. */
    private static Activity board(int type, boolean lastWeek) {
        // Both extras are always set; SHOW_LAST_WEEK false opens the current period.
        return Run.start(LeaderboardActivity.class, new Intent(RuntimeEnvironment.getApplication(), LeaderboardActivity.class)
                .putExtra("type", type).putExtra("SHOW_LAST_WEEK", lastWeek));
    }

    /** Challenges the winner won this week from the loser, each for this bet. */
    private void wins(JsonObject winner, JsonObject loser, int count, int bet) {
        // Every challenge is finished, won by the winner and stamped with the current time, so
        // each one counts for this week.
        synchronized (state) {
            for (int i = 0; i < count; i++) {
                JsonObject challenge = new JsonObject();
                challenge.addProperty("id", nextChallengeId++);
                challenge.add("challenger_id", winner.get("id"));
                challenge.add("opponent_id", loser.get("id"));
                challenge.addProperty("category_id", 1);
                challenge.addProperty("prize_stars", bet);
                challenge.addProperty("status", "finished");
                challenge.add("winner_player_id", winner.get("id"));
                challenge.addProperty("finished_at", System.currentTimeMillis());
                state.challenges.put(challenge.get("id").getAsInt(), challenge);
            }
        }
    }

    /**
     * Records one daily result for the player with the given stars, money and play time, under the
     * state lock.
     */
    private void daily(JsonObject player, int stars, double money, long playedAt) {
        synchronized (state) {
            SocialRoutes.recordDailyResult(player.get("id").getAsInt(), stars, money, 7, playedAt);
        }
    }

    private static String text(Activity activity, int id) {
        // Throws NullPointerException if the view is missing and ClassCastException if it is not a
        // TextView, which fails the test at that point.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
