/*
 * Decides what tapping a game card does from the game's status and its answer counts. A finished,
 * processed game opens the result screen with the game id. A finished, unprocessed game shows an
 * end message. A ready or started game with questions left opens the play screen with the whole
 * summary. A ready or started game with all questions answered shows a played message, and any
 * other status ignores the tap; activities and dialogs all go through the fragment given to the
 * constructor.
 */
package app.privovel;

import android.content.Intent;

import app.model.Tournament;
import app.response.GameSummary;

import com.dalvinor.winquik.ui.main.selviTor.SelviTorActivity;
import com.dalvinor.winquik.ui.main.selviTor.result.SelviTorResultActivity;
import com.winquikapp.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.MessageType;

public final class GameClickHandler extends Lambda<Unit> implements Function1<GameSummary, Unit> {
    public final VelnoVikFragment fragment;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(GameSummary gameSummary) {
        String string;
        MessageType messageType;
        Tournament game = gameSummary.getGame();
        String str = null;
        // A null game gives a null status, which fails the "finished" test, so the second
        // getGame() call only runs when a game exists.
        if (Intrinsics.areEqual(game != null ? game.getStatus() : null, "finished") && Intrinsics.areEqual(gameSummary.getGame().getIsProcessed(), Boolean.TRUE)) {
            VelnoVikFragment fragment = this.fragment;
            Intent intent = new Intent(fragment.getActivity(), SelviTorResultActivity.class);
            Tournament game2 = gameSummary.getGame();
            // The id is boxed into an Integer extra under "game_id"; str stays null throughout the
            // method.
            fragment.startActivity(intent.putExtra("game_id", game2 != null ? Integer.valueOf(game2.getId()) : str));
            return Unit.INSTANCE;
        }
        Tournament game3 = gameSummary.getGame();
        if (Intrinsics.areEqual(game3 != null ? game3.getStatus() : null, "finished") && !Intrinsics.areEqual(gameSummary.getGame().getIsProcessed(), Boolean.TRUE)) {
            VelnoVikFragment fragment2 = this.fragment;
            string = fragment2.getString(R.string.daily_dozen_end);
            messageType = MessageType.END;
        } else if (gameSummary.getAnsweredQuestionsCount() < gameSummary.getTotalQuestionsCount()) {
            Tournament game4 = gameSummary.getGame();
            if (!Intrinsics.areEqual(game4 != null ? game4.getStatus() : null, "ready")) {
                Tournament game5 = gameSummary.getGame();
                if (!Intrinsics.areEqual(game5 != null ? game5.getStatus() : null, "started")) {
                    // A status that is neither ready nor started ignores the tap.
                    return Unit.INSTANCE;
                }
            }
            VelnoVikFragment fragment3 = this.fragment;
            Objects.requireNonNull(fragment3);
            fragment3.startActivity(new Intent(fragment3.getContext(), SelviTorActivity.class).putExtra("EXTRA_GAME", gameSummary));
            return Unit.INSTANCE;
        } else if (gameSummary.getAnsweredQuestionsCount() >= gameSummary.getTotalQuestionsCount()) {
            Tournament game6 = gameSummary.getGame();
            if (!Intrinsics.areEqual(game6 != null ? game6.getStatus() : null, "ready")) {
                Tournament game7 = gameSummary.getGame();
                if (!Intrinsics.areEqual(game7 != null ? game7.getStatus() : str, "started")) {
                    return Unit.INSTANCE;
                }
            }
            VelnoVikFragment fragment4 = this.fragment;
            string = fragment4.getString(R.string.daily_dozen_played);
            messageType = MessageType.PLAYED;
        } else {
            return Unit.INSTANCE;
        }
        // Both message branches end here, with the text and MessageType chosen above.
        VelnoVikFragment.showErrorDialog(this.fragment, string, messageType);
        return Unit.INSTANCE;
    }

    /**
     * The 1 passed to Lambda is the arity, matching the single GameSummary argument of invoke.
     */
    public GameClickHandler(VelnoVikFragment velnoVikFragment) {
        super(1);
        this.fragment = velnoVikFragment;
    }
}
