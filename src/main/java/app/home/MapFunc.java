/*
 * Turns each polling tick into a live-game request. apply() checks the tick but does not use its
 * value, fetches getLiveGame for the user's token, and maps the result through
 * ToHomeStateFunction. That function receives this MapFunc, so it can reach user and resultRef.
 */
package app.home;

import app.model.User;
import app.remote.ApiClient;

import com.dalvinor.winquik.data.remote.ApiInterface;
import io.reactivex.functions.Function;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MapFunc<T, R> implements Function {
    public final User user;
    public final Ref.ObjectRef resultRef;

    @Override
    public Object apply(Object value) {
        Long tick = (Long) value;
        String paramName = a0.c.b.a.a(-14430060560150L);
        // A null tick, or a missing user or token, throws before any request is made.
        if (tick == null) {
            c0.p.c.h.e(paramName);
            throw null;
        }
        Objects.requireNonNull(ApiClient.instance);
        ApiInterface service = ApiClient.service;
        String token;
        if (user != null) {
            token = user.getToken();
        } else {
            token = null;
        }
        if (token == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return service.getLiveGame(token, null).l().c(new ToHomeStateFunction<>(this));
    }

    public MapFunc(User user, Ref.ObjectRef resultRef) {
        this.user = user;
        this.resultRef = resultRef;
    }
}
