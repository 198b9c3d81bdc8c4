/*
 * Success callback of ChallengeResultViewModel.getQuestions: it wraps the received question list
 * in a SUCCESS Result with no message and posts it to questionsLiveData, replacing the LOADING
 * value posted when the request began.
 */
package app.challenge.question;

import app.model.Question;
import app.ui.image.Result;
import app.ui.image.Status;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ListSuccessConsumer<T> implements Consumer<List<? extends Question>> {
    public final ChallengeResultViewModel viewModel;

    public ListSuccessConsumer(ChallengeResultViewModel challengeResultViewModel) {
        this.viewModel = challengeResultViewModel;
    }

    @Override
    public void accept(List<? extends Question> list) {
        this.viewModel.questionsLiveData.postValue(new Result(Status.SUCCESS, list, null));
    }
}
