/*
 * RxJava success consumer that wraps the fetched questions in a SUCCESS Result with no message and
 * sets it on the scores LiveData. setValue must be called on the main thread, which is where
 * QuestionRequestFactory's Single delivers.
 */
package app.challenge.turn.score;

import app.model.Question;
import app.ui.image.Result;
import app.ui.image.Status;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ScoresSuccessHandler implements Consumer<List<Question>> {
    public final ChallengeViewModel viewModel;

    public ScoresSuccessHandler(ChallengeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(List<Question> questions) {
        viewModel.getScoresData().setValue(new Result<>(Status.SUCCESS, questions, null));
    }
}
