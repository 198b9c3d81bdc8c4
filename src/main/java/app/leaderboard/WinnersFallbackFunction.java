/*
 * Second step of the live-winners chain. If the first game's winners list is empty and more than
 * one live game was loaded, it switches the shared id box to the second game and requests that
 * game's winners. Otherwise it passes the received list on unchanged. PrizesFunction reads the
 * same id box next, so the prizes are loaded for the game whose winners are shown.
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

public final class WinnersFallbackFunction<T, R> implements Function {
    public final Ref.ObjectRef listRef;
    public final Ref.ObjectRef integerRef;
    public final AnswerEncoder idMapper;
    public final User sessionManager;

    @Override
    public Object apply(Object o) {
        List users = (List) o;
        if (users == null) {
            c0.p.c.h.e("users");
            throw null;
        } else if (users.isEmpty()) {
            List games = (List) this.listRef.element;
            if ((games != null ? games.size() : 0) > 1) {
                // No winners yet: load the winners of the second game in the list
                List gameList = (List) this.listRef.element;
                GameDetails secondGame;
                Tournament game;
                Integer gameId;
                // get(1) is in bounds because the size was checked above; the id is null when that
                // entry or its game is missing.
                if (gameList != null && (secondGame = (GameDetails) gameList.get(1)) != null && (game = secondGame.getGame()) != null) {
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

                String filter = this.idMapper.encode(String.valueOf((Integer) integerRef.element));
                return service.getLiveGameWinners(new GameRequest2(token, filter, null, 4));
            }
        }

        // Wraps the list so both branches return a source; single(users) emits the one list, or
        // the same list as a default if nothing came.
        ListCallable callable = new ListCallable<>(users);
        io.reactivex.Observable source = io.reactivex.Observable.fromCallable(callable);
        return source.single(users);
    }

    public WinnersFallbackFunction(Ref.ObjectRef listRef, Ref.ObjectRef integerRef, AnswerEncoder idMapper, LeaderboardViewModel viewModel, User sessionManager) {
        this.listRef = listRef;
        this.integerRef = integerRef;
        this.idMapper = idMapper;
        this.sessionManager = sessionManager;
    }
}
