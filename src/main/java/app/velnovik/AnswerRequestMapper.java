/*
 * Turns a server time into a question request for a tournament. apply saves the time on the view
 * model and builds a code from it with the user and tournament. It then returns the getQuestions5
 * call for the user's token, that code and the tournament id.
 */
package app.velnovik;

import app.model.Tournament;
import app.model.User;
import app.remote.ApiClient;
import app.remote.request.DateModel;
import app.remote.request.GameCodeRequest;
import com.dalvinor.winquik.data.remote.ApiInterface;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerRequestMapper<T, R> implements Function {
    public final Tournament $gameState;
    public final User $session;
    public final LiveGameViewModel viewModel;

    public AnswerRequestMapper(LiveGameViewModel liveGameViewModel, User user, Tournament tournament) {
        this.viewModel = liveGameViewModel;
        this.$session = user;
        this.$gameState = tournament;
    }

    @Override // Function
    public final Object apply(Object obj) {
        DateModel dateModel = (DateModel) obj;
        // A null time ends here: the check call runs, then throw null.
        if (dateModel == null) {
            c0.p.c.h.e(a0.c.b.a.a(-7618242428694L));
            throw null;
        }
        // Stored before the request, so the view model holds the time the code was built from.
        this.viewModel.serverTime = dateModel;
        String buildCode = LiveGameViewModel.buildCode(this.viewModel, dateModel, this.$session, this.$gameState);
        ApiInterface service = ApiClient.service;
        String token = this.$session.getToken();
        if (token != null) {
            // The tournament id is sent as its decimal string, e.g. 42 becomes "42".
            return service.getQuestions5(new GameCodeRequest(token, buildCode, String.valueOf(this.$gameState.getId()))).j(a0.e.s.a.b).f(a0.e.n.a.a.a());
        }
        // A null token aborts with a NullPointerException instead of sending a request.
        Intrinsics.throwNpe();
        throw null;
    }
}
