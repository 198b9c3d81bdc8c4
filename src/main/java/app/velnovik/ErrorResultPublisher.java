/*
 * Publishes a failed request as an ERROR Result on the view model's gamesData, with no data and
 * the message getErrorMessage derives from the throwable.
 */
package app.velnovik;

import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorResultPublisher<T> implements Consumer {
    public final LiveGameViewModel viewModel;

    public ErrorResultPublisher(LiveGameViewModel liveGameViewModel) {
        this.viewModel = liveGameViewModel;
    }

    @Override // Consumer
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        LiveGameViewModel liveGameViewModel = this.viewModel;
        String errorMessage = liveGameViewModel.getErrorMessage(throwable);
        // A null message throws NullPointerException out of this consumer, and nothing is posted
        // for that failure.
        if (errorMessage == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        liveGameViewModel.gamesData.postValue(new Result<>(Status2.ERROR, null, errorMessage));
    }
}
