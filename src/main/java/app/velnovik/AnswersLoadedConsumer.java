/*
 * Publishes the answers list from a successful AnswerResponse as a SUCCESS Result on the same
 * pendingData that AnswersErrorConsumer writes, so observers see whichever outcome arrived last.
 */
package app.velnovik;

import androidx.lifecycle.MutableLiveData;
import app.response.AnswerResponse;
import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class AnswersLoadedConsumer<T> implements Consumer {
    public final LiveGameViewModel viewModel;

    public AnswersLoadedConsumer(LiveGameViewModel gameViewModel) {
        this.viewModel = gameViewModel;
    }

    @Override
    public void accept(Object o) {
        AnswerResponse answerResponse = (AnswerResponse) o;
        MutableLiveData pendingData = this.viewModel.pendingData;
        ArrayList answers = answerResponse.getAnswers();
        // A response without an answers list throws a NullPointerException instead of posting an
        // empty success.
        if (answers == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The message slot stays null on success.
        pendingData.postValue(new Result<>(Status2.SUCCESS, answers, null));
    }
}
