/*
 * Posts each AnswerResponse to gamesData as a SUCCESS Result carrying the whole response, where
 * ListResultPublisher posts only the answers list.
 */
package app.velnovik;

import app.response.AnswerResponse;
import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;

public final class SuccessResultConsumer<T> implements Consumer {
    public final LiveGameViewModel viewModel;

    public SuccessResultConsumer(LiveGameViewModel liveGameViewModel) {
        this.viewModel = liveGameViewModel;
    }

    @Override // Consumer
    public void accept(Object obj) {
        AnswerResponse answerResponse = (AnswerResponse) obj;
        this.viewModel.gamesData.postValue(new Result<>(Status2.SUCCESS, answerResponse, null));
    }
}
