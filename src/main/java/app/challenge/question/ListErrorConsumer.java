/*
 * Error callback of ChallengeResultViewModel.getQuestions: it posts an ERROR Result to
 * questionsLiveData with the Throwable's own message, possibly null, replacing the LOADING value.
 */
package app.challenge.question;

import app.ui.image.Result;
import app.ui.image.Status;

import io.reactivex.functions.Consumer;

public final class ListErrorConsumer<T> implements Consumer<Throwable> {
    public final ChallengeResultViewModel viewModel;

    public ListErrorConsumer(ChallengeResultViewModel challengeResultViewModel) {
        this.viewModel = challengeResultViewModel;
    }

    @Override
    public void accept(Throwable error) {
        this.viewModel.questionsLiveData.postValue(new Result(Status.ERROR, null, error.getMessage()));
    }
}
