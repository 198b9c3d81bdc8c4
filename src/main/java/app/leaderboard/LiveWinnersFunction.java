/*
 * First step after the live games arrive. It records the games list and the first game's id in the
 * shared Ref boxes, then requests that game's winners. WinnersFallbackFunction later reads the
 * list to reach the second game, and PrizesFunction reads the id box to load prizes for whichever
 * game was used. Both boxes must therefore be filled here before those steps run.
 */
package app.leaderboard;

import app.model.Tournament;
import app.model.User;
import app.remote.ApiClient;
import app.remote.request.GameRequest2;
import app.response.GameDetails;
import app.util.AnswerEncoder;

import com.dalvinor.winquik.data.remote.ApiInterface;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LiveWinnersFunction<T, R> implements Function {
    public final Ref.ObjectRef listRef;
    public final Ref.ObjectRef integerRef;
    public final AnswerEncoder idMapper;
    public final User sessionManager;

    @Override
    public Object apply(Object o) {
        List t = (List) o;
        if (t == null) {
            c0.p.c.h.e("t");
            throw null;
        } else {
            listRef.element = t;
            // An empty list, or a first entry without a game, leaves the id null.
            GameDetails firstGame = (GameDetails) (t.isEmpty() ? null : t.get(0));
            Tournament game;
            Integer gameId;
            if (firstGame != null && (game = firstGame.getGame()) != null) {
                gameId = game.getId();
            } else {
                gameId = null;
            }
            integerRef.element = gameId;
            Objects.requireNonNull(ApiClient.Companion);
            ApiInterface service = ApiClient.service;
            String token = this.sessionManager.getToken();
            if (token == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // The id is turned into text (42 becomes "42") and passed through idMapper.encode
            // before it goes into the request.
            String filter = this.idMapper.encode(String.valueOf((Integer) integerRef.element));
            return service.getLiveGameWinners(new GameRequest2(token, filter, null, 4));
        }
    }

    public LiveWinnersFunction(Ref.ObjectRef listRef, Ref.ObjectRef integerRef, AnswerEncoder idMapper, LeaderboardViewModel viewModel, User sessionManager) {
        this.listRef = listRef;
        this.integerRef = integerRef;
        this.idMapper = idMapper;
        this.sessionManager = sessionManager;
    }
}
