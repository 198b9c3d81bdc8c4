/*
 * Returns the incoming List unchanged, with no copy or filtering; a null list throws instead of
 * passing through.
 */
package app.velnovik;

import io.reactivex.functions.Function;
import java.util.List;

public final class PassThroughListFunction<T, R> implements Function {
    public static final PassThroughListFunction INSTANCE = new PassThroughListFunction<>();

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        String paramName = a0.c.b.a.a(-6076349169430L);
        if (list == null) {
            c0.p.c.h.e(paramName);
            throw null;
        }
        return list;
    }
}
