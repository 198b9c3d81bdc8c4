/*
 * RxJava step that takes a DateModel, stores it in a holder it shares with
 * QuestionsRequestFunction, and returns the getLiveGame request for the stored game id. The date
 * is not sent with this request, and the holder is the only way it reaches the later step.
 */
package app.chat.ui.winner;

import app.model.User;
import app.remote.ApiClient;
import app.remote.request.DateModel;

import com.dalvinor.winquik.data.remote.ApiInterface;
import io.reactivex.functions.Function;

import java.util.Objects;
import kotlin.jvm.internal.Ref;

public final class LiveGameFetchFunction<T, R> implements Function {
    public final Ref.ObjectRef holder;
    public final User user;
    public final int gameId;

    @Override
    public Object apply(Object o1) {
        DateModel it = (DateModel) o1;
        // This must run before QuestionsRequestFunction reads holder.element.
        this.holder.element = it;
        ApiInterface api = ApiClient.service;
        String token = this.user.getToken();
        // A user without a token throws NullPointerException here, so no request is built.
        Objects.requireNonNull(token);
        return api.getLiveGame(token, this.gameId);
    }

    public LiveGameFetchFunction(Ref.ObjectRef holder, User user, int gid) {
        this.holder = holder;
        this.user = user;
        this.gameId = gid;
    }
}
