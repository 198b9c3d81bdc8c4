/*
 * Returns each emitted list unchanged, so a stream can be flattened from pages into single items.
 * A null list throws instead.
 */
package app.friend.ui;

import io.reactivex.functions.Function;
import java.util.List;

public final class IdentityListMapper<T, R> implements Function {
    public static final IdentityListMapper INSTANCE = new IdentityListMapper<>();

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        if (list != null) {
            return list;
        }
        c0.p.c.h.e("it");
        throw null;
    }
}
