/*
 * After an ErrorResponse arrives, apply uses it only for a null check. It returns a new chain
 * built by passing 600 milliseconds to k and a DelayedAnswersMapper to d, which reads this
 * mapper's user, game id and question id.
 */
package app.velnovik;

import app.model.User;
import app.response.ErrorResponse;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public final class DelayedAnswersFetchMapper<T, R> implements Function {
    public final int $gameId;
    public final int $questionId;
    public final User $session;

    public DelayedAnswersFetchMapper(long j, User user, int gameId, int questionId) {
        this.$session = user;
        this.$gameId = gameId;
        this.$questionId = questionId;
    }

    @Override // Function
    public final Object apply(Object obj) {
        ErrorResponse errorResponse = (ErrorResponse) obj;
        if (errorResponse == null) {
            c0.p.c.h.e(a0.c.b.a.a(-5956090085142L));
            throw null;
        }
        return a0.e.k.k(600L, TimeUnit.MILLISECONDS).d(new DelayedAnswersMapper<>(this));
    }
}
