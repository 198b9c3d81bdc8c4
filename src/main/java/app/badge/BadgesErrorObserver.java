package app.badge;

import a0.e.q.b;
import app.ui.image.Result;
import app.ui.image.Status2;

/**
 * Publishes a failed badge load as an ERROR result carrying the throwable's message, which may be
 * null.
 */
public final class BadgesErrorObserver<T> implements b {
    public final BadgesViewModel viewModel;

    public BadgesErrorObserver(BadgesViewModel badgesViewModel) {
        this.viewModel = badgesViewModel;
    }

    public final void a(Object obj) {
        this.viewModel.badges.i(new Result(Status2.ERROR, null, ((Throwable) obj).getMessage()));
    }
}
