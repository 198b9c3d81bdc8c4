/*
 * RxJava success consumer that wraps a loaded Challenge in a SUCCESS Result with no message and
 * sets it on the view model's challenge LiveData, replacing any earlier value.
 */
package app.challenge.turn.score;

import app.model.Challenge;
import app.ui.image.Result;
import app.ui.image.Status;

import io.reactivex.functions.Consumer;

public final class ChallengeSuccessHandler implements Consumer<Challenge> {
    public final ChallengeViewModel viewModel;

    public ChallengeSuccessHandler(ChallengeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Challenge challenge) {
        viewModel.getChallengeData().setValue(new Result<>(Status.SUCCESS, challenge, null));
    }
}
