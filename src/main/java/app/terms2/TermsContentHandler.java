/*
 * Success callback for the terms screen held by TermsActivityOwner. It reveals the scroll view,
 * hides the progress bar and renders the terms description as HTML into tvTerms, returning Unit as
 * a Kotlin Function1. With TermsLoadingHandler and TermsErrorHandler, it covers the screen's three
 * visible states.
 */
package app.terms2;

import android.text.Html;
import android.widget.TextView;

import app.model.Terms;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.main.support.terms.TermsActivityOwner;
import com.winquikapp.R;

public final class TermsContentHandler extends Lambda<Unit> implements Function1<Terms, Unit> {
    public final TermsActivityOwner owner;

    @Override
    public Unit invoke(Terms terms) {
        ApiInterface.Companion.makeVisible(owner.activity.findCachedViewById(R.id.scrollView));
        ApiInterface.Companion.makeGone(owner.activity.findCachedViewById(R.id.progressbar));

        TextView tvTerms = (TextView) owner.activity.findCachedViewById(R.id.tvTerms);
        tvTerms.setText(Html.fromHtml(terms.getDescription(), 0));
        return Unit.INSTANCE;
    }

    public TermsContentHandler(TermsActivityOwner owner) {
        // Arity 1 matches the single Terms parameter of Function1.
        super(1);
        this.owner = owner;
    }
}
