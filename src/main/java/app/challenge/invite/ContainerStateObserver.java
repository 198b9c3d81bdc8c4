/*
 * On each change, passes three handlers to Result.dispatch: ContainerFailureHandler for the error
 * String, and two unnamed.IndexedCallback instances built with indices 0 and 1, all owned by this
 * observer.
 */
package app.challenge.invite;

import androidx.lifecycle.Observer;
import app.ui.image.Result;

import com.dalvinor.winquik.ui.main.challenge.invite.ChallengeInviteActivity;

public final class ContainerStateObserver<T> implements Observer {
    public final ChallengeInviteActivity activity;

    @Override
    public void onChanged(Object o) {
        ((Result)o).dispatch(new unnamed.IndexedCallback(0, this), new ContainerFailureHandler(this), new unnamed.IndexedCallback(1, this));
    }

    public ContainerStateObserver(ChallengeInviteActivity activity) {
        this.activity = activity;
    }
}
