/*
 * Reports a finished friend action by posting the server's ErrorResponse body to actionResult as a
 * SUCCESS result with no message.
 */
package app.friend.ui;

import app.response.ErrorResponse;
import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;

public final class ActionSuccessConsumer<T> implements Consumer {
    public final FriendsViewModel viewModel;

    @Override
    public void accept(Object o) {
        // The cast throws ClassCastException if the stream emits anything other than an
        // ErrorResponse.
        ErrorResponse errorResponse = (ErrorResponse) o;
        this.viewModel.actionResult.postValue(new Result(Status2.SUCCESS, errorResponse, null));
    }

    public ActionSuccessConsumer(FriendsViewModel friendsViewModel) {
        this.viewModel = friendsViewModel;
    }
}
