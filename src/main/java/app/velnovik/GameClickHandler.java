/*
 * Handles taps on game cards. For DAILY_GAME it opens the play screen while the game can still be
 * played. Otherwise it opens the winners screen, passing the summary's stars prize, question
 * counts, game id and category description as extras. LIVE_GAME taps pass the null checks and
 * return without starting anything.
 */
package app.velnovik;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.model.Category;
import app.model.Tournament;
import app.response.GameSummary;
import com.dalvinor.winquik.ui.main.dailygames.VelnoVikActivity;
import com.dalvinor.winquik.ui.main.winners.TheWinnersActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameClickHandler extends Lambda<Unit> implements Function2<GamesAdapter.GameOption, GameSummary, Unit> {
    public final VelnoVikFragment fragment;

    public GameClickHandler(VelnoVikFragment velnoVikFragment) {
        super(2);
        this.fragment = velnoVikFragment;
    }

    @Override
    public Unit invoke(GamesAdapter.GameOption gameOption, GameSummary gameSummary) {
        String categoryDescription = null;
        if (gameOption == null) {
            c0.p.c.h.e("gameOption");
            throw null;
        } else if (gameSummary == null) {
            c0.p.c.h.e("velnoVik");
            throw null;
        } else if (gameOption == GamesAdapter.GameOption.DAILY_GAME) {
            // An unfinished game that is neither won nor lost can still be played.
            if (gameSummary.getAnsweredQuestionsCount() != gameSummary.getTotalQuestionsCount()) {
                // A summary with no Tournament has a null status, which matches neither "won" nor
                // "lost", so it counts as playable. For example, 3 of 10 answered with status
                // "open" opens play, while 10 of 10, or any "won" or "lost" game, goes to the
                // winners screen.
                Tournament game = gameSummary.getGame();
                if (!Intrinsics.areEqual(game != null ? game.getStatus() : null, "won")) {
                    Tournament game2 = gameSummary.getGame();
                    if (!Intrinsics.areEqual(game2 != null ? game2.getStatus() : null, "lost")) {
                        VelnoVikFragment host = this.fragment;
                        // The whole summary is sent to the play screen as EXTRA_GAME.
                        host.startActivity(new Intent(host.getContext(), VelnoVikActivity.class).putExtra("EXTRA_GAME", gameSummary));
                        return Unit.INSTANCE;
                    }
                }
            }
            // Reached when every question is answered or the status is "won" or "lost".
            VelnoVikFragment host = this.fragment;
            Intent intent = new Intent(host.requireContext(), TheWinnersActivity.class);
            Tournament game = gameSummary.getGame();
            // EXTRA_TOTAL_ANSWERS carries the correct-answer count, not the answered count;
            // EXTRA_STARS_PRIZE is null when there is no Tournament.
            Intent intent1 = intent.putExtra("EXTRA_STARS_PRIZE", game != null ? game.getStarsPrize() : null)
                    .putExtra("EXTRA_TOTAL_QUESTION", gameSummary.getTotalQuestionsCount()).putExtra("EXTRA_TOTAL_ANSWERS", gameSummary.getCorrectAnswersCount())
                    .putExtra("EXTRA_IS_FROM_HOME", true);
            Tournament game2 = gameSummary.getGame();
            // The id is boxed, so a missing Tournament sends a null Integer rather than 0.
            Intent intent2 = intent1.putExtra("EXTRAS_GAME_ID", game2 != null ? Integer.valueOf(game2.getId()) : null);
            Tournament game3 = gameSummary.getGame();
            // The category description stays null unless both the Tournament and its Category
            // exist.
            if (game3 != null) {
                Category category = game3.getCategory();
                if (category != null) {
                    categoryDescription = category.getDescription();
                }
            }
            host.startActivity(intent2.putExtra("EXTRAS_GAME_CATEGORY", categoryDescription));
        }
        // LIVE_GAME taps reach this line directly, with no screen started.
        return Unit.INSTANCE;
    }
}
