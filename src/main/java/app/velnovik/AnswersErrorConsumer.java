/*
 * Turns a failed answers request into an ERROR Result on the view model's pendingData, using the
 * view model's message for the Throwable and leaving the data slot null.
 */
package app.velnovik;

import androidx.lifecycle.MutableLiveData;
import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class AnswersErrorConsumer<T> implements Consumer {
    public final LiveGameViewModel viewModel;

    public AnswersErrorConsumer(LiveGameViewModel gameViewModel) {
        this.viewModel = gameViewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        MutableLiveData pendingData = this.viewModel.pendingData;
        String message = this.viewModel.getErrorMessage(th);
        // A null message throws a NullPointerException here, so nothing is posted for that
        // failure.
        if (message == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // postValue may be called off the main thread; observers receive the value later on the
        // main thread.
        pendingData.postValue(new Result<>(Status2.ERROR, null, message));
    }
}
