/*
 * Reports a failed email check by posting an ERROR result to checkResult with code 202 and the
 * view model's message for the throwable.
 */
package app.signup.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.ui.image.Result;
import app.ui.image.Status;

import io.reactivex.functions.Consumer;

public final class EmailCheckErrorConsumer<T> implements Consumer<Throwable> {
    public final EmailCheckConsumer emailCheckConsumer;

    @Override
    public void accept(Throwable error) {
        SignUpViewModel viewModel = this.emailCheckConsumer.viewModel;
        MutableLiveData<Result<Integer>> liveData = viewModel.checkResult;
        // 202 keeps this apart from 201 (posted by ProfileErrorConsumer) and 0 (success), so
        // observers of checkResult can tell the cases apart.
        Integer code = 202;
        String errorMessage = viewModel.getErrorMessage(error);
        liveData.postValue(new Result<>(Status.ERROR, code, errorMessage));
    }

    public EmailCheckErrorConsumer(EmailCheckConsumer emailCheckConsumer) {
        this.emailCheckConsumer = emailCheckConsumer;
    }
}
