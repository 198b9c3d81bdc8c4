/*
 * Success callback that wraps a loaded QuizOption list in a SUCCESS Result with no message and
 * posts it to ChallengeViewModel's challenge LiveData.
 */
package app.challenge.question;

import app.model.QuizOption;
import app.ui.image.Result;
import app.ui.image.Status;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ChallengeListConsumer<T> implements Consumer<List<? extends QuizOption>> {
    public final ChallengeViewModel viewModel;

    public ChallengeListConsumer(ChallengeViewModel challengeViewModel) {
        this.viewModel = challengeViewModel;
    }

    @Override
    public void accept(List<? extends QuizOption> list) {
        this.viewModel.getChallengeLiveData().postValue(new Result(Status.SUCCESS, list, null));
    }
}
