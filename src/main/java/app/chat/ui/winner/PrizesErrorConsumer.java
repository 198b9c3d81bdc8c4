/*
 * Error callback for the prize request that turns the throwable into a message through the view
 * model's getErrorMessage and posts an ERROR Result to prizesState. Nothing else starts, so
 * loadWinners does not run after a prize failure.
 */
package app.chat.ui.winner;

import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;

import androidx.lifecycle.MutableLiveData;

public final class PrizesErrorConsumer<T> implements Consumer {
    public final LiveGameViewModel viewModel;

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        LiveGameViewModel viewModel = this.viewModel;
        MutableLiveData state = viewModel.prizesState;
        String message = viewModel.getErrorMessage(error);
        state.postValue(new Result<>(Status2.ERROR, null, message));
    }

    public PrizesErrorConsumer(LiveGameViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
