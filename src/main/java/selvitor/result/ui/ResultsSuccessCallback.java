/*
 * Handles a successful results request. It posts the received list, unchecked, as a SUCCESS Result
 * with no message to the view model's results LiveData.
 */
package selvitor.result.ui;

import app.ui.image.Result;
import app.ui.image.Status;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ResultsSuccessCallback<T> implements Consumer {
    public final SelviTorResultViewModel viewModel;

    public ResultsSuccessCallback(SelviTorResultViewModel selviTorResultViewModel) {
        this.viewModel = selviTorResultViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object o) {
        List list = (List) o;
        // postValue can be called from any thread.
        this.viewModel.results.postValue(new Result<>(Status.SUCCESS, list, null));
    }
}
