package app.velnovik;

import app.ui.image.Result;
import app.ui.image.Status2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns a failure into an ERROR result on gamesData.
 */
public final class ErrorResultPublisher<T> implements a0.e.q.b {
    public final LiveGameViewModel viewModel;

    public ErrorResultPublisher(LiveGameViewModel liveGameViewModel) {
        this.viewModel = liveGameViewModel;
    }

    @Override // a0.e.q.b
    public void a(Object obj) {
        Throwable throwable = (Throwable) obj;
        LiveGameViewModel liveGameViewModel = this.viewModel;
        String errorMessage = liveGameViewModel.getErrorMessage(throwable);
        // A null message throws instead of being posted.
        if (errorMessage == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        liveGameViewModel.gamesData.i(new Result<>(Status2.ERROR, null, errorMessage));
    }
}
