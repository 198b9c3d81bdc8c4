/*
 * Error callback that posts an ERROR Result with the view model's message to liveGameState, the
 * LiveData that WinnersSuccessConsumer fills, not winnersState. A null message throws
 * NullPointerException instead of posting.
 */
package app.chat.ui.winner;

import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;

import java.util.Objects;

import androidx.lifecycle.MutableLiveData;

public final class WinnersErrorConsumer<T> implements Consumer {
    public final LiveGameViewModel viewModel;

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        LiveGameViewModel viewModel = this.viewModel;
        MutableLiveData state = viewModel.liveGameState;
        String message = viewModel.getErrorMessage(error);
        Objects.requireNonNull(message);
        state.postValue(new Result<>(Status2.ERROR, null, message));
    }

    public WinnersErrorConsumer(LiveGameViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
