package app.selvitor;

import android.app.Application;

import app.base.AuthViewModel;
import app.model.Tournament;
import app.model.User;
import app.remote.ApiClient;
import app.remote.request.GameIdRequest;
import app.remote.request.SubmitGameAnswerRequest;
import app.ui.image.Status2;
import app.velnovik.LiveGameViewModel;
import app.remote.request.DateModel;
import app.strings.decode.StringDecoder;
import app.ui.image.Result;

import c0.p.c.h;

import androidx.lifecycle.MutableLiveData;

/**
 * Results and status are published on separate streams; dateModel holds the date saved by the
 * enter-game step.
 */
public final class SelviTorViewModel extends AuthViewModel {
    public DateModel dateModel;
    public final MutableLiveData<Result<Object>> results = new MutableLiveData<>();
    public final MutableLiveData<Result<Object>> status = new MutableLiveData<>();

    /** The questions of the game (DozenSortedResultObserver), under the name the screen reads. */
    public final MutableLiveData<Result<Object>> getResultLiveData() {
        return results;
    }

    /** The answers' outcome (DozenStatusObserver), as the screen and the question page name it. */
    public final MutableLiveData<Result<Object>> getStatusLiveData() {
        return status;
    }

    public final MutableLiveData<Result<Object>> getAnswerResult() {
        return status;
    }

    /** The server time saved when the game was entered. */
    public final DateModel getGameState() {
        return dateModel;
    }

    /** Enters the dozen game: the server time, then its questions (DozenEnterGameMapper). */
    public final void loadData(Tournament game) {
        results.postValue(new Result<>(Status2.LOADING, null, null));
        User user = LiveGameViewModel.getUser(context);
        disposable = ApiClient.service.getCurrentTime(new GameIdRequest(user.getAccessToken(), game.getId()))
                .j(a0.e.s.a.b).d(new DozenEnterGameMapper<>(this, user, game)).f(a0.e.n.a.a.a())
                .h(new DozenSortedResultObserver<>(this), new DozenLoadErrorObserver<>(this));
    }

    /** Sends the question with no answer (the user leaves it); the outcome comes to status. */
    public final void answerQuestionSelviTor(int questionId, int gameId) {
        User user = LiveGameViewModel.getUser(context);
        disposable = ApiClient.service.answerQuestionSelviTor(new SubmitGameAnswerRequest(user.getAccessToken(), null, null,
                        String.valueOf(questionId), String.valueOf(gameId), null))
                .j(a0.e.s.a.b).f(a0.e.n.a.a.a()).h(new DozenStatusObserver<>(this), new DozenStatusErrorObserver<>(this));
    }

    public SelviTorViewModel(Application application) {
        super(application);
        String decode = StringDecoder.decode(-5505118519062L);
        // Rejects a null application, but only after the superclass constructor has already
        // received it.
        if (application == null) {
            h.e(decode);
            throw null;
        }
    }
}
