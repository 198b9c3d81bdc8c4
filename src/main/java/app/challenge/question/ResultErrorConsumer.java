/*
 * Error callback that posts an ERROR Result carrying the view model's error message for the
 * Throwable to resultLiveData, which ResultSuccessConsumer fills on success.
 */
package app.challenge.question;

import app.ui.image.Result;
import app.ui.image.Status;

import io.reactivex.functions.Consumer;

public final class ResultErrorConsumer<T> implements Consumer<Throwable> {
    public final ChallengeResultViewModel viewModel;

    public ResultErrorConsumer(ChallengeResultViewModel challengeResultViewModel) {
        this.viewModel = challengeResultViewModel;
    }

    @Override
    public void accept(Throwable error) {
        ChallengeResultViewModel challengeResultViewModel = this.viewModel;
        challengeResultViewModel.resultLiveData.postValue(new Result(Status.ERROR, challengeResultViewModel.getErrorMessage(error), null));
    }
}
