/*
 * Maps a list of game summaries to SelviTorGame objects in the same order, each sharing the one
 * DateModel given at construction.
 */
package app.home;

import java.util.ArrayList;
import java.util.List;

import app.model.SelviTorGame;
import app.remote.request.DateModel;
import app.response.GameSummary;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps each game summary in a SelviTorGame tied to the same session date.
 */
public final class MapToLiveGamesFunction<T, R> implements Function<T, R> {

    public final DateModel session;

    public MapToLiveGamesFunction(DateModel dateModel) {
        this.session = dateModel;
    }

    @Override
    public Object apply(Object obj) {
        List<GameSummary> list2 = (List<GameSummary>) obj;
        String str = a0.c.b.a.a(-14335571279638L);
        if (list2 == null) {
            c0.p.c.h.e(str);
            throw null;
        }
        // The output is sized to the input, so an empty input gives an empty list; a null input is
        // rejected before the loop.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
        for (GameSummary gameSummary : list2) {
            DateModel dateModel = this.session;
            // A null session date fails only on the first element, so an empty list passes without
            // one.
            Intrinsics.checkExpressionValueIsNotNull(dateModel, a0.c.b.a.a(-14374225985302L));
            arrayList.add(new SelviTorGame(gameSummary, dateModel));
        }
        return arrayList;
    }
}
