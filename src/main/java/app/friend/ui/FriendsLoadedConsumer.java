/*
 * Posts a loaded Friends list to friendsResult as a SUCCESS result. The list arrives after
 * UserToFriendMapper has wrapped each User in a UserResponse.
 */
package app.friend.ui;

import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class FriendsLoadedConsumer<T> implements Consumer {
    public final FriendsViewModel viewModel;

    @Override
    public void accept(Object o) {
        List list = (List) o;
        this.viewModel.friendsResult.postValue(new Result(Status2.SUCCESS, list, null));
    }

    public FriendsLoadedConsumer(FriendsViewModel friendsViewModel) {
        this.viewModel = friendsViewModel;
    }
}
