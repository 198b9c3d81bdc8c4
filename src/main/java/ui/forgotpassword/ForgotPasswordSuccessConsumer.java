package ui.forgotpassword;

import app.response.ErrorResponse;
import app.ui.image.Result;
import app.ui.image.Status;

/**
 * Subscriber callback for a successful reset call. It posts SUCCESS with the server response as
 * the data.
 */
public final class ForgotPasswordSuccessConsumer<T> implements a0.e.q.b {
    public final ForgotPasswordViewModel viewModel;

    public ForgotPasswordSuccessConsumer(ForgotPasswordViewModel forgotPasswordViewModel) {
        this.viewModel = forgotPasswordViewModel;
    }

    @Override
    public void a(Object o) {
        ErrorResponse errorResponse = (ErrorResponse) o;
        this.viewModel.getLiveData().i(new Result<>(Status.SUCCESS, errorResponse, null));
    }
}
