/*
 * RxJava step that receives the questions list and requests the prizes for the stored count, sent
 * as decimal text with the user's token. It hands that reply a PrizeListMapper holding the
 * questions, so the prizes come paired with the question count.
 */
package app.chat.ui.winner;

import app.model.User;
import app.remote.ApiClient;

import com.dalvinor.winquik.data.remote.ApiInterface;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Objects;

public final class PrizesFetchFunction<T, R> implements Function {
    public final User user;
    public final int count;

    @Override
    public Object apply(Object o) {
        List questions = (List) o;
        ApiInterface api = ApiClient.service;
        String token = this.user.getToken();
        Objects.requireNonNull(token);
        return api.getPrizes(token, String.valueOf(this.count)).e(new PrizeListMapper<>(questions));
    }

    public PrizesFetchFunction(User user, int count) {
        this.user = user;
        this.count = count;
    }
}
