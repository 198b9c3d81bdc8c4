/*
 * Success callback that wraps the received response unchanged in a SUCCESS Result with no message
 * and posts it to ChallengeResultViewModel's resultLiveData.
 */
package app.challenge.question;

import app.ui.image.Result;
import app.ui.image.Status;

import io.reactivex.functions.Consumer;

public final class ResultSuccessConsumer<T> implements Consumer<c.h.e.q> {
    public final ChallengeResultViewModel viewModel;

    public ResultSuccessConsumer(ChallengeResultViewModel challengeResultViewModel) {
        this.viewModel = challengeResultViewModel;
    }

    @Override
    public void accept(c.h.e.q response) {
        this.viewModel.resultLiveData.postValue(new Result(Status.SUCCESS, response, null));
    }
}
