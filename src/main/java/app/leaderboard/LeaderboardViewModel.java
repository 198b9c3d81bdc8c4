package app.leaderboard;

import android.app.Application;

import app.base.AuthViewModel;
import app.ui.image.Result;

public final class LeaderboardViewModel extends AuthViewModel {
    /**
     * Every consumer above posts its success or error result here, so all observers share a single
     * stream.
     */
    public final y.q.p<Result<Object>> resultLiveData = new y.q.p<>();

    public LeaderboardViewModel(Application application) {
        super(application);
    }
}
