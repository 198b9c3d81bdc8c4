/*
 * Checks the star prize the winner screen works out from its intent extras alone: the game's stars
 * prize, its question count and the right-answer count. One case uses a normal share and one a
 * game with no questions.
 */
package com.dalvinor.winquik.ui.main.winners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.winquikapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.Run;

@RunWith(RobolectricTestRunner.class)
public class TheWinnersActivityTest {

    @Test
    public void thePrizeIsTheStarsPrizeScaledByTheShareOfRightAnswers() {
        Run.signIn("Joao Neves");
        // The stars prize arrives as a String extra, while the two counts are ints.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TheWinnersActivity.class)
                .putExtra("EXTRA_STARS_PRIZE", "25")
                .putExtra("EXTRA_TOTAL_QUESTION", 4)
                .putExtra("EXTRA_TOTAL_ANSWERS", 3)
                .putExtra("EXTRAS_GAME_ID", 12)
                .putExtra("EXTRAS_GAME_CATEGORY", "Sports");
        // Set before the start so any frame-driven work on the screen runs while the asserts read
        // it.
        Run.framesFollowTheClock();
        TheWinnersActivity winners = Run.start(TheWinnersActivity.class, intent);

        // 3 of 4 right is 75%, so 75% of the 25 stars, whole stars only: 18.
        assertEquals("18", ((TextView) winners.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals(View.VISIBLE, winners.findViewById(R.id.tvPrice).getVisibility());
        assertEquals(View.GONE, winners.findViewById(R.id.progressbar).getVisibility());
        winners.findViewById(R.id.tvClose).performClick();
        // Finishing happens during the click itself, so no waiting is needed.
        assertTrue(winners.isFinishing());
    }

    @Test
    public void aGameWithoutQuestionsWinsNoStars() {
        Run.signIn("Joao Neves");
        // With 0 questions there is no share to take, 0 of 0, and the screen shows 0 stars rather
        // than failing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TheWinnersActivity.class)
                .putExtra("EXTRA_STARS_PRIZE", "25")
                .putExtra("EXTRA_TOTAL_QUESTION", 0)
                .putExtra("EXTRA_TOTAL_ANSWERS", 0);
        TheWinnersActivity winners = Run.start(TheWinnersActivity.class, intent);
        assertEquals("0", ((TextView) winners.findViewById(R.id.tvPrice)).getText().toString());
    }
}
