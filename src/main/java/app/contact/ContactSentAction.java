/*
 * Runs the back-press handling of the contact activity held by the given ContactSentHandler, as if
 * back were pressed. ContactSentHandler passes this action to its dialog.
 */
package app.contact;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContactSentAction extends Lambda<Unit> implements Function0<Unit> {

    public final ContactSentHandler activity;

    @Override
    public Unit invoke() {
        activity.activity.getOnBackPressedDispatcher().onBackPressed();
        return Unit.INSTANCE;
    }

    public ContactSentAction(ContactSentHandler activity) {
        super(0);
        this.activity = activity;
    }
}
