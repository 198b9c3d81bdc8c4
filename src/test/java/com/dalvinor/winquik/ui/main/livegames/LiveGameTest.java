/*
 * Plays a live game through LiveGameActivity under Robolectric, with time moved forward by
 * Run.pass and asynchronous results polled by Run.until. The liveGame helper replaces every live
 * game on the server with one new game. The join helper starts the activity and waits for the
 * question pager. videoEnds acts as if the full-screen video had finished, and answer finds an
 * option view by its text on the current page. The order is always liveGame, then join, then three
 * video endings before the first question appears. LiveChatTest uses the same helpers.
 */
package com.dalvinor.winquik.ui.main.livegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager2.widget.ViewPager2;

import app.base.TabFragmentAdapter;
import app.model.LiveGameWinner;

import com.dalvinor.winquik.ui.main.livegames.winner.WinnerActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.winquikapp.R;

import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.GameRoutes;
import testutil.Run;

@RunWith(RobolectricTestRunner.class)
public class LiveGameTest {

    /** A live game held by the server, starting after the given seconds, the only one pending. */
    static JsonObject liveGame(long startsInSeconds, String... questionAndOptions) {
        GameRoutes.Games games = Run.server().state.games;
        synchronized (Run.server().state) {
            // Removing every other live game makes this one the only live game on the server, so
            // the activity cannot pick up one left by an earlier test.
            games.games.values().removeIf(game -> game.get("kind").getAsString().equals("live"));
            JsonObject game = games.addGame("live", "History", new Date(System.currentTimeMillis() + startsInSeconds * 1000));
            // The varargs are read in groups of five, the question followed by four options; a
            // count that is not a multiple of five throws ArrayIndexOutOfBoundsException on the
            // last group.
            for (int i = 0; i < questionAndOptions.length; i += 5) {
                games.addQuestion(game, questionAndOptions[i], 1, questionAndOptions[i + 1], questionAndOptions[i + 2],
                        questionAndOptions[i + 3], questionAndOptions[i + 4]);
            }
            // A single prize tier, covering places 1 to 3.
            games.addPrize(game, 1, 3, "25.00", "10");
            return game;
        }
    }

    /**
     * Joins the game and waits until its questions are in the pager, then lets a frame pass: the
     * countdown's first tick waits behind the frame that the new pager asked for.
     */
    static LiveGameActivity join() {
        Run.framesFollowTheClock();
        LiveGameActivity live = Run.start(LiveGameActivity.class);
        Run.until(() -> ((ViewPager2) live.findViewById(R.id.viewPager)).getAdapter() != null);
        Run.pass(0.1);
        return live;
    }

    /** The video playing full screen comes to its end. */
    static void videoEnds(LiveGameActivity live) {
        VideoView video = live.findViewById(R.id.videoViewFull);
        // Calls the completion listener that the activity set on the video, as if playback had
        // finished; nothing else about the video changes.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
    }

    /** The answer shown with this text on the current question. */
    static TextView answer(LiveGameActivity live, String text) {
        ViewPager2 pager = live.findViewById(R.id.viewPager);
        // Only the fragment of the page the pager is currently on is searched.
        View page = ((TabFragmentAdapter) pager.getAdapter()).fragments.get(pager.getCurrentItem()).getView();
        for (int id : new int[] {R.id.tvAnswer1, R.id.tvAnswer2, R.id.tvAnswer3, R.id.tvAnswer4}) {
            TextView answer = page.findViewById(id);
            if (answer.getText().toString().equals(text)) {
                return answer;
            }
        }
        // Fails the test if none of the four options has this text.
        throw new AssertionError("No answer " + text);
    }

