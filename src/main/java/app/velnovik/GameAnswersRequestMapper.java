/*
 * Requests question answers with a token and ids fixed at construction. apply ignores the incoming
 * Long's value and calls getGameQuestionAnswers5 with the token, user id and question id.
 */
package app.velnovik;

import app.remote.ApiClient;
import io.reactivex.functions.Function;

public final class GameAnswersRequestMapper<T, R> implements Function {
    public final int $questionId;
    public final int $userId;
    public final String $userToken;

    public GameAnswersRequestMapper(String userToken, int userId, int questionId) {
        this.$userToken = userToken;
        this.$userId = userId;
        this.$questionId = questionId;
    }

    @Override // Function
    public final Object apply(Object obj) {
        Long l = (Long) obj;
        if (l == null) {
            c0.p.c.h.e(a0.c.b.a.a(-7631127330582L));
            throw null;
        }
        // The ids are sent as decimal strings, in the second and third arguments.
        return ApiClient.service.getGameQuestionAnswers5(this.$userToken, String.valueOf(this.$userId), String.valueOf(this.$questionId));
    }
}
