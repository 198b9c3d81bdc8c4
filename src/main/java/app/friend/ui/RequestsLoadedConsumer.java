/*
 * Posts a loaded users page to friendsResult as SUCCESS, after first copying it into a new mutable
 * list. It serves as the success handler for loadPage's fallback users request.
 */
package app.friend.ui;

import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class RequestsLoadedConsumer<T> implements Consumer {
    public final FriendsViewModel viewModel;

    @Override
    public void accept(Object o) {
        List list = (List) o;
        this.viewModel.friendsResult.postValue(new Result(Status2.SUCCESS, CollectionsKt.toMutableList(list), null));
    }

    public RequestsLoadedConsumer(FriendsViewModel friendsViewModel) {
        this.viewModel = friendsViewModel;
    }
}
