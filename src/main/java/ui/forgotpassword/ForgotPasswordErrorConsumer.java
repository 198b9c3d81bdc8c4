/*
 * Rx error callback for the forgot-password request: posts an ERROR result to the view model's
 * live data.
 */
package ui.forgotpassword;

import app.ui.image.Result;
import app.ui.image.Status;
import io.reactivex.functions.Consumer;

public final class ForgotPasswordErrorConsumer<T> implements Consumer {
    public final ForgotPasswordViewModel viewModel;

    public ForgotPasswordErrorConsumer(ForgotPasswordViewModel forgotPasswordViewModel) {
        this.viewModel = forgotPasswordViewModel;
    }

    @Override
    public void accept(Object o) {
        // The throwable is cast but never read, so the posted result carries no message.
        Throwable th = (Throwable) o;
        this.viewModel.getLiveData().postValue(new Result<>(Status.ERROR, null, null));
    }
}
