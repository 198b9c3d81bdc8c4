/*
 * Posts the list from the FAQ request to FaqViewModel's result LiveData as a SUCCESS Result. The
 * raw List cast leaves element types unchecked.
 */
package app.faq;

import app.ui.image.Result;
import app.ui.image.Status;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class FaqSuccessObserver<T> implements Consumer {

    public final FaqViewModel viewModel;

    @Override
    public void accept(Object o) {
        List t = (List) o;
        viewModel.result.postValue(new Result(Status.SUCCESS, t, null));
    }

    public FaqSuccessObserver(FaqViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
