package app.home;

import java.util.List;

import app.response.GameDetails;
import app.response.GameSummary;
import app.response.HomeResponse;

/**
 * Builds a home response from the fetched game details, keeping the last live game in the step
 * state.
 */
public final class ToHomeStateFunction<T, R> implements a0.e.q.c_2<T, R> {

    public final LiveGameStep source;

    public ToHomeStateFunction(LiveGameStep liveGameStep) {
        this.source = liveGameStep;
    }

    @Override
    public Object a(Object obj) {
        List list2 = (List) obj;
        String str = a0.c.b.a.a(-14417175658262L);
        if (list2 == null) {
            c0.p.c.h.e(str);
            throw null;
        }
        // An empty list keeps any earlier live game, which may be null, in place of clearing it.
        if (!list2.isEmpty()) {
            // Only the first game in the list is used.
            GameDetails gameDetails = (GameDetails) c0.l.e.h(list2);
            this.source.state.e = new GameSummary(gameDetails.getId(), gameDetails.getName(), gameDetails.getTournament(), gameDetails.getStatus(), gameDetails.isActive(), gameDetails.getCreatedAt(), gameDetails.getDescription(), gameDetails.getStartTime(), true);
        }
        return new HomeResponse((GameSummary) this.source.state.e, null, null, 6);
    }
}
