/*
 * Turns a failed terms request into an ERROR Result on TermsViewModel's live data, with no payload
 * and the text from getErrorMessage. postValue lets this run off the main thread.
 */
package app.terms2;

import app.model.Terms;
import app.ui.image.Result;
import app.ui.image.Status;
import io.reactivex.functions.Consumer;

import androidx.lifecycle.MutableLiveData;

public final class TermsErrorObserver<T> implements Consumer {
    public final TermsViewModel viewModel;

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        MutableLiveData<Result<Terms>> liveData = viewModel.getLiveData();
        String message = viewModel.getErrorMessage(error);
        liveData.postValue(new Result<>(Status.ERROR, null, message));
    }

    public TermsErrorObserver(TermsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
