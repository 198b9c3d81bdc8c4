/*
 * Success callback for the prize step that posts the combined result to prizesState and then calls
 * loadWinners for the stored game id. This way winners are requested only after prizes arrive.
 */
package app.chat.ui.winner;

import app.response.QuestionAndPrizesResult;
import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;

public final class PrizesSuccessConsumer<T> implements Consumer {
    public final LiveGameViewModel viewModel;
    public final int gameId;

    @Override
    public void accept(Object o) {
        QuestionAndPrizesResult result = (QuestionAndPrizesResult) o;
        this.viewModel.prizesState.postValue(new Result<>(Status2.SUCCESS, result, null));
        this.viewModel.loadWinners(this.gameId);
    }

    public PrizesSuccessConsumer(LiveGameViewModel viewModel, int gameId) {
        this.viewModel = viewModel;
        this.gameId = gameId;
    }
}
