package app.contact;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback handed to the success dialog; it runs when that dialog fires it.
 */
public final class ContactSentAction extends Lambda implements c0.p.b.a<Unit> {

    public final ContactSentHandler activity;

    @Override
    public Object invoke() {
        // Calls a() on the activity's j_2 member.
        activity.activity.getOnBackPressedDispatcher().onBackPressed();
        return Unit.INSTANCE;
    }

    public ContactSentAction(ContactSentHandler activity) {
        super(0);
        this.activity = activity;
    }
}
