/*
 * Posts a single Article from the terms request to TermsViewModel's result LiveData as a SUCCESS
 * Result. Any other value type fails the cast with a ClassCastException.
 */
package app.terms;

import app.model.Article;
import app.ui.image.Result;
import app.ui.image.Status;
import io.reactivex.functions.Consumer;

public final class TermsSuccessObserver<T> implements Consumer {

    public final TermsViewModel viewModel;

    @Override
    public void accept(Object o) {
        Article t = (Article) o;
        viewModel.result.postValue(new Result(Status.SUCCESS, t, null));
    }

    public TermsSuccessObserver(TermsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
