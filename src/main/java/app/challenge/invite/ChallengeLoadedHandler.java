/*
 * First handler that ChallengeStateObserver passes to Result.dispatch. Given the loaded
 * UserResponse, it reveals the content container, hides progress, stores the response's user on
 * the activity and binds the challenge carried by the launching intent.
 */
package app.challenge.invite;

import android.content.Intent;
import android.widget.LinearLayout;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.main.challenge.invite.ChallengeInviteActivity;
import com.winquikapp.R;

import app.model.Challenge;
import app.response.UserResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChallengeLoadedHandler extends Lambda implements Function1 {
    public final ChallengeStateObserver owner;

    @Override
    public Object invoke(Object o) {
        UserResponse it = (UserResponse)o;
        LinearLayout container = (LinearLayout)this.owner.activity.findCachedViewById(R.id.llContainer);
        ApiInterface.ViewExtensions.show(container);
        this.owner.activity.showProgress(false);
        // The user is stored before bindChallenge runs, so the activity already holds it while the
        // challenge is bound.
        this.owner.activity.user = it.getUser();
        ChallengeInviteActivity activity = this.owner.activity;
        Intent intent = activity.getIntent();
        // If the intent or the challenge_ext extra is missing, bindChallenge receives null.
        activity.bindChallenge(intent != null ? (Challenge)intent.getParcelableExtra("challenge_ext") : null);
        return Unit.INSTANCE;
    }

    public ChallengeLoadedHandler(ChallengeStateObserver owner) {
        super(1);
        this.owner = owner;
    }
}
