/*
 * Lets through only UserResponse values whose user has a non-null id; a null response throws
 * instead of returning false.
 */
package app.velnovik;

import app.response.UserResponse;
import io.reactivex.functions.Predicate;

public final class HasUserIdPredicate<T> implements Predicate {
    public static final HasUserIdPredicate INSTANCE = new HasUserIdPredicate<>();

    @Override
    public boolean test(Object o) {
        UserResponse userResponse = (UserResponse) o;
        String paramName = a0.c.b.a.a(-6097824005910L);
        if (userResponse == null) {
            c0.p.c.h.e(paramName);
            throw null;
        }
        // The values that pass are the ones UserIdFunction can convert without hitting its null-id
        // check.
        return userResponse.getUser().getUserId() != null;
    }
}
