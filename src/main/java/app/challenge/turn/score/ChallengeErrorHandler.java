/*
 * RxJava error consumer that turns a failed challenge request into an ERROR Result with no data
 * and the throwable's message, and sets it on the view model's challenge LiveData.
 */
package app.challenge.turn.score;

import app.ui.image.Result;
import app.ui.image.Status;

import io.reactivex.functions.Consumer;

public final class ChallengeErrorHandler implements Consumer<Throwable> {
    public final ChallengeViewModel viewModel;

    public ChallengeErrorHandler(ChallengeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable error) {
        viewModel.getChallengeData().setValue(new Result<>(Status.ERROR, null, error.getMessage()));
    }
}
