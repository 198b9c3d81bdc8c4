/*
 * Error callback that posts an ERROR Result to ChallengeViewModel's challenge LiveData, using the
 * Throwable's own message, which may be null.
 */
package app.challenge.question;

import app.ui.image.Result;
import app.ui.image.Status;

import io.reactivex.functions.Consumer;

public final class ChallengeListErrorConsumer<T> implements Consumer<Throwable> {
    public final ChallengeViewModel viewModel;

    public ChallengeListErrorConsumer(ChallengeViewModel challengeViewModel) {
        this.viewModel = challengeViewModel;
    }

    @Override
    public void accept(Throwable error) {
        this.viewModel.getChallengeLiveData().postValue(new Result(Status.ERROR, null, error.getMessage()));
    }
}
