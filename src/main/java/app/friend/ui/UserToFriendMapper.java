/*
 * Wraps each User from the Friends response in a new UserResponse, the item type that
 * friendsResult and the adapter hold. A null User throws.
 */
package app.friend.ui;

import app.model.User;
import app.response.UserResponse;
import io.reactivex.functions.Function;

public final class UserToFriendMapper<T, R> implements Function<T, R> {
    public static final UserToFriendMapper INSTANCE = new UserToFriendMapper<>();

    @Override
    public Object apply(Object o) {
        User user = (User) o;
        if (user != null) {
            return new UserResponse(user);
        }
        c0.p.c.h.e("it");
        throw null;
    }
}
