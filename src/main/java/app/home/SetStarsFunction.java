/*
 * Stores an incoming Jackpot on the HomeResponse captured at construction and returns that same
 * response, so the stream carries one object changed in place. A null Jackpot is rejected before
 * the write.
 */
package app.home;

import app.model.Jackpot;
import app.response.HomeResponse;
import io.reactivex.functions.Function;

public final class SetStarsFunction<T, R> implements Function<T, R> {

    public final HomeResponse home;

    public SetStarsFunction(HomeResponse homeResponse) {
        this.home = homeResponse;
    }

    @Override
    public Object apply(Object obj) {
        Jackpot jackpot2 = (Jackpot) obj;
        String str = a0.c.b.a.a(-14631924023062L);
        if (jackpot2 == null) {
            c0.p.c.h.e(str);
            throw null;
        }
        HomeResponse home = this.home;
        home.jackpot = jackpot2;
        return home;
    }
}
