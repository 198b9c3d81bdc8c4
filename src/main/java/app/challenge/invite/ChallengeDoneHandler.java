package app.challenge.invite;

import com.dalvinor.winquik.ui.main.challenge.invite.ChallengeInviteActivity;

import app.response.UserResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Third handler that ChallengeStateObserver passes to Result.dispatch. It ignores the
 * UserResponse, calls the activity's showProgress$default with false and 1, and returns Unit.
 */
public final class ChallengeDoneHandler extends Lambda implements Function1 {
    public final ChallengeStateObserver owner;

    @Override
    public Object invoke(Object o) {
        UserResponse it = (UserResponse)o;
        ChallengeInviteActivity.showProgress$default(this.owner.activity, false, 1);
        return Unit.INSTANCE;
    }

    public ChallengeDoneHandler(ChallengeStateObserver owner) {
        super(1);
        this.owner = owner;
    }
}
