/*
 * Packs the winners captured at construction and an incoming prizes list into one
 * GetLeaderboardResponse, which WinnersRankingConsumer then ranks.
 */
package app.leaderboard;

import app.response.GetLeaderboardResponse;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PrizesMappingFunction<T, R> implements Function<T, R> {
    public final List winners;

    @Override
    public Object apply(Object o) {
        // The prizes value must be an ArrayList; any other List type fails this cast.
        ArrayList prizes = (ArrayList) o;
        if (prizes == null) {
            c0.p.c.h.e("prizes");
            throw null;
        } else {
            List winners = this.winners;
            Intrinsics.checkExpressionValueIsNotNull(winners, "winners");
            // A mutable copy, so the response does not share the captured list.
            List winnerList = CollectionsKt.toMutableList(winners);
            return new GetLeaderboardResponse(0, winnerList, prizes, 1);
        }
    }

    public PrizesMappingFunction(List winners) {
        this.winners = winners;
    }
}
