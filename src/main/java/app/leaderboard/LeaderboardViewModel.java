package app.leaderboard;

import android.app.Application;
import androidx.lifecycle.MutableLiveData;

import app.base.AuthViewModel;
import app.model.User;
import app.prefs.UserPrefs;
import app.remote.ApiClient;
import app.ui.image.Result;
import app.ui.image.Status2;
import app.util.AnswerEncoder;
import kotlin.jvm.internal.Ref;

public final class LeaderboardViewModel extends AuthViewModel {
    /**
     * Every consumer above posts its success or error result here, so all observers share a single
     * stream.
     */
    public final MutableLiveData<Result<Object>> resultLiveData = new MutableLiveData<>();

    public LeaderboardViewModel(Application application) {
        super(application);
    }

    /**
     * The last live game's winners: the live games (latest first), the winners of the latest one,
     * or of the one before it while the latest has none yet, then that game's prizes; the winners
     * are ranked, given the prize of their rank, and the signed-in user is looked up among them.
     */
    public final void getLeaderboard() {
        User user = signedInUser();
        if (user == null) {
            return;
        }
        Ref.ObjectRef games = new Ref.ObjectRef();
        Ref.ObjectRef gameId = new Ref.ObjectRef();
        AnswerEncoder encoder = new AnswerEncoder();
        disposable = ApiClient.service.getLiveGame(user.getToken(), null)
                .d(new LiveWinnersFunction<>(games, gameId, encoder, this, user))
                .d(new WinnersFallbackFunction<>(games, gameId, encoder, this, user))
                .d(new PrizesFunction<>(gameId, this, user))
                .j(a0.e.s.a.b).f(a0.e.n.a.a.a())
                .h(new WinnersRankingConsumer<>(this, user), new WinnersErrorConsumer<>(this, user));
    }

    /** The daily games' ranking of this week or of last week, numbered from 1. */
    public final void getDailyLeaderboard(boolean lastWeek) {
        User user = signedInUser();
        if (user == null) {
            return;
        }
        disposable = ApiClient.service.getDailyLeaderboard(user.getToken(), lastWeek)
                .j(a0.e.s.a.b).f(a0.e.n.a.a.a())
                .h(new RankedPlayersConsumer<>(this), new RankedPlayersErrorConsumer<>(this));
    }

    /** The challenges' ranking of this week or of last week, numbered from 1. */
    public final void getChallengeLeaderboard(boolean lastWeek) {
        User user = signedInUser();
        if (user == null) {
            return;
        }
        disposable = ApiClient.service.getChallengeLeaderboard(user.getToken(), lastWeek)
                .j(a0.e.s.a.b).f(a0.e.n.a.a.a())
                .h(new RankedUsersConsumer<>(this), new RankedUsersErrorConsumer<>(this));
    }

    /** Posts LOADING and gives the cached user; without one, posts the default error instead. */
    private User signedInUser() {
        User user = UserPrefs.loadUser(context);
        if (user == null || user.getToken() == null) {
            resultLiveData.postValue(new Result<>(Status2.ERROR, null, getErrorMessage(null)));
            return null;
        }
        resultLiveData.postValue(new Result<>(Status2.LOADING, null, null));
        return user;
    }
}
