/*
 * Turns a failure into an ERROR result on the view model's profileResult. The result carries no
 * user and the message the view model derives from the throwable.
 */
package app.signup.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.model.User;
import app.ui.image.Result;
import app.ui.image.Status;

import io.reactivex.functions.Consumer;

public final class ErrorMessageConsumer<T> implements Consumer<Throwable> {
    public final SignUpViewModel viewModel;

    @Override
    public void accept(Throwable error) {
        SignUpViewModel signUpViewModel = this.viewModel;
        MutableLiveData<Result<User>> liveData = signUpViewModel.profileResult;
        String errorMessage = signUpViewModel.getErrorMessage(error);
        // postValue can be called from any thread, and observers still receive the value on the
        // main thread.
        liveData.postValue(new Result<>(Status.ERROR, null, errorMessage));
    }

    public ErrorMessageConsumer(SignUpViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
