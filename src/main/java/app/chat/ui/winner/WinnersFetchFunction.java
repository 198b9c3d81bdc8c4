/*
 * RxJava step that ignores its input and requests the live game winners for the stored game id. It
 * sends the user's token, the game id encoded by the view model's cipher, and the user's id, which
 * loadWinners leaves out.
 */
package app.chat.ui.winner;

import app.model.User;
import app.remote.ApiClient;
import app.remote.request.GameRequest2;

import com.dalvinor.winquik.data.remote.ApiInterface;
import io.reactivex.functions.Function;

import java.util.Objects;

public final class WinnersFetchFunction<T, R> implements Function {
    public final LiveGameViewModel viewModel;
    public final User user;
    public final int gameId;

    @Override
    public Object apply(Object it) {
        ApiInterface api = ApiClient.service;
        User currentUser = this.user;
        String token;
        if (currentUser != null) {
            token = currentUser.getToken();
        } else {
            token = null;
        }
        // With no user or token this throws NullPointerException before getId is reached.
        Objects.requireNonNull(token);
        String encodedId = this.viewModel.cipher.encode(String.valueOf(this.gameId));
        Integer userId = this.user.getId();
        return api.getLiveGameWinners(new GameRequest2(token, encodedId, userId)).l();
    }

    public WinnersFetchFunction(LiveGameViewModel viewModel, User user, int gid) {
        this.viewModel = viewModel;
        this.user = user;
        this.gameId = gid;
    }
}
