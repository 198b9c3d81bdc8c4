/*
 * Handles a failed Friends page load. It steps page back by one to undo the increment loadPage
 * made before the request, then posts the error text to friendsResult as an ERROR result.
 */
package app.friend.ui;

import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class FriendsErrorConsumer<T> implements Consumer {
    public final FriendsViewModel viewModel;

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        FriendsViewModel friendsViewModel = this.viewModel;
        // Example: loadPage raised page from 2 to 3, and the failure returns it to 2, so the next
        // load asks for page 3 again.
        friendsViewModel.page = friendsViewModel.page - 1;
        String message = friendsViewModel.getErrorMessage(error);
        if (message == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        friendsViewModel.friendsResult.postValue(new Result(Status2.ERROR, null, message));
    }

    public FriendsErrorConsumer(FriendsViewModel friendsViewModel) {
        this.viewModel = friendsViewModel;
    }
}
