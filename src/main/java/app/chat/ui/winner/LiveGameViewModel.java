/*
 * Android ViewModel that exposes winner, live game and prize results as LiveData of Result
 * objects, each holding a status, data and message. loadWinners posts LOADING and reads the saved
 * user from shared preferences. It then sends the encoded game id and posts SUCCESS with the list
 * or ERROR with a message. finishGame reports the game as finished and only logs the outcome. Both
 * methods store what their chain returns in the inherited disposable field, so each call replaces
 * the value the last one stored.
 */
package app.chat.ui.winner;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.base.AuthViewModel;
import app.util.AnswerEncoder;
import app.model.User;
import app.remote.ApiClient;
import app.remote.request.GameRequest2;
import app.response.QuestionAndPrizesResult;
import app.ui.image.Result;
import app.ui.image.Status2;

import com.dalvinor.winquik.data.remote.ApiInterface;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import util.Helpers;
import androidx.lifecycle.MutableLiveData;

public final class LiveGameViewModel extends AuthViewModel {
    /**
     * Written only by loadWinners: LOADING first, then SUCCESS with the winners list or ERROR with
     * a message.
     */
    public final MutableLiveData<Result<Object>> winnersState;
    /**
     * Not written by this class's own methods; WinnersSuccessConsumer and WinnersErrorConsumer
     * post to it.
     */
    public final MutableLiveData<Result<Object>> liveGameState;
    /**
     * Filled by PrizesSuccessConsumer and PrizesErrorConsumer, and a prize success goes on to call
     * loadWinners.
     */
    public final MutableLiveData<Result<QuestionAndPrizesResult>> prizesState;
    /**
     * Encodes game ids before they are sent, both here and in WinnersFetchFunction.
     */
    public final AnswerEncoder cipher;

    public final void loadWinners(final int gameId) {
        this.winnersState.postValue(new Result<>(Status2.LOADING, null, null));
        Context context = this.context;
        Context applicationContext;
        SharedPreferences sharedPreferences;
        // Without a context there are no preferences, and the user lookup gets null instead of
        // JSON.
        if (context != null && (applicationContext = context.getApplicationContext()) != null) {
            // Mode 0 is Context.MODE_PRIVATE, and the user is read as JSON stored under the key
            // USER.
            sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
        } else {
            sharedPreferences = null;
        }
        final User user = (User) Helpers.fromJson(
                sharedPreferences != null ? sharedPreferences.getString("USER", "") : null, User.class);
        // The chain starts from a random whole number from 0 to 3 paired with
        // TimeUnit.MILLISECONDS, and what it returns replaces the value in disposable.
        this.disposable = a0.e.e.i(new Random().nextInt(4), TimeUnit.MILLISECONDS).b(new Function() {

            @Override
            public Object apply(Object it) {
                ApiInterface api = ApiClient.service;
                String token;
                if (user != null) {
                    token = user.getToken();
                } else {
                    token = null;
                }
                // With no stored user or token this throws NullPointerException, and the winners
                // request is never built.
                Objects.requireNonNull(token);
                // The game id is sent as cipher.encode of its decimal text, not as the raw number.
                String encodedId = LiveGameViewModel.this.cipher.encode(String.valueOf(gameId));
                // The third request argument is left at its default value
                return api.getLiveGameWinners(new GameRequest2(token, encodedId, null, 4)).l();
            }
        }).h(a0.e.s.a.b).d(a0.e.n.a.a.a()).e(3L).f(new Consumer() {

            @Override
            public void accept(Object o) {
                List it = (List) o;
                // The list is posted unchanged, and postValue allows this callback to run off the
                // main thread.
                LiveGameViewModel.this.winnersState.postValue(new Result<>(Status2.SUCCESS, it, null));
            }
        }, new Consumer() {

            @Override
            public void accept(Object o) {
                Throwable error = (Throwable) o;
                MutableLiveData state = LiveGameViewModel.this.winnersState;
                // getErrorMessage is inherited, and a null message throws here instead of posting
                // ERROR.
                String message = LiveGameViewModel.this.getErrorMessage(error);
                Objects.requireNonNull(message);
                state.postValue(new Result<>(Status2.ERROR, null, message));
            }
        }, a0.e.r.b.a.b, a0.e.r.b.a.c_4);
    }

    public final void finishGame(int gameId) {
        Context context = this.context;
        Context applicationContext;
        SharedPreferences sharedPreferences;
        if (context != null && (applicationContext = context.getApplicationContext()) != null) {
            sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
        } else {
            sharedPreferences = null;
        }
        User user = (User) Helpers.fromJson(
                sharedPreferences != null ? sharedPreferences.getString("USER", "") : null, User.class);
        String token = null;
        if (user != null) {
            token = user.getToken();
        }
        // A missing user or token sends an empty token rather than throwing as loadWinners does.
        // Success and error are only logged, so no LiveData changes.
        this.disposable = ApiClient.service.finishLiveUserGame(token != null ? token : "", gameId)
                .j(a0.e.s.a.b).f(a0.e.n.a.a.a()).h(FinishLogSuccess.INSTANCE, FinishLogError.INSTANCE);
    }

    public LiveGameViewModel(Application app) {
        super(app);
        this.winnersState = new MutableLiveData<>();
        this.liveGameState = new MutableLiveData<>();
        this.prizesState = new MutableLiveData<>();
        this.cipher = new AnswerEncoder();
    }
}
