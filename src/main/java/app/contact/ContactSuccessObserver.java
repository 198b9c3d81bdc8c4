/*
 * Receives the response of a contact request from RxJava and posts it to the view model's result
 * LiveData as a SUCCESS Result with no message. The value gets no null check.
 */
package app.contact;

import app.response.ErrorResponse;
import app.ui.image.Result;
import app.ui.image.Status;
import io.reactivex.functions.Consumer;

public final class ContactSuccessObserver<T> implements Consumer {

    public final ContactViewModel viewModel;

    @Override
    public void accept(Object o) {
        ErrorResponse t = (ErrorResponse) o;
        viewModel.result.postValue(new Result(Status.SUCCESS, t, null));
    }

    public ContactSuccessObserver(ContactViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
