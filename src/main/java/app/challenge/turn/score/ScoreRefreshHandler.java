/*
 * Loading callback for the question-list Result: it ignores the list and calls
 * YourTurnActivity.showScoreList with true, the opposite flag to the one the list and error
 * handlers pass.
 */
package app.challenge.turn.score;

import app.model.Question;

import com.dalvinor.winquik.ui.main.challenge.turn.YourTurnActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScoreRefreshHandler extends Lambda<Unit> implements Function1<List<? extends Question>, Unit> {
    public final TurnObserver owner;

    public ScoreRefreshHandler(TurnObserver owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(List<? extends Question> data) {
        YourTurnActivity.showScoreList(owner.activity, true);
        return Unit.INSTANCE;
    }
}
