package ui.forgotpassword;

import app.response.ErrorResponse;

import kotlin.Unit;
import c0.p.b.l;
import kotlin.jvm.internal.Lambda;

/**
 * Runs for a LOADING result. It hides the recover button and shows the progress bar.
 */
public final class ForgotPasswordLoadingHandler extends Lambda implements l<ErrorResponse, Unit> {
    public final ForgotPasswordFragment outer;

    public ForgotPasswordLoadingHandler(ForgotPasswordFragment forgotPasswordFragment) {
        super(1);
        this.outer = forgotPasswordFragment;
    }

    @Override
    public Unit c(ErrorResponse errorResponse) {
        ForgotPasswordFragment.setLoading(this.outer, true);
        return Unit.INSTANCE;
    }
}
