/*
 * Narrows the full pending-request list to items whose user's full name contains searchQuery,
 * ignoring case, and posts the result to friendsResult as SUCCESS. With no query every item is
 * kept. Both paths post a new mutable list rather than the list received.
 */
package app.friend.ui;

import androidx.lifecycle.MutableLiveData;
import app.response.UserResponse;
import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PendingFilterConsumer<T> implements Consumer {
    public final FriendsViewModel viewModel;

    @Override
    public void accept(Object o) {
        List list = (List) o;
        boolean noQuery;
        MutableLiveData friendsResult = this.viewModel.friendsResult;
        String query = this.viewModel.searchQuery;
        List filtered;
        // A null or empty query means no filtering.
        if (query == null || query.length() == 0) {
            noQuery = true;
        } else {
            noQuery = false;
        }
        // The received list must be non-null, or an exception is thrown before anything is posted.
        Intrinsics.checkExpressionValueIsNotNull(list, "it");
        if (noQuery) {
            filtered = CollectionsKt.toMutableList(list);
        } else {
            // Example: the query bc keeps items named ABC Team or xbcx and drops one named Team.
            ArrayList matching = new ArrayList<>();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                boolean matches;
                String fullName = ((UserResponse) next).getUser().getFullName();
                // Items whose user has no full name never match.
                if (fullName != null) {
                    String searchQuery = this.viewModel.searchQuery;
                    // searchQuery is read again for each item. It was non-empty when filtering
                    // began, so this null branch is reached only if the field changes meanwhile.
                    if (searchQuery != null) {
                        matches = StringsKt.contains(fullName, searchQuery, true);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    matches = false;
                }
                if (matches) {
                    matching.add(next);
                }
            }
            filtered = CollectionsKt.toMutableList(matching);
        }
        friendsResult.postValue(new Result(Status2.SUCCESS, filtered, null));
    }

    public PendingFilterConsumer(FriendsViewModel friendsViewModel) {
        this.viewModel = friendsViewModel;
    }
}
