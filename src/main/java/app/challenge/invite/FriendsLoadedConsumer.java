/*
 * Posts the received list unchanged as a success Result to the view model's friends LiveData. The
 * list is not copied, and an empty list still counts as success.
 */
package app.challenge.invite;

import java.util.List;

import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;

public final class FriendsLoadedConsumer<T> implements Consumer {
    public final ChallengeInviteViewModel viewModel;

    @Override
    public void accept(Object o) {
        List it = (List)o;
        this.viewModel.getFriends().postValue(new Result<>(Status2.SUCCESS, it, null));
    }

    public FriendsLoadedConsumer(ChallengeInviteViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
