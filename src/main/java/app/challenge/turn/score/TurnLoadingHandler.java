/*
 * Loading callback for the challenge Result: it ignores its Challenge argument and calls
 * YourTurnActivity.showScoreList with true, matching what ScoreRefreshHandler does for the
 * question list.
 */
package app.challenge.turn.score;

import app.model.Challenge;

import com.dalvinor.winquik.ui.main.challenge.turn.YourTurnActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TurnLoadingHandler extends Lambda<Unit> implements Function1<Challenge, Unit> {
    public final YourTurnActivity.TurnCallbacks owner;

    public TurnLoadingHandler(YourTurnActivity.TurnCallbacks owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(Challenge challenge) {
        YourTurnActivity.showScoreList(owner.activity, true);
        return Unit.INSTANCE;
    }
}
