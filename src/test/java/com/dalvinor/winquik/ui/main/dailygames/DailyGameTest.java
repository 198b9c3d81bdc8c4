/*
 * Plays a three-question daily game end to end. The test builds the game in the server's games
 * state, parses its summary into the GameSummary extra and starts VelnoVikActivity. It answers one
 * question right, one wrong and leaves one to time out, checking after each what the server
 * recorded. Run.pass moves the clock so that the answer pauses and the 10 s timer fire. It ends by
 * checking the intent for TheWinnersActivity and the stars the server paid.
 */
package com.dalvinor.winquik.ui.main.dailygames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.base.TabPagerAdapter;
import app.response.GameSummary;

import com.dalvinor.winquik.ui.main.winners.TheWinnersActivity;
import com.google.gson.JsonArray;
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
public class DailyGameTest {

    /** The page of the current question. */
    private static View page(VelnoVikActivity daily) {
        // Looks up the fragment at the pager's current position, so it always returns the question
        // now on screen.
        ViewPager pager = daily.findViewById(R.id.viewPager);
        return ((TabPagerAdapter) pager.getAdapter()).getFragment(pager.getCurrentItem()).getView();
    }

    private static void tap(VelnoVikActivity daily, String answer) {
        // Taps the first of the four answer views that shows the given text, and fails the test if
        // none shows it.
        for (int id : new int[] {R.id.tvAnswer1, R.id.tvAnswer2, R.id.tvAnswer3, R.id.tvAnswer4}) {
            TextView view = page(daily).findViewById(id);
            if (view.getText().toString().equals(answer)) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("No answer " + answer);
    }

    private static String option(JsonObject question, int index) {
        // The id of the option at the given position, which is what the server stores as the
        // user's answer.
        return question.getAsJsonArray("answers").get(index).getAsJsonObject().get("id").getAsString();
    }

    @Test
    public void aDailyGameIsPlayedQuestionByQuestionToItsResult() {
        JsonObject user = Run.signIn("Marta Sousa");
        int userId = user.get("id").getAsInt();
        int stars = user.get("stars").getAsInt();
        GameRoutes.Games games = Run.server().state.games;
        JsonObject game;
        synchronized (Run.server().state) {
            // The number after each question is the index of its right answer: Water, Eight and
            // Carbon dioxide. Building happens under the state lock.
            game = games.addGame("daily", "Science", new Date());
            games.addQuestion(game, "What is H2O?", 0, "Water", "Salt", "Sugar", "Air");
            games.addQuestion(game, "How many legs has a spider?", 2, "Six", "Four", "Eight", "Ten");
            games.addQuestion(game, "Which gas do plants take in?", 1, "Oxygen", "Carbon dioxide", "Helium", "Neon");
        }
        int gameId = game.get("id").getAsInt();
        JsonArray questions = game.getAsJsonArray("questions");
        GameSummary summary;
        synchronized (Run.server().state) {
            // The server's summary for this user is parsed into the same GameSummary type the
            // screen receives as EXTRA_GAME.
            summary = new c.h.e.i().a.fromJson(games.summary(gameId, userId), GameSummary.class);
        }
        Run.framesFollowTheClock();
        VelnoVikActivity daily = Run.start(VelnoVikActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VelnoVikActivity.class).putExtra("EXTRA_GAME", summary));
        Run.until(() -> daily.findViewById(R.id.container).getVisibility() == View.VISIBLE);

        // A right answer: the players' shares come up, then the next question.
        tap(daily, "Water");
        // The answer reaches the server asynchronously; the server stores the tapped option's id,
        // here the one at index 0.
        Run.until(() -> games.answered(gameId, questions.get(0).getAsJsonObject().get("id").getAsInt(), userId));
        assertEquals(option(questions.get(0).getAsJsonObject(), 0),
                games.answerOf(gameId, questions.get(0).getAsJsonObject().get("id").getAsInt(), userId));
        // The only player to answer, so the chosen option reads 100%.
        Run.until(() -> "100%".equals(((TextView) page(daily).findViewById(R.id.tvUsersAnswered1)).getText().toString()));
        // Each poll moves the clock by 0.5 s until the pause ends and the second question shows.
        Run.until(() -> {
            Run.pass(0.5);
            return "2".equals(((TextView) daily.findViewById(R.id.tvCurrentStep)).getText().toString());
        });

        // A wrong answer, then a question left to its 10 s.
        tap(daily, "Six");
        Run.until(() -> {
            Run.pass(0.5);
            return "3".equals(((TextView) daily.findViewById(R.id.tvCurrentStep)).getText().toString());
        });
        assertEquals(option(questions.get(1).getAsJsonObject(), 0),
                games.answerOf(gameId, questions.get(1).getAsJsonObject().get("id").getAsInt(), userId));
        // The third question is left unanswered for its full 10 s.
        Run.pass(10);
        // A one-slot array lets the polling lambda hand back the intent it captured.
        Intent[] next = new Intent[1];
        Run.until(() -> (next[0] = Run.nextStarted(daily)) != null);
        assertTrue(games.answered(gameId, questions.get(2).getAsJsonObject().get("id").getAsInt(), userId));
        // A question that timed out counts as answered but stores no option.
        assertNull(games.answerOf(gameId, questions.get(2).getAsJsonObject().get("id").getAsInt(), userId));

        // The result screen gets the right answers and the game; the server has the game's status.
        assertEquals(TheWinnersActivity.class.getName(), next[0].getComponent().getClassName());
        // One right answer out of three questions.
        assertEquals(1, next[0].getIntExtra("EXTRA_TOTAL_ANSWERS", -1));
        assertEquals(3, next[0].getIntExtra("EXTRA_TOTAL_QUESTION", -1));
        assertEquals(gameId, next[0].getIntExtra("EXTRAS_GAME_ID", -1));
        assertEquals("10", next[0].getStringExtra("EXTRA_STARS_PRIZE"));
        // Statuses are keyed "gameId/userId", and the status arrives after the result screen is
        // started.
        Run.until(() -> games.statuses.containsKey(gameId + "/" + userId));
        // 1 of 3 right pays 33% of the 10 stars, once, and counts on the daily leaderboard.
        assertEquals(stars + 3, Run.server().state.users.get(userId).get("stars").getAsInt());
        assertTrue(standin.server.SocialRoutes.dailyResults.stream().anyMatch(result ->
                result.get("user_id").getAsInt() == userId && result.get("stars").getAsInt() == 3));
        assertTrue(daily.isFinishing());
    }
}
