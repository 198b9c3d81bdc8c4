/*
 * Fetches the answers for one game question, using the values held by the
 * DelayedAnswersFetchMapper that created it.
 */
package app.velnovik;

import app.remote.ApiClient;
import com.dalvinor.winquik.data.remote.ApiInterface;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedAnswersMapper<T, R> implements Function {
    /**
     * Source of the session, game id and question id, read through on each apply.
     */
    public final DelayedAnswersFetchMapper parent;

    public DelayedAnswersMapper(DelayedAnswersFetchMapper delayedAnswersFetchMapper) {
        this.parent = delayedAnswersFetchMapper;
    }

    @Override // Function
    public final Object apply(Object obj) {
        Long l = (Long) obj;
        // The Long's value is not used; only a null one stops here.
        if (l == null) {
            c0.p.c.h.e(a0.c.b.a.a(-5943205183254L));
            throw null;
        }
        ApiInterface service = ApiClient.service;
        String token = this.parent.$session.getToken();
        if (token != null) {
            // The ids are sent as decimal strings; a null token falls through to the
            // NullPointerException below.
            return service.getGameQuestionAnswers5(token, String.valueOf(this.parent.$gameId), String.valueOf(this.parent.$questionId));
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
