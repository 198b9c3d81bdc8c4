/*
 * Handles a failed contact request on the screen given at construction. It takes the error
 * message, then ends the busy state by passing the progress bar to hide and the send button to
 * show, which reverses what ContactLoadingHandler does. Last, it opens the activity's error
 * dialog.
 */
package app.contact;

import android.widget.ProgressBar;

import app.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import c0.p.c.h;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.button.MaterialButton;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.main.support.contact.ContactActivity;
import com.winquikapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class ContactErrorHandler extends Lambda implements Function1 {

    public final ContactActivity activity;

    @Override
    public Object invoke(Object o) {
        String message = (String) o;
        // A null message ends the call with a NullPointerException from throw null before any view
        // is touched.
        if (message == null) {
            h.e("it");
            throw null;
        }

        // Each view lookup is checked, so a missing view fails at once with an exception that
        // names it.
        ProgressBar progressbar = (ProgressBar) activity.getCachedView(R.id.progressbar);
        Intrinsics.checkExpressionValueIsNotNull(progressbar, "progressbar");
        ApiInterface.Companion.hide(progressbar);

        MaterialButton btSend = (MaterialButton) activity.getCachedView(R.id.btSend);
        Intrinsics.checkExpressionValueIsNotNull(btSend, "btSend");
        ApiInterface.Companion.show(btSend);

        // both arguments left at their defaults (mask 3)
        BaseActivity.showErrorDialog$default(activity, null, null, 3, null);

        return Unit.INSTANCE;
    }

    public ContactErrorHandler(ContactActivity activity) {
        super(1);
        this.activity = activity;
    }
}
