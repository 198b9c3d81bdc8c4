/*
 * Turns a stream error into an ERROR Result and posts it to the dailyGames LiveData of the view
 * model held by the parent LoadStep.
 */
package app.home;

import androidx.lifecycle.MutableLiveData;
import app.ui.image.Result;
import app.ui.image.Status;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LiveErrorConsumer<T> implements Consumer {

    public final LoadStep parent;

    public LiveErrorConsumer(LoadStep loadStep) {
        this.parent = loadStep;
    }

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;

        HomeViewModel viewModel = this.parent.viewModel;
        MutableLiveData liveData = viewModel.dailyGames;
        String message = viewModel.getErrorMessage(th);
        // When getErrorMessage returns null, nothing is posted and a NullPointerException is
        // thrown instead.
        if (message != null) {
            liveData.postValue(new Result<>(Status.ERROR, null, message));
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
