/*
 * Error callback for the terms screen: it hides both the scroll view and the progress bar, then
 * shows the given message in the activity's error dialog.
 */
package app.terms2;

import app.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.main.support.terms.TermsActivityOwner;
import com.winquikapp.R;

public final class TermsErrorHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final TermsActivityOwner owner;

    @Override
    public Unit invoke(String it) {
        // Hiding the content as well keeps terms from an earlier success from staying visible
        // behind the dialog.
        ApiInterface.Companion.makeGone(owner.activity.findCachedViewById(R.id.scrollView));
        ApiInterface.Companion.makeGone(owner.activity.findCachedViewById(R.id.progressbar));

        BaseActivity.showErrorDialog(owner.activity, it, null, 2, null);
        return Unit.INSTANCE;
    }

    public TermsErrorHandler(TermsActivityOwner owner) {
        super(1);
        this.owner = owner;
    }
}
