/*
 * Success callback for the challenge Result: it stores the loaded challenge on the activity, then
 * refreshes the user info display.
 */
package app.challenge.turn.score;

import app.model.Challenge;

import com.dalvinor.winquik.ui.main.challenge.turn.YourTurnActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TurnDataHandler extends Lambda<Unit> implements Function1<Challenge, Unit> {
    public final YourTurnActivity.TurnCallbacks owner;

    public TurnDataHandler(YourTurnActivity.TurnCallbacks owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(Challenge data) {

        // Assigned first, so bindUserInfo and any later ScoreListHandler run read this challenge.
        owner.activity.challenge = data;
        owner.activity.bindUserInfo();
        return Unit.INSTANCE;
    }
}
