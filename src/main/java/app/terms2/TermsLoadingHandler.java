package app.terms2;

import app.model.Terms;

import kotlin.Unit;
import c0.p.b.l;
import kotlin.jvm.internal.Lambda;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.main.support.terms.TermsActivityOwner;
import com.winquikapp.R;

/**
 * Loading state: the content is hidden and the spinner shown; the Terms argument is ignored.
 */
public final class TermsLoadingHandler extends Lambda implements l<Terms, Unit> {
    public final TermsActivityOwner owner;

    @Override
    public Unit c(Terms p1) {
        ApiInterface.Companion.makeGone(owner.activity.findCachedViewById(R.id.scrollView));
        ApiInterface.Companion.makeVisible(owner.activity.findCachedViewById(R.id.progressbar));
        return Unit.INSTANCE;
    }

    public TermsLoadingHandler(TermsActivityOwner owner) {
        super(1);
        this.owner = owner;
    }
}