    @Test
    public void theChosenAnswerIsSentWithItsCodeAndThePlayersShareIsShown() {
        JsonObject user = Run.signIn("Ana Lima");
        JsonObject game = liveGame(30, "Who painted Guernica?", "Dalí", "Picasso", "Miró", "Goya");
        int gameId = game.get("id").getAsInt();
        JsonObject question = game.getAsJsonArray("questions").get(0).getAsJsonObject();
        int questionId = question.get("id").getAsInt();
        String picasso = question.getAsJsonArray("answers").get(1).getAsJsonObject().get("id").getAsString();
        String goya = question.getAsJsonArray("answers").get(3).getAsJsonObject().get("id").getAsString();
        synchronized (Run.server().state) {
            int eva = Run.server().state.addUser("Eva Reis", "eva.reis@example.com", "secret1").get("id").getAsInt();
            // Another player has already answered with Goya, so once the user picks Picasso, each
            // of the two answers has a 50% share.
            Run.server().state.games.answer(gameId, questionId, eva, goya, 4000);
        }
        LiveGameActivity live = join();
        // The game has one question.
        assertEquals("Question 1 of 1", ((TextView) live.findViewById(R.id.tvQuestionCount)).getText().toString());

        // Intro, outro and the live tutorial end; three seconds later the question comes up.
        videoEnds(live);
        videoEnds(live);
        videoEnds(live);
        Run.pass(3);
        assertEquals(View.VISIBLE, live.findViewById(R.id.bottomGame).getVisibility());
        // The first option fades in, and clicks before that would not be tested.
        Run.until(() -> live.findViewById(R.id.frame1).getAlpha() > 0);
        answer(live, "Picasso").performClick();
        Run.until(() -> Run.server().state.games.answered(gameId, questionId, user.get("id").getAsInt()));
        assertEquals(picasso, Run.server().state.games.answerOf(gameId, questionId, user.get("id").getAsInt()));

        // When the question's 13 s are over, the share of each answer is shown.
        Run.pass(13.5);
        Run.until(() -> live.findViewById(R.id.question1Container).getVisibility() == View.VISIBLE);
        ViewPager2 pager = live.findViewById(R.id.viewPager);
        View page = ((TabFragmentAdapter) pager.getAdapter()).fragments.get(0).getView();
        int picassoRow = answerRow(page, "Picasso");
        // The Picasso row is found by its label on the results page rather than assumed from the
        // option order.
        assertEquals("50%", ((TextView) page.findViewById(new int[] {R.id.tvUsersAnswered1, R.id.tvUsersAnswered2,
                R.id.tvUsersAnswered3, R.id.tvUsersAnswered4}[picassoRow])).getText().toString());
        // The fifth row shows 0% and is fully opaque.
        assertEquals("0%", ((TextView) page.findViewById(R.id.tvUsersAnswered5)).getText().toString());
        assertEquals(1f, page.findViewById(R.id.frame5).getAlpha(), 0f);
    }

    private static int answerRow(View page, String text) {
        // Returns the index 0 to 3 of the row whose label matches, or fails the test.
        int[] subs = {R.id.tvAnswer1Sub, R.id.tvAnswer2Sub, R.id.tvAnswer3Sub, R.id.tvAnswer4Sub};
        for (int row = 0; row < subs.length; row++) {
            if (((TextView) page.findViewById(subs[row])).getText().toString().equals(text)) {
                return row;
            }
        }
        throw new AssertionError("No row " + text);
    }

    @Test
    public void aPlayerWhoLetsTheTimeRunOutIsOutAndGoesToTheWinners() {
        JsonObject user = Run.signIn("Rui Costa");
        JsonObject game = liveGame(75, "Which year did the Berlin Wall fall?", "1987", "1989", "1991", "1993");
        int gameId = game.get("id").getAsInt();
        int questionId = game.getAsJsonArray("questions").get(0).getAsJsonObject().get("id").getAsInt();
        LiveGameActivity live = join();

        // More than a minute to go: the countdown runs until one minute is left, then the intro.
        assertTrue(((TextView) live.findViewById(R.id.tvStartGame)).getText().toString().startsWith("The game starts in 01:"));
        // After 16 s, 59 s are left, under one minute, so the countdown group is hidden and the
        // intro begins.
        Run.pass(16);
        assertEquals(View.GONE, live.findViewById(R.id.groupIntroTimer).getVisibility());
        videoEnds(live);
        videoEnds(live);
        videoEnds(live);
        Run.pass(3);
        Run.until(() -> live.findViewById(R.id.frame1).getAlpha() > 0);

        // No answer in the 10 s: none is sent, and after the results the game ends for this player.
        Run.pass(11);
        assertEquals(View.VISIBLE, live.findViewById(R.id.tvTimeOver).getVisibility());
        Run.until(() -> Run.server().state.games.answered(gameId, questionId, user.get("id").getAsInt()));
        // The server records the question as answered for the user, but with a null answer.
        assertNull(Run.server().state.games.answerOf(gameId, questionId, user.get("id").getAsInt()));
        Intent[] next = new Intent[1];
        // Moves on one second at a time, for up to 60 s, until the activity starts the next
        // screen; if none starts, next[0] stays null and the line below throws.
        for (int second = 0; second < 60 && (next[0] = Run.nextStarted(live)) == null; second++) {
            Run.pass(1);
        }
        assertEquals(WinnerActivity.class.getName(), next[0].getComponent().getClassName());
        // The winners screen gets the game's id, category, question count and prize list as
        // extras.
        assertEquals(gameId, next[0].getIntExtra(LiveGameActivity.EXTRA_GAME_ID, 0));
        assertEquals("History", next[0].getStringExtra(LiveGameActivity.EXTRA_GAME_CATEGORY));
        assertEquals(1, next[0].getIntExtra(LiveGameActivity.EXTRA_QUESTIONS, 0));
        assertNotNull(next[0].getParcelableArrayListExtra(LiveGameActivity.EXTRA_PRIZES));
        // The game screen finishes once it has handed over to the winners screen.
        assertTrue(live.isFinishing());
    }
}
