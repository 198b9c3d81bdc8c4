/*
 * Turns a load failure into an ERROR Result on gamesData that carries no data and the text
 * getErrorMessage gives for the throwable.
 */
package app.velnovik;

import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LoadErrorConsumer<T> implements Consumer {
    public final LiveGameViewModel viewModel;

    public LoadErrorConsumer(LiveGameViewModel liveGameViewModel) {
        this.viewModel = liveGameViewModel;
    }

    @Override // Consumer
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        LiveGameViewModel liveGameViewModel = this.viewModel;
        String errorMessage = liveGameViewModel.getErrorMessage(throwable);
        // A null message throws NullPointerException out of the consumer, and gamesData keeps its
        // previous value.
        if (errorMessage == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        liveGameViewModel.gamesData.postValue(new Result<>(Status2.ERROR, null, errorMessage));
    }
}
