package app.challenge.invite;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Called when the sent dialog is dismissed; it runs the same exit step used when sending fails.
 */
public final class DismissCallback extends Lambda implements c0.p.b.a<Unit> {
    public final InviteSendHandler owner;

    @Override
    public Object invoke() {
        this.owner.owner.activity.getOnBackPressedDispatcher().onBackPressed();
        return Unit.INSTANCE;
    }

    public DismissCallback(InviteSendHandler owner) {
        super(0);
        this.owner = owner;
    }
}
