/*
 * Rx success callback for the forgot-password request: wraps the ErrorResponse body in a SUCCESS
 * result and posts it to the view model's live data.
 */
package ui.forgotpassword;

import app.response.ErrorResponse;
import app.ui.image.Result;
import app.ui.image.Status;
import io.reactivex.functions.Consumer;

public final class ForgotPasswordSuccessConsumer<T> implements Consumer {
    public final ForgotPasswordViewModel viewModel;

    public ForgotPasswordSuccessConsumer(ForgotPasswordViewModel forgotPasswordViewModel) {
        this.viewModel = forgotPasswordViewModel;
    }

    @Override
    public void accept(Object o) {
        ErrorResponse errorResponse = (ErrorResponse) o;
        // postValue accepts calls from any thread.
        this.viewModel.getLiveData().postValue(new Result<>(Status.SUCCESS, errorResponse, null));
    }
}
