/*
 * Wraps loaded Terms in a SUCCESS Result with no message and posts it to TermsViewModel's live
 * data. It is the counterpart of TermsErrorObserver.
 */
package app.terms2;

import app.model.Terms;
import app.ui.image.Result;
import app.ui.image.Status;
import io.reactivex.functions.Consumer;

public final class TermsSuccessObserver<T> implements Consumer {
    public final TermsViewModel viewModel;

    @Override
    public void accept(Object o) {
        Terms terms = (Terms) o;
        viewModel.getLiveData().postValue(new Result<>(Status.SUCCESS, terms, null));
    }

    public TermsSuccessObserver(TermsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
