/*
 * RxJava error consumer that stores an ERROR Result, with no data and the throwable's message, in
 * the view model's scores LiveData for its observers.
 */
package app.challenge.turn.score;

import app.ui.image.Result;
import app.ui.image.Status;

import io.reactivex.functions.Consumer;

public final class ScoresErrorHandler implements Consumer<Throwable> {
    public final ChallengeViewModel viewModel;

    public ScoresErrorHandler(ChallengeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable error) {
        viewModel.getScoresData().setValue(new Result<>(Status.ERROR, null, error.getMessage()));
    }
}
