/*
 * Error side of the challenge request. It converts the Throwable to a message with the view
 * model's getErrorMessage and posts an error Result with no data to the challenge LiveData, the
 * same one FirstChallengeConsumer posts success to.
 */
package app.challenge.invite;

import androidx.lifecycle.MutableLiveData;
import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;

public final class FirstChallengeErrorConsumer<T> implements Consumer {
    public final ChallengeInviteViewModel viewModel;

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable)o;
        MutableLiveData challenge = this.viewModel.getChallenge();
        String message = this.viewModel.getErrorMessage(it);
        challenge.postValue(new Result<>(Status2.ERROR, null, message));
    }

    public FirstChallengeErrorConsumer(ChallengeInviteViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
