/*
 * Action behind the empty-friends placeholder. It selects the profile menu item on the main screen
 * and shows a ProfileFragment whose arguments set "select_tab_add_friends" to true.
 */
package app.challenge;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.friend.ui.ProfileFragment;

import com.dalvinor.winquik.ui.main.MainActivity;
import com.winquikapp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenAddFriendsAction extends Lambda
    implements Function0
{

    @Override
    public Object invoke()
    {
        Object obj = owner.listFragment.getActivity();
        // If the fragment is detached or hosted by another activity, obj becomes null and the tap
        // does nothing.
        if(!(obj instanceof MainActivity))
            obj = null;
        else
            obj = (MainActivity)obj;
        if(obj != null)
        {
            ((MainActivity) (obj)).setSelectedMenu(R.id.tvProfile);
            Fragment fragment = new ProfileFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("select_tab_add_friends", true);
            fragment.setArguments(bundle);
            ((MainActivity) (obj)).showFragment(fragment);
        }
        return Unit.INSTANCE;
    }

    public final ChallengeListFragment.FriendsObserver owner;

    public OpenAddFriendsAction(ChallengeListFragment.FriendsObserver friendsobserver)
    {
        super(0);
        owner = friendsobserver;
    }
}
