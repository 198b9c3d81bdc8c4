/*
 * Sets the order record of the captured HomeResponse from a list and passes the same response on.
 * HomeAdapter later reads that record to place its cards and falls back to default positions when
 * it is null.
 */
package app.home;

import java.util.List;

import app.response.HomeResponse;
import app.response.OrderInfo;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

public final class SetVelnoVikFunction<T, R> implements Function<T, R> {

    public final HomeResponse home;

    public SetVelnoVikFunction(HomeResponse homeResponse) {
        this.home = homeResponse;
    }

    @Override
    public Object apply(Object obj) {
        List list2 = (List) obj;
        String str = a0.c.b.a.a(-14442945462038L);
        if (list2 == null) {
            c0.p.c.h.e(str);
            throw null;
        }
        // An empty list leaves no order record; otherwise the first element is read.
        this.home.order = list2.isEmpty() ? null : (OrderInfo) CollectionsKt.first(list2);
        return this.home;
    }
}
