/*
 * InviteSendHandler gives this callback to ChallengeSentDialog. When invoked, it reaches the
 * activity through the handler's InviteStateObserver owner and triggers back-press handling
 * through the activity's OnBackPressedDispatcher.
 */
package app.challenge.invite;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissCallback extends Lambda<Unit> implements Function0<Unit> {
    public final InviteSendHandler owner;

    @Override
    public Unit invoke() {
        this.owner.owner.activity.getOnBackPressedDispatcher().onBackPressed();
        return Unit.INSTANCE;
    }

    public DismissCallback(InviteSendHandler owner) {
        super(0);
        this.owner = owner;
    }
}
