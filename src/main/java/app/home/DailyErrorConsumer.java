/*
 * Turns a stream error into an ERROR Result and posts it to the view model's jackpot LiveData.
 * SuccessConsumer posts its results to this same LiveData.
 */
package app.home;

import androidx.lifecycle.MutableLiveData;
import app.ui.image.Result;
import app.ui.image.Status;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class DailyErrorConsumer<T> implements Consumer {

    public final HomeViewModel viewModel;

    public DailyErrorConsumer(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;

        HomeViewModel viewModel = this.viewModel;
        MutableLiveData liveData = viewModel.jackpot;
        String message = viewModel.getErrorMessage(th);
        // The message comes from getErrorMessage. If it is null, nothing is posted and
        // Intrinsics.throwNpe raises a NullPointerException instead.
        if (message != null) {
            liveData.postValue(new Result<>(Status.ERROR, null, message));
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
