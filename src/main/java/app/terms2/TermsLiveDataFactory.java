package app.terms2;

import app.model.Terms;
import app.ui.image.Result;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import y.q.p;

/**
 * Supplies one fresh, empty live data per call; the lazy holder calls it once per view model.
 */
public final class TermsLiveDataFactory extends Lambda<p<Result<? extends Terms>>> implements Function0<p<Result<? extends Terms>>> {
    public static final TermsLiveDataFactory INSTANCE = new TermsLiveDataFactory();

    @Override
    public p<Result<? extends Terms>> invoke() {
        return new p<>();
    }

    public TermsLiveDataFactory() {
        super(0);
    }
}
