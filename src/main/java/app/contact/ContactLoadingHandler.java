/*
 * Puts the contact screen into its busy state by passing the progress bar to show and the send
 * button to hide, the reverse of ContactErrorHandler. The incoming ErrorResponse is cast but never
 * used, and it gets no null check.
 */
package app.contact;

import android.widget.ProgressBar;

import app.response.ErrorResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.button.MaterialButton;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.main.support.contact.ContactActivity;
import com.winquikapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class ContactLoadingHandler extends Lambda implements Function1 {

    public final ContactActivity activity;

    @Override
    public Object invoke(Object o) {
        ErrorResponse errorResponse = (ErrorResponse) o;

        // Each lookup is checked so a missing view fails at once with an exception naming it.
        ProgressBar progressbar = (ProgressBar) activity.getCachedView(R.id.progressbar);
        Intrinsics.checkExpressionValueIsNotNull(progressbar, "progressbar");
        ApiInterface.Companion.show(progressbar);

        MaterialButton btSend = (MaterialButton) activity.getCachedView(R.id.btSend);
        Intrinsics.checkExpressionValueIsNotNull(btSend, "btSend");
        ApiInterface.Companion.hide(btSend);
        return Unit.INSTANCE;
    }

    public ContactLoadingHandler(ContactActivity activity) {
        super(1);
        this.activity = activity;
    }
}
