/*
 * Sends one answer once a server time arrives. apply records the time on the view model, then
 * builds a SubmitGameAnswerRequest. Every field except the token is turned into a string and
 * passed through the view model's encoder. The last field is an answer code built from the time,
 * user, choice and game time.
 */
package app.velnovik;

import app.model.User;
import app.remote.ApiClient;
import app.remote.request.DateModel;
import app.remote.request.SubmitGameAnswerRequest;
import com.dalvinor.winquik.data.remote.ApiInterface;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerSubmitMapper<T, R> implements Function {
    public final int $choice;
    public final long $elapsed;
    public final int $gameTime;
    public final Integer $productId;
    public final User $session;
    public final LiveGameViewModel viewModel;

    /**
     * All values are captured here; apply only reads them.
     */
    public AnswerSubmitMapper(LiveGameViewModel liveGameViewModel, User user, Integer productId, long elapsed, int choice, int gameTime) {
        this.viewModel = liveGameViewModel;
        this.$session = user;
        this.$productId = productId;
        this.$elapsed = elapsed;
        this.$choice = choice;
        this.$gameTime = gameTime;
    }

    @Override // Function
    public final Object apply(Object obj) {
        DateModel dateModel = (DateModel) obj;
        if (dateModel == null) {
            c0.p.c.h.e(a0.c.b.a.a(-5930320281366L));
            throw null;
        }
        this.viewModel.serverTime = dateModel;
        ApiInterface service = ApiClient.service;
        String token = this.$session.getToken();
        if (token != null) {
            // A null product id is sent as null instead of being encoded.
            Integer num = this.$productId;
            if (this.viewModel.serverTime == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Numbers are encoded from their decimal text, e.g. an elapsed value of 3500 is
            // encoded as "3500". The argument order is token, product id, elapsed, choice, game
            // time, answer code.
            return service.doAnswerQuestion5(new SubmitGameAnswerRequest(token, num != null ? this.viewModel.encoder.encode(String.valueOf(num.intValue())) : null, this.viewModel.encoder.encode(String.valueOf(this.$elapsed)), this.viewModel.encoder.encode(String.valueOf(this.$choice)), this.viewModel.encoder.encode(String.valueOf(this.$gameTime)), this.viewModel.encoder.encode(this.viewModel.buildAnswerCode(this.viewModel.serverTime, this.$session, this.$choice, this.$gameTime))));
        }
        // A null token throws NullPointerException, and no answer is sent.
        Intrinsics.throwNpe();
        throw null;
    }
}
