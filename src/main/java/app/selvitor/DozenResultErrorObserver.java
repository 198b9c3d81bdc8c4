/*
 * Posts an ERROR result to the view model's results when a result request fails, with the message
 * taken from getErrorMessage.
 */
package app.selvitor;

import io.reactivex.functions.Consumer;
import app.ui.image.Result;
import app.ui.image.Status2;
import kotlin.jvm.internal.Intrinsics;


import androidx.lifecycle.MutableLiveData;

public final class DozenResultErrorObserver<T> implements Consumer {
    public final SelviTorViewModel viewModel;

    public DozenResultErrorObserver(SelviTorViewModel selviTorViewModel) {
        this.viewModel = selviTorViewModel;
    }

    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        SelviTorViewModel selviTorViewModel = this.viewModel;
        MutableLiveData results = selviTorViewModel.results;
        String message = selviTorViewModel.getErrorMessage(throwable);
        // If getErrorMessage gives null, the observer throws instead of posting an empty message.
        if (message == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        results.postValue(new Result(Status2.ERROR, null, message));
    }
}
