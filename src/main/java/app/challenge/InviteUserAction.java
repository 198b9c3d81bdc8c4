/*
 * Opens ChallengeInviteActivity for a friend picked from the friends list. The user goes in as a
 * Parcelable extra under "user_invite_ext", and the activity is started from the list fragment
 * reached through the owning FriendsObserver.
 */
package app.challenge;

import android.content.Intent;

import app.model.User;

import com.dalvinor.winquik.ui.main.challenge.invite.ChallengeInviteActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InviteUserAction extends Lambda
    implements Function1
{

    @Override
    public Object invoke(Object obj)
    {
        obj = (User)obj;
        // A null user ends with an exception before any intent is built.
        if(obj == null)
        {
            c0.p.c.h.e("user");
            throw null;
        }
        Intent intent = new Intent(owner.listFragment.getContext(), ChallengeInviteActivity.class);
        intent.putExtra("user_invite_ext", ((android.os.Parcelable) (obj)));
        owner.listFragment.startActivity(intent);
        return Unit.INSTANCE;
    }

    public final ChallengeListFragment.FriendsObserver owner;

    public InviteUserAction(ChallengeListFragment.FriendsObserver friendsobserver)
    {
        super(1);
        owner = friendsobserver;
    }
}
