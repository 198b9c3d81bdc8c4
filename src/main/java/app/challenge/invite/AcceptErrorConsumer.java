/*
 * Turns a failed accept call's Throwable into an error Result with the view model's message for it
 * and posts that Result to the accept result LiveData. postValue may be called off the main
 * thread, and observers get the value on the main thread.
 */
package app.challenge.invite;

import androidx.lifecycle.MutableLiveData;
import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;

public final class AcceptErrorConsumer<T> implements Consumer {
    public final ChallengeInviteViewModel viewModel;

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable)o;
        MutableLiveData acceptResult = this.viewModel.getAcceptResult();
        String message = this.viewModel.getErrorMessage(it);
        acceptResult.postValue(new Result<>(Status2.ERROR, null, message));
    }

    public AcceptErrorConsumer(ChallengeInviteViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
