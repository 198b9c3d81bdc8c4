/*
 * On each challenge Result, passes three new handlers to Result.dispatch. ChallengeLoadedHandler
 * and ChallengeDoneHandler take the UserResponse, and ContainerMessageHandler takes an error
 * String.
 */
package app.challenge.invite;

import androidx.lifecycle.Observer;
import app.ui.image.Result;

import com.dalvinor.winquik.ui.main.challenge.invite.ChallengeInviteActivity;

public final class ChallengeStateObserver<T> implements Observer {
    public final ChallengeInviteActivity activity;

    @Override
    public void onChanged(Object o) {
        ((Result)o).dispatch(new ChallengeLoadedHandler(this), new ContainerMessageHandler(this), new ChallengeDoneHandler(this));
    }

    public ChallengeStateObserver(ChallengeInviteActivity activity) {
        this.activity = activity;
    }
}
