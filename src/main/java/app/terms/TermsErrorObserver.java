/*
 * Converts an RxJava error from the terms request into an ERROR Result on TermsViewModel's result
 * LiveData. The Result has no data, and its message is the text returned by getErrorMessage.
 */
package app.terms;

import app.ui.image.Result;
import app.ui.image.Status;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


import androidx.lifecycle.MutableLiveData;

public final class TermsErrorObserver<T> implements Consumer {

    public final TermsViewModel viewModel;

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object o) {
        Throwable e = (Throwable) o;
        TermsViewModel termsViewModel = viewModel;
        MutableLiveData liveData = termsViewModel.result;

        String message = termsViewModel.getErrorMessage(e);
        // If getErrorMessage returns null, a NullPointerException is thrown and nothing is posted.
        if (message == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        liveData.postValue(new Result(Status.ERROR, null, message));
    }

    public TermsErrorObserver(TermsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
