/*
 * On a failed request, posts an error Result to the friends LiveData, the one
 * FriendsLoadedConsumer fills on success. The Result carries no data and the message
 * getErrorMessage builds from the Throwable.
 */
package app.challenge.invite;

import androidx.lifecycle.MutableLiveData;
import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;

public final class FriendsErrorConsumer<T> implements Consumer {
    public final ChallengeInviteViewModel viewModel;

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable)o;
        MutableLiveData friends = this.viewModel.getFriends();
        String message = this.viewModel.getErrorMessage(it);
        friends.postValue(new Result<>(Status2.ERROR, null, message));
    }

    public FriendsErrorConsumer(ChallengeInviteViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
