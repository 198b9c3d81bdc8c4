/*
 * Third handler that InviteStateObserver passes to Result.dispatch. It ignores its Boolean
 * argument, calls the activity's showProgress$default with false and 1, and returns Unit.
 */
package app.challenge.invite;

import com.dalvinor.winquik.ui.main.challenge.invite.ChallengeInviteActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InviteDoneHandler extends Lambda implements Function1 {
    public final InviteStateObserver owner;

    @Override
    public Object invoke(Object o) {
        Boolean it = (Boolean)o;
        ChallengeInviteActivity.showProgress$default(this.owner.activity, false, 1);
        return Unit.INSTANCE;
    }

    public InviteDoneHandler(InviteStateObserver owner) {
        super(1);
        this.owner = owner;
    }
}
