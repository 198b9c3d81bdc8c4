/*
 * On each invite Result, passes three new handlers to Result.dispatch: InviteSendHandler and
 * InviteDoneHandler take a Boolean, and InviteErrorHandler takes the error String.
 */
package app.challenge.invite;

import androidx.lifecycle.Observer;
import app.ui.image.Result;

import com.dalvinor.winquik.ui.main.challenge.invite.ChallengeInviteActivity;

public final class InviteStateObserver<T> implements Observer {
    public final ChallengeInviteActivity activity;

    @Override
    public void onChanged(Object o) {
        ((Result)o).dispatch(new InviteSendHandler(this), new InviteErrorHandler(this), new InviteDoneHandler(this));
    }

    public InviteStateObserver(ChallengeInviteActivity activity) {
        this.activity = activity;
    }
}
