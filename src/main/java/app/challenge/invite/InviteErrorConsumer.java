/*
 * Turns a failed request's Throwable into an error Result with the view model's message for it and
 * posts that Result to the accept result LiveData, the same target AcceptErrorConsumer posts to.
 */
package app.challenge.invite;

import androidx.lifecycle.MutableLiveData;
import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;

public final class InviteErrorConsumer<T> implements Consumer {
    public final ChallengeInviteViewModel viewModel;

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable)o;
        MutableLiveData acceptResult = this.viewModel.getAcceptResult();
        String message = this.viewModel.getErrorMessage(it);
        acceptResult.postValue(new Result<>(Status2.ERROR, null, message));
    }

    public InviteErrorConsumer(ChallengeInviteViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
