/*
 * Maps an ErrorResponse to a delayed request for one round's answers. The response is only checked
 * for null and is otherwise ignored. The user, game id and round number kept here are read later
 * by FetchAnswersFunction.
 */
package app.velnovik;

import app.model.User;
import app.response.ErrorResponse;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public final class DelayedFetchFunction<T, R> implements Function {
    /**
     * Supplies the access token for the answers request.
     */
    public final User userIdSource;
    public final int gameId;
    public final int roundNumber;

    public DelayedFetchFunction(long time, User user, int gameId, int roundNumber) {
        this.userIdSource = user;
        this.gameId = gameId;
        this.roundNumber = roundNumber;
    }

    @Override
    public Object apply(Object o) {
        ErrorResponse errorResponse = (ErrorResponse) o;
        String paramName = a0.c.b.a.a(-5994744790806L);
        // A null ErrorResponse never reaches the delay, because the method throws instead.
        if (errorResponse == null) {
            c0.p.c.h.e(paramName);
            throw null;
        }
        // Waits briefly before asking for the answers.
        return a0.e.k.k(600L, TimeUnit.MILLISECONDS).d(new FetchAnswersFunction<>(this));
    }
}
