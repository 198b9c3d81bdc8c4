/*
 * Error callback for the question-list Result: it calls YourTurnActivity.showScoreList with false
 * on the observer's activity, then shows the message in an error dialog.
 */
package app.challenge.turn.score;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.main.challenge.turn.YourTurnActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScoreErrorHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final TurnObserver owner;

    public ScoreErrorHandler(TurnObserver owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(String msg) {
        YourTurnActivity.showScoreList(owner.activity, false);

        ApiInterface.Companion.showErrorDialog(owner.activity, msg);
        return Unit.INSTANCE;
    }
}
