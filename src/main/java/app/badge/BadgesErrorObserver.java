/*
 * Reports a failed badge load by posting an ERROR result, carrying the error's message, to the
 * view model's badges.
 */
package app.badge;

import io.reactivex.functions.Consumer;
import app.ui.image.Result;
import app.ui.image.Status2;

public final class BadgesErrorObserver<T> implements Consumer {
    public final BadgesViewModel viewModel;

    public BadgesErrorObserver(BadgesViewModel badgesViewModel) {
        this.viewModel = badgesViewModel;
    }

    public final void accept(Object obj) {
        // getMessage may be null, so the posted message can be null.
        this.viewModel.badges.postValue(new Result(Status2.ERROR, null, ((Throwable) obj).getMessage()));
    }
}
