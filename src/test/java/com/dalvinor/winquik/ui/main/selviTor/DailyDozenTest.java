/*
 * Plays a three-question true-or-false daily game, then checks its results screen. The game and
 * questions are seeded under the server state's monitor. The game summary for the signed-in user
 * becomes the GameSummary extra that starts the game screen. Run.framesFollowTheClock, and
 * Run.pass inside onStep, let time move so the intro, timer and step changes advance while the
 * test waits. The answers end up on the server, where the results screen reads them back.
 */
package com.dalvinor.winquik.ui.main.selviTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.base.TabPagerAdapter;
import app.response.GameSummary;

import com.dalvinor.winquik.ui.main.selviTor.result.SelviTorResultActivity;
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
public class DailyDozenTest {

    /**
     * Each question is its own pager page, so the view is looked up in the current page's fragment
     * and clicks reach the visible question.
     */
    private static View page(SelviTorActivity dozen) {
        ViewPager pager = dozen.findViewById(R.id.viewPager);
        return ((TabPagerAdapter) pager.getAdapter()).getFragment(pager.getCurrentItem()).getView();
    }

    private static void onStep(SelviTorActivity dozen, String step) {
        // Each poll first lets half a second pass, then compares the step label, because the next
        // question appears only after time moves.
        Run.until(() -> {
            Run.pass(0.5);
            return step.equals(((TextView) dozen.findViewById(R.id.tvCurrentStep)).getText().toString());
        });
    }

    @Test
    public void aDozenIsAnsweredTrueOrFalseAndItsResultsShowWhatWasRight() {
        JsonObject user = Run.signIn("Rita Lopes");
        int userId = user.get("id").getAsInt();
        GameRoutes.Games games = Run.server().state.games;
        JsonObject game;
        GameSummary summary;
        synchronized (Run.server().state) {
            game = games.addGame("dozen", "Nature", new Date());
            // The index marks the right statement: 0, True, for the first question, and 1, False,
            // for the other two.
            games.addQuestion(game, "Whales are mammals.", 0, "True", "False");
            games.addQuestion(game, "Bats are blind.", 1, "True", "False");
            games.addQuestion(game, "Penguins can fly.", 1, "True", "False");
            // The server's summary JSON for this user is parsed into GameSummary, the type the
            // screen takes as EXTRA_GAME.
            summary = new c.h.e.i().a.fromJson(games.summary(game.get("id").getAsInt(), userId), GameSummary.class);
        }
        int gameId = game.get("id").getAsInt();
        // Set before starting, so the screen's frame-driven parts follow the clock that Run.pass
        // advances.
        Run.framesFollowTheClock();
        SelviTorActivity dozen = Run.start(SelviTorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelviTorActivity.class).putExtra("EXTRA_GAME", summary));

        // The intro plays until skipped; the countdown to the close runs.
        Run.until(() -> dozen.findViewById(R.id.container).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, dozen.findViewById(R.id.videoView).getVisibility());
        dozen.findViewById(R.id.btnSkipIntro).performClick();
        assertEquals(View.GONE, dozen.findViewById(R.id.videoView).getVisibility());
        // A game made now closes a day later, so the countdown begins "23:59:" and only the
        // seconds vary.
        assertTrue(((TextView) dozen.findViewById(R.id.tvTimer)).getText().toString().startsWith("Closes in 23:59:"));

        // True, then True again (wrong), then back leaves the last one unanswered and ends the game.
        page(dozen).findViewById(R.id.flTrue).performClick();
        onStep(dozen, "2");
        page(dozen).findViewById(R.id.flTrue).performClick();
        onStep(dozen, "3");
        // Back on the third question ends the game, which records it as answered with a null
        // answer.
        dozen.onBackPressed();
        Run.until(dozen::isFinishing);
        int first = game.getAsJsonArray("questions").get(0).getAsJsonObject().get("id").getAsInt();
        int third = game.getAsJsonArray("questions").get(2).getAsJsonObject().get("id").getAsInt();
        assertEquals(game.getAsJsonArray("questions").get(0).getAsJsonObject().getAsJsonArray("answers").get(0)
                .getAsJsonObject().get("id").getAsString(), games.answerOf(gameId, first, userId));
        assertTrue(games.answered(gameId, third, userId));
        assertNull(games.answerOf(gameId, third, userId));

        // The results: a tick for the right statement, crosses for the others.
        SelviTorResultActivity results = Run.start(SelviTorResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelviTorResultActivity.class).putExtra("game_id", gameId));
        // The results list stays hidden until this button is pressed.
        results.findViewById(R.id.btnSeeResults).performClick();
        assertEquals(View.VISIBLE, results.findViewById(R.id.containerResults).getVisibility());
        RecyclerView list = results.findViewById(R.id.resultList);
        Run.until(() -> list.getChildCount() == 3);
        // Only row 0 gets a tick: the second was answered wrong and the third left blank, and both
        // show a cross.
        int[] icons = {R.drawable.ic_tick_small, R.drawable.ic_wrong_small, R.drawable.ic_wrong_small};
        for (int row = 0; row < 3; row++) {
            assertEquals((row + 1) + ".", ((TextView) list.getChildAt(row).findViewById(R.id.tvPosition)).getText().toString());
            assertEquals(icons[row], shadowOf(((ImageView) list.getChildAt(row).findViewById(R.id.ivStatus)).getDrawable())
                    .getCreatedFromResId());
        }
        // The rows keep the questions' order.
        assertEquals("Bats are blind.", ((TextView) list.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
    }
}
