/*
 * Last request of the live-leaderboard chain. With the winners list in hand, it loads the prizes
 * for the game id held in the shared Ref box, which WinnersFallbackFunction may have switched to
 * the second game. It then hands the prize result, together with those winners, to
 * PrizesMappingFunction.
 */
package app.leaderboard;

import app.model.User;
import app.remote.ApiClient;

import com.dalvinor.winquik.data.remote.ApiInterface;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PrizesFunction<T, R> implements Function {
    public final Ref.ObjectRef userIdRef;
    public final User sessionManager;

    @Override
    public Object apply(Object o) {
        List winners = (List) o;
        if (winners == null) {
            c0.p.c.h.e("winners");
            throw null;
        } else {
            Objects.requireNonNull(ApiClient.Companion);
            ApiInterface service = ApiClient.service;
            String token = this.sessionManager.getToken();
            // A user without a token throws here instead of sending a request.
            if (token == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            return service.getPrizes(token, String.valueOf((Integer) this.userIdRef.element)).e(new PrizesMappingFunction<>(winners));
        }
    }

    public PrizesFunction(Ref.ObjectRef userIdRef, LeaderboardViewModel viewModel, User sessionManager) {
        this.userIdRef = userIdRef;
        this.sessionManager = sessionManager;
    }
}
