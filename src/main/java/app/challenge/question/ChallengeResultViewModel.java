/*
 * View model for a challenge's question round. It fetches the questions through a two-step server
 * call, reports progress to questionsLiveData, and fires an eraser-use call whose result it does
 * not track. Both requests need the user's token from UserPrefs. resultLiveData is filled by
 * ResultSuccessConsumer and ResultErrorConsumer.
 */
package app.challenge.question;

import android.app.Application;

import app.base.AuthViewModel;
import app.model.Challenge;
import app.model.Question;
import app.model.User;
import app.prefs.UserPrefs;
import app.remote.ApiClient;
import app.remote.request.DateModel;
import app.remote.request.GameIdRequest;
import app.ui.image.Result;
import app.ui.image.Status2;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

public final class ChallengeResultViewModel extends AuthViewModel {
    /**
     * Server time from the latest questions request. QuestionsRequestFunction writes it before
     * building the questions call; it stays null until then.
     */
    public DateModel lastResponse;
    public final MutableLiveData<Result<List<Question>>> questionsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Result<Object>> resultLiveData = new MutableLiveData<>();

    public ChallengeResultViewModel(Application application) {
        super(application);
        if (application == null) {
            c0.p.c.h.e("application");
            throw null;
        }
    }

    /**
     * Loads the challenge's questions: the server's time first, from which QuestionsRequestFunction
     * builds the game code of the questions request; the list or the error reaches
     * questionsLiveData.
     */
    @SuppressWarnings("unchecked")
    public final void getQuestions(Challenge challenge) {
        User user = UserPrefs.loadUser(getContext());
        String token = user != null ? user.getToken() : null;
        // Without a stored user or token, no request is sent; an ERROR Result with
        // getErrorMessage(null) is posted instead.
        if (token == null) {
            questionsLiveData.postValue(new Result<>(Status2.ERROR, null, getErrorMessage(null)));
            return;
        }
        // LOADING is posted first, so observers see it until ListSuccessConsumer or
        // ListErrorConsumer posts the outcome.
        questionsLiveData.postValue(new Result<>(Status2.LOADING, null, null));
        Function<DateModel, SingleSource<List<Question>>> questionsRequest =
                (Function) new QuestionsRequestFunction<>(this, user, challenge);
        // The new subscription is stored in disposable, overwriting any earlier one held there.
        this.disposable = ApiClient.service.getCurrentTime(new GameIdRequest(token, null))
                .j(a0.e.s.a.b)
                .d(questionsRequest)
                .f(a0.e.n.a.a.a())
                .h(new ListSuccessConsumer<>(this), new ListErrorConsumer<>(this));
    }

    /** Tells the server that the player used one eraser; the answer is not waited for. */
    public final void useEraser() {
        User user = UserPrefs.loadUser(getContext());
        if (user != null && user.getToken() != null) {
            getDisposables().add(ApiClient.service.useEraser(user.getToken())
                    .j(a0.e.s.a.b)
                    .h(NoopConsumer.instance, NoopErrorConsumer.instance));
        }
    }
}
