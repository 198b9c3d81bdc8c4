/*
 * Sends the answers request for one game round once the delay in DelayedFetchFunction emits a
 * Long. The value itself is only null-checked. The token, game id and round number all come from
 * that DelayedFetchFunction.
 */
package app.velnovik;

import app.remote.ApiClient;
import com.dalvinor.winquik.data.remote.ApiInterface;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class FetchAnswersFunction<T, R> implements Function {
    public final DelayedFetchFunction delayedFetch;

    public FetchAnswersFunction(DelayedFetchFunction delayedFetch) {
        this.delayedFetch = delayedFetch;
    }

    @Override
    public Object apply(Object o) {
        Long tick = (Long) o;
        String paramName = a0.c.b.a.a(-5981859888918L);
        if (tick == null) {
            c0.p.c.h.e(paramName);
            throw null;
        }
        ApiInterface apiInterface = ApiClient.service;
        String accessToken = this.delayedFetch.userIdSource.getAccessToken();
        // Without an access token no request is made, and a NullPointerException is thrown.
        if (accessToken != null) {
            // The ids go out as decimal strings: for example, game 12 and round 3 become "12" and
            // "3".
            return apiInterface.getGameQuestionAnswers5(accessToken, String.valueOf(this.delayedFetch.gameId), String.valueOf(this.delayedFetch.roundNumber));
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
