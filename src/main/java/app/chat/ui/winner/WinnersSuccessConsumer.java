/*
 * Success callback that posts the received list unchanged as a SUCCESS Result to liveGameState,
 * where WinnersErrorConsumer posts failures.
 */
package app.chat.ui.winner;

import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class WinnersSuccessConsumer<T> implements Consumer {
    public final LiveGameViewModel viewModel;

    @Override
    public void accept(Object o) {
        List it = (List) o;
        viewModel.liveGameState.postValue(new Result<>(Status2.SUCCESS, it, null));
    }

    public WinnersSuccessConsumer(LiveGameViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
