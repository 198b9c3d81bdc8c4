package app.challenge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.base.BaseFragment;
import app.base.TabPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.winquikapp.R;

/**
 * The challenges screen of the main drawer: the user's challenges and the friends to challenge, two
 * tabs of {@link ChallengeListFragment} ("type" "challenge" and "friends").
 */
public final class ChallengeFragment extends BaseFragment {
    private TabPagerAdapter adapter;
    /** Shown while a user's profile loads; OpenUserDialogTask hides it. */
    public androidx.fragment.app.DialogFragment loadingDialog;

    @Override
    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_challenge, container, false);
    }

    @Override
    public void X(View view, Bundle savedInstanceState) {
        super.X(view, savedInstanceState);
        adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(list("challenge"), getString(R.string.challenges));
        adapter.addFragment(list("friends"), getString(R.string.friends));
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        ((TabLayout) view.findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }

    /** Loads the challenges again, when their tab is showing. */
    public void refreshList() {
        ChallengeListFragment challenges = adapter == null ? null : (ChallengeListFragment) adapter.getFragment(0);
        if (challenges != null && challenges.isResumed()) {
            challenges.loadChallenges();
        }
    }

    private static ChallengeListFragment list(String type) {
        ChallengeListFragment fragment = new ChallengeListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        fragment.setArguments(arguments);
        return fragment;
    }
}
