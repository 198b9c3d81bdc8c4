/*
 * Reports a failed friend action. The view model turns the error into text, and that text is
 * posted to actionResult as an ERROR result with no data; postValue lets this run off the main
 * thread.
 */
package app.friend.ui;

import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ActionErrorConsumer<T> implements Consumer {
    public final FriendsViewModel viewModel;

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        String message = this.viewModel.getErrorMessage(error);
        // Kotlin's non-null assertion: a null message ends in an exception and nothing is posted.
        if (message == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.viewModel.actionResult.postValue(new Result(Status2.ERROR, null, message));
    }

    public ActionErrorConsumer(FriendsViewModel friendsViewModel) {
        this.viewModel = friendsViewModel;
    }
}
