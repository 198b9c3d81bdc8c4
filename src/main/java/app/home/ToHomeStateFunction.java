/*
 * Builds a HomeResponse from a list of game details. When the list has entries, the first is
 * copied into a new GameSummary flagged true and kept in source.resultRef. An empty list reuses
 * whatever summary that reference already holds, which may be null.
 */
package app.home;

import java.util.List;

import app.response.GameDetails;
import app.response.GameSummary;
import app.response.HomeResponse;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

public final class ToHomeStateFunction<T, R> implements Function<T, R> {

    public final MapFunc source;

    public ToHomeStateFunction(MapFunc mapFunc) {
        this.source = mapFunc;
    }

    @Override
    public Object apply(Object obj) {
        List list2 = (List) obj;
        String str = a0.c.b.a.a(-14417175658262L);
        if (list2 == null) {
            c0.p.c.h.e(str);
            throw null;
        }
        if (!list2.isEmpty()) {
            GameDetails gameDetails = (GameDetails) CollectionsKt.first(list2);
            this.source.resultRef.element = new GameSummary(gameDetails.getAnswersCount(), gameDetails.getUserAnswersCount(), gameDetails.getCorrectAnswersCount(), gameDetails.getTotalQuestionsCount(), gameDetails.getAnsweredQuestionsCount(), gameDetails.getHasUserPlayed(), gameDetails.getGame(), gameDetails.getStartTime(), true);
        }
        // Only the summary is supplied; the second and third arguments are null.
        return new HomeResponse((GameSummary) this.source.resultRef.element, null, null, 6);
    }
}
