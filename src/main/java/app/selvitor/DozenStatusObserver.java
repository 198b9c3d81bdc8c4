/*
 * Posts the server's answer response to the view model's status as a SUCCESS result with no
 * message.
 */
package app.selvitor;

import io.reactivex.functions.Consumer;
import app.response.ErrorResponse;
import app.ui.image.Result;
import app.ui.image.Status2;

public final class DozenStatusObserver<T> implements Consumer {
    public final SelviTorViewModel viewModel;

    public DozenStatusObserver(SelviTorViewModel selviTorViewModel) {
        this.viewModel = selviTorViewModel;
    }

    public final void accept(Object obj) {
        // Any value that is not an ErrorResponse or null throws ClassCastException.
        this.viewModel.status.postValue(new Result(Status2.SUCCESS, (ErrorResponse) obj, null));
    }
}
