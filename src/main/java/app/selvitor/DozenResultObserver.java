/*
 * Posts a successful response to the view model's results as a SUCCESS result with no message.
 */
package app.selvitor;

import io.reactivex.functions.Consumer;
import app.response.ErrorResponse;
import app.ui.image.Result;
import app.ui.image.Status2;

public final class DozenResultObserver<T> implements Consumer {
    public final SelviTorViewModel viewModel;

    public DozenResultObserver(SelviTorViewModel selviTorViewModel) {
        this.viewModel = selviTorViewModel;
    }

    public final void accept(Object obj) {
        // The value must be an ErrorResponse or null; anything else throws ClassCastException.
        this.viewModel.results.postValue(new Result(Status2.SUCCESS, (ErrorResponse) obj, null));
    }
}
