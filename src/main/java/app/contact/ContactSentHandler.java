/*
 * Handles a successful contact submission. After rejecting a null response, it passes the progress
 * bar to hide and opens the activity's dialog with the successfully-sent text, handing it a
 * ContactSentAction. The send button is not shown again here.
 */
package app.contact;

import android.widget.ProgressBar;

import app.response.ErrorResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import c0.p.c.h;
import kotlin.jvm.internal.Lambda;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.main.support.contact.ContactActivity;
import com.winquikapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class ContactSentHandler extends Lambda implements Function1 {

    public final ContactActivity activity;

    @Override
    public Object invoke(Object o) {
        ErrorResponse errorResponse = (ErrorResponse) o;

        if (errorResponse == null) {
            h.e("it");
            throw null;
        }

        ProgressBar progressbar = (ProgressBar) activity.getCachedView(R.id.progressbar);
        Intrinsics.checkExpressionValueIsNotNull(progressbar, "progressbar");
        ApiInterface.Companion.hide(progressbar);

        // The action wraps this handler and reaches the activity's back-press dispatcher through
        // its activity field.
        activity.showErrorDialog(activity.getString(R.string.successfully_sent), new ContactSentAction(this));

        return Unit.INSTANCE;
    }

    public ContactSentHandler(ContactActivity activity) {
        super(1);
        this.activity = activity;
    }
}
