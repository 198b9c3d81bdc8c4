/*
 * Turns a failure while entering or loading the dozen game into an ERROR result on the view
 * model's results, with a message from getErrorMessage.
 */
package app.selvitor;

import io.reactivex.functions.Consumer;
import app.ui.image.Result;
import app.ui.image.Status2;
import kotlin.jvm.internal.Intrinsics;


import androidx.lifecycle.MutableLiveData;

public final class DozenLoadErrorObserver<T> implements Consumer {
    public final SelviTorViewModel viewModel;

    public DozenLoadErrorObserver(SelviTorViewModel selviTorViewModel) {
        this.viewModel = selviTorViewModel;
    }

    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        SelviTorViewModel selviTorViewModel = this.viewModel;
        MutableLiveData results = selviTorViewModel.results;
        String message = selviTorViewModel.getErrorMessage(throwable);
        // A null message throws here, so nothing is posted for that failure.
        if (message == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        results.postValue(new Result(Status2.ERROR, null, message));
    }
}
