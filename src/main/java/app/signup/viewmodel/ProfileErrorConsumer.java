/*
 * Reports a profile failure on checkResult rather than profileResult, as an ERROR result with code
 * 201 and the view model's message for the throwable.
 */
package app.signup.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.ui.image.Result;
import app.ui.image.Status;

import io.reactivex.functions.Consumer;

public final class ProfileErrorConsumer<T> implements Consumer<Throwable> {
    public final SignUpViewModel viewModel;

    @Override
    public void accept(Throwable error) {
        MutableLiveData<Result<Integer>> liveData = this.viewModel.checkResult;
        // 201 keeps this apart from the email-check error code 202.
        Integer code = 201;
        String errorMessage = this.viewModel.getErrorMessage(error);
        liveData.postValue(new Result<>(Status.ERROR, code, errorMessage));
    }

    public ProfileErrorConsumer(SignUpViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
