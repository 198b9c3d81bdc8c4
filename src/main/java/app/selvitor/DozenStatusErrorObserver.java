/*
 * Reports a failed answer submission by posting an ERROR result, with a message from
 * getErrorMessage, to the view model's status.
 */
package app.selvitor;

import io.reactivex.functions.Consumer;
import app.ui.image.Result;
import app.ui.image.Status2;
import kotlin.jvm.internal.Intrinsics;


import androidx.lifecycle.MutableLiveData;

public final class DozenStatusErrorObserver<T> implements Consumer {
    public final SelviTorViewModel viewModel;

    public DozenStatusErrorObserver(SelviTorViewModel selviTorViewModel) {
        this.viewModel = selviTorViewModel;
    }

    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        SelviTorViewModel selviTorViewModel = this.viewModel;
        MutableLiveData status = selviTorViewModel.status;
        String message = selviTorViewModel.getErrorMessage(throwable);
        // A null message throws here, so status gets no update for that failure.
        if (message == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        status.postValue(new Result(Status2.ERROR, null, message));
    }
}
