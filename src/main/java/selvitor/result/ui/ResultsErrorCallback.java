/*
 * Handles a failed results request. It turns the Throwable into a message through the view model
 * and posts an ERROR Result with no data to the model's results LiveData. A null message throws
 * NullPointerException and posts nothing.
 */
package selvitor.result.ui;

import app.model.QuizAnswer;
import app.ui.image.Result;
import app.ui.image.Status;

import io.reactivex.functions.Consumer;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

public final class ResultsErrorCallback<T> implements Consumer {
    public final SelviTorResultViewModel viewModel;

    public ResultsErrorCallback(SelviTorResultViewModel selviTorResultViewModel) {
        this.viewModel = selviTorResultViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        MutableLiveData<Result<List<QuizAnswer>>> results = this.viewModel.results;
        String errorMessage = this.viewModel.getErrorMessage(th);
        if (errorMessage != null) {
            // postValue can be called from a background thread; observers get the value later on
            // the main thread.
            results.postValue(new Result<>(Status.ERROR, null, errorMessage));
        } else {
            throw new NullPointerException();
        }
    }
}
