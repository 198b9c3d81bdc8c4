/*
 * Loading-state callback for the terms screen: it hides the scroll view and shows the progress
 * bar. The Terms argument is never read, so invoking it with null is harmless.
 */
package app.terms2;

import app.model.Terms;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.main.support.terms.TermsActivityOwner;
import com.winquikapp.R;

public final class TermsLoadingHandler extends Lambda<Unit> implements Function1<Terms, Unit> {
    public final TermsActivityOwner owner;

    @Override
    public Unit invoke(Terms p1) {
        ApiInterface.Companion.makeGone(owner.activity.findCachedViewById(R.id.scrollView));
        ApiInterface.Companion.makeVisible(owner.activity.findCachedViewById(R.id.progressbar));
        return Unit.INSTANCE;
    }

    public TermsLoadingHandler(TermsActivityOwner owner) {
        super(1);
        this.owner = owner;
    }
}
