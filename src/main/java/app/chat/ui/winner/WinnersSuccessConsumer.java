package app.chat.ui.winner;

import app.ui.image.Result;
import app.ui.image.Status2;

import java.util.List;

/**
 * Publishes the fetched list as SUCCESS on liveGameState, not on winnersState.
 */
public final class WinnersSuccessConsumer<T> implements a0.e.q.b {
    public final LiveGameViewModel viewModel;

    @Override
    public void a(Object o) {
        List it = (List) o;
        viewModel.liveGameState.i(new Result<>(Status2.SUCCESS, it, null));
    }

    public WinnersSuccessConsumer(LiveGameViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
