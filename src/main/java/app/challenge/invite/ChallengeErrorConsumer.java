/*
 * Error callback for the invite request: it turns any Throwable into an ERROR Result carrying the
 * view model's message for it, and posts that Result to the invite result LiveData.
 */
package app.challenge.invite;

import app.ui.image.Result;
import app.ui.image.Status;

import io.reactivex.functions.Consumer;

public final class ChallengeErrorConsumer<T> implements Consumer<Throwable> {
    public final ChallengeInviteViewModel viewModel;

    public ChallengeErrorConsumer(ChallengeInviteViewModel challengeInviteViewModel) {
        this.viewModel = challengeInviteViewModel;
    }

    @Override
    public void accept(Throwable error) {
        this.viewModel.getInviteResult().postValue(new Result(Status.ERROR, null, this.viewModel.getErrorMessage(error)));
    }
}
