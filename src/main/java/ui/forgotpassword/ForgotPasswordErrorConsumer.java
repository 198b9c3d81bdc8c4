package ui.forgotpassword;

import app.ui.image.Result;
import app.ui.image.Status;

/**
 * Subscriber callback for a failed reset call. It posts ERROR with no data or message, and the
 * throwable is dropped.
 */
public final class ForgotPasswordErrorConsumer<T> implements a0.e.q.b {
    public final ForgotPasswordViewModel viewModel;

    public ForgotPasswordErrorConsumer(ForgotPasswordViewModel forgotPasswordViewModel) {
        this.viewModel = forgotPasswordViewModel;
    }

    @Override
    public void a(Object o) {
        Throwable th = (Throwable) o;
        this.viewModel.getLiveData().i(new Result<>(Status.ERROR, null, null));
    }
}
