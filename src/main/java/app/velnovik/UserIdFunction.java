/*
 * Maps a UserResponse to its user's id, widened from Integer to Long, so 42 becomes 42L. A null
 * response or a null id throws instead.
 */
package app.velnovik;

import app.response.UserResponse;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class UserIdFunction<T, R> implements Function {
    public static final UserIdFunction INSTANCE = new UserIdFunction<>();

    @Override
    public Object apply(Object o) {
        UserResponse userResponse = (UserResponse) o;
        String paramName = a0.c.b.a.a(-6110708907798L);
        if (userResponse == null) {
            c0.p.c.h.e(paramName);
            throw null;
        }
        Integer userId = userResponse.getUser().getUserId();
        if (userId == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Widening int to long cannot overflow.
        return Long.valueOf((long) userId.intValue());
    }
}
