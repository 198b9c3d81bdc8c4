/*
 * On receiving a result, reads a token from it and pairs it with the user id given at construction
 * in a LogoutRequest. That request is sent through ApiClient.service.logout. The call chain is
 * handed NoOpConsumer and NoOpErrorConsumer, which discard what they receive.
 */
package app.home;

import c.h.c.u.u;

import java.util.Objects;

import app.remote.ApiClient;
import app.remote.request.LogoutRequest;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutSubscriber<TResult> implements c.h.a.e.l.e {

    public final String userId;

    public LogoutSubscriber(String str) {
        this.userId = str;
    }

    @Override
    public void a(Object obj) {
        u result = (u) obj;
        String str = this.userId;
        // A null result fails here, before any request is built.
        Intrinsics.checkExpressionValueIsNotNull(result, a0.c.b.a.a(-15246104346390L));
        String token = result.a();
        LogoutRequest request = new LogoutRequest(str, token);
        Objects.requireNonNull(ApiClient.Companion);
        Intrinsics.checkExpressionValueIsNotNull(ApiClient.service.logout(request).j(a0.e.s.a.b).f(a0.e.n.a.a.a()).h(NoOpConsumer.INSTANCE, NoOpErrorConsumer.INSTANCE), a0.c.b.a.a(-15258989248278L));
    }
}
