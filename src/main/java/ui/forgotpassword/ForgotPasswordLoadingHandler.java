/*
 * Loading branch of the forgot-password screen: shows the progress bar and hides the recover
 * button through setLoading(true).
 */
package ui.forgotpassword;

import app.response.ErrorResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ForgotPasswordLoadingHandler extends Lambda<Unit> implements Function1<ErrorResponse, Unit> {
    public final ForgotPasswordFragment outer;

    public ForgotPasswordLoadingHandler(ForgotPasswordFragment forgotPasswordFragment) {
        super(1);
        this.outer = forgotPasswordFragment;
    }

    @Override
    public Unit invoke(ErrorResponse errorResponse) {
        // The ErrorResponse argument is not read; the handler only switches the widgets.
        ForgotPasswordFragment.setLoading(this.outer, true);
        return Unit.INSTANCE;
    }
}
