/*
 * Posts an ERROR Result to gamesData with the message getErrorMessage returns for the throwable.
 * It does not check that message, so a null one is posted as it is.
 */
package app.velnovik;

import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;

public final class StatusErrorConsumer<T> implements Consumer {
    public final LiveGameViewModel viewModel;

    public StatusErrorConsumer(LiveGameViewModel liveGameViewModel) {
        this.viewModel = liveGameViewModel;
    }

    @Override // Consumer
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        LiveGameViewModel liveGameViewModel = this.viewModel;
        liveGameViewModel.gamesData.postValue(new Result<>(Status2.ERROR, null, liveGameViewModel.getErrorMessage(throwable)));
    }
}
