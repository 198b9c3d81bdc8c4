/*
 * Posts a failed pending-request load to friendsResult as an ERROR with the error text. Unlike the
 * other page error consumers it leaves page alone, since the Pending branch sets page to 1 rather
 * than counting.
 */
package app.friend.ui;

import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class PendingErrorConsumer<T> implements Consumer {
    public final FriendsViewModel viewModel;

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        String message = this.viewModel.getErrorMessage(error);
        if (message == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.viewModel.friendsResult.postValue(new Result(Status2.ERROR, null, message));
    }

    public PendingErrorConsumer(FriendsViewModel friendsViewModel) {
        this.viewModel = friendsViewModel;
    }
}
