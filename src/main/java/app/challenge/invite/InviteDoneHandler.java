package app.challenge.invite;

import com.dalvinor.winquik.ui.main.challenge.invite.ChallengeInviteActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Turns loading off when the invite request finishes, whatever the value.
 */
public final class InviteDoneHandler extends Lambda implements c0.p.b.l {
    public final InviteStateObserver owner;

    @Override
    public Object c(Object o) {
        Boolean it = (Boolean)o;
        ChallengeInviteActivity.showProgress$default(this.owner.activity, false, 1);
        return Unit.INSTANCE;
    }

    public InviteDoneHandler(InviteStateObserver owner) {
        super(1);
        this.owner = owner;
    }
}
