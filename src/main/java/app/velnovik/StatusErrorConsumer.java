package app.velnovik;

import app.ui.image.Result;
import app.ui.image.Status2;

/**
 * Posts an ERROR result, even when the error message is null.
 */
public final class StatusErrorConsumer<T> implements a0.e.q.b {
    public final LiveGameViewModel viewModel;

    public StatusErrorConsumer(LiveGameViewModel liveGameViewModel) {
        this.viewModel = liveGameViewModel;
    }

    @Override // a0.e.q.b
    public void a(Object obj) {
        Throwable throwable = (Throwable) obj;
        LiveGameViewModel liveGameViewModel = this.viewModel;
        liveGameViewModel.gamesData.i(new Result<>(Status2.ERROR, null, liveGameViewModel.getErrorMessage(throwable)));
    }
}
