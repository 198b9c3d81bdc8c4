/*
 * Rx error callback for sign-in: converts the throwable into a message with getErrorMessage and
 * posts an ERROR result on userState.
 */
package ui.signin;

import app.model.User;
import app.ui.image.Result;
import app.ui.image.Status;
import io.reactivex.functions.Consumer;

import androidx.lifecycle.MutableLiveData;

public final class AuthErrorConsumer<T> implements Consumer {
    public final SignInViewModel viewModel;

    public AuthErrorConsumer(SignInViewModel signInViewModel) {
        this.viewModel = signInViewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        // It posts to userState, not to the lazily created stateLiveData that
        // FacebookLoginCallback uses.
        MutableLiveData<Result<User>> userState = this.viewModel.userState;
        app.ui.image.Status2 status = Status.ERROR;
        SignInViewModel signInViewModel = this.viewModel;
        String errorMessage = signInViewModel.getErrorMessage(th);
        userState.postValue(new Result<>(status, null, errorMessage));
    }
}
