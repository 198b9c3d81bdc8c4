/*
 * Turns an RxJava error from the FAQ request into an ERROR Result on FaqViewModel's result
 * LiveData. The message comes from getErrorMessage and the data is left empty.
 */
package app.faq;

import app.ui.image.Result;
import app.ui.image.Status;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


import androidx.lifecycle.MutableLiveData;

public final class FaqErrorObserver<T> implements Consumer {

    public final FaqViewModel viewModel;

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object o) {
        Throwable e = (Throwable) o;
        FaqViewModel faqViewModel = viewModel;
        MutableLiveData liveData = faqViewModel.result;

        String message = faqViewModel.getErrorMessage(e);
        // With no message, the consumer throws a NullPointerException and posts nothing.
        if (message == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        liveData.postValue(new Result(Status.ERROR, null, message));
    }

    public FaqErrorObserver(FaqViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
