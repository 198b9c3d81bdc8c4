/*
 * Turns an RxJava error from the contact request into state. The view model's getErrorMessage
 * converts the Throwable to text, and the text is posted to the view model's result LiveData as an
 * ERROR Result with no data.
 */
package app.contact;

import app.response.ErrorResponse;
import app.ui.image.Status;
import app.ui.image.Result;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


import androidx.lifecycle.MutableLiveData;

public final class ContactErrorObserver<T> implements Consumer {

    public final ContactViewModel viewModel;

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object o) {
        Throwable e = (Throwable) o;
        ContactViewModel contactViewModel = viewModel;
        MutableLiveData liveData = contactViewModel.result;

        String message = contactViewModel.getErrorMessage(e);
        // A null message raises a NullPointerException, so nothing is posted in that case.
        if (message == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // postValue hands the value to the main thread, so this can run on a worker thread.
        liveData.postValue(new Result<ErrorResponse>(Status.ERROR, null, message));
    }

    public ContactErrorObserver(ContactViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
