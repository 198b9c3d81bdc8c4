/*
 * Error callback for the challenge Result, bound to the activity's TurnCallbacks. It calls
 * showScoreList with false and then shows the message in an error dialog, the same steps
 * ScoreErrorHandler takes for the question list.
 */
package app.challenge.turn.score;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.main.challenge.turn.YourTurnActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TurnErrorHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final YourTurnActivity.TurnCallbacks owner;

    public TurnErrorHandler(YourTurnActivity.TurnCallbacks owner) {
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
