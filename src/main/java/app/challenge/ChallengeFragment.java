/*
 * Builds two list tabs in a ViewPager, then observes the view model's selected user with
 * ChallengeCallback. The search button shows SearchOpponentDialog, kept in loadingDialog, and then
 * asks the server for an opponent with the saved user's token. The answer reaches the view model
 * through UserLoadedConsumer or UserErrorConsumer, and the callback turns it into a profile dialog
 * or an error. The request's Disposable is kept in the view model's disposables.
 */
package app.challenge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseFragment;
import app.base.TabPagerAdapter;
import app.prefs.UserPrefs;
import app.remote.ApiClient;

import com.google.android.material.tabs.TabLayout;
import com.winquikapp.R;

/**
 * The challenges screen of the main drawer: the user's challenges and the friends to challenge, two
 * tabs of {@link ChallengeListFragment} ("type" "challenge" and "friends"), and the search for an
 * opponent, whose profile dialog opens once the server has picked one.
 */
public final class ChallengeFragment extends BaseFragment {
    private TabPagerAdapter adapter;
    private ChallengeViewModel viewModel;
    /** Shown while a user's profile loads; OpenUserDialogTask hides it. */
    public androidx.fragment.app.DialogFragment loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_challenge, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager is used because the tabs are nested in this fragment and must
        // follow its lifecycle.
        adapter = new TabPagerAdapter(getChildFragmentManager());
        // Tab order matters: refreshList treats index 0 as the challenges list.
        adapter.addFragment(list("challenge"), getString(R.string.challenges));
        adapter.addFragment(list("friends"), getString(R.string.friends));
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        ((TabLayout) view.findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
        // Scoped to this fragment, so the view model and its selected user outlive a recreated
        // view.
        viewModel = new ViewModelProvider(this).get(ChallengeViewModel.class);
        // Tied to the view lifecycle, so the callback stops when the view is destroyed and is not
        // registered twice when the view is recreated.
        viewModel.getSelectedUser().observe(getViewLifecycleOwner(), new ChallengeCallback(this));
        view.findViewById(R.id.btnSearchOpponent).setOnClickListener(button -> searchOpponent());
    }

    /** Shows the search dialog and asks the server for an opponent, who becomes the selected user. */
    private void searchOpponent() {
        // Assigned before the request starts, so ChallengeCallback can dismiss this dialog when an
        // error comes back.
        loadingDialog = new SearchOpponentDialog();
        loadingDialog.show(getChildFragmentManager(), "");
        // Sends the saved user's token with the opponent request.
        String token = UserPrefs.loadUser(requireContext()).getToken();
        // j sets where the request is subscribed and f moves the result to the main thread before
        // either consumer runs; adding the Disposable to the view model's disposables lets the
        // request be cancelled along with them.
        viewModel.disposables.add(ApiClient.service.searchOpponent(token).j(a0.e.s.a.b).f(a0.e.n.a.a.a())
                .h(new UserLoadedConsumer<>(viewModel), new UserErrorConsumer<>(viewModel)));
    }

    /** Loads the challenges again, when their tab is showing. */
    public void refreshList() {
        // A null adapter means onViewCreated has not run yet, so there is nothing to refresh.
        ChallengeListFragment challenges = adapter == null ? null : (ChallengeListFragment) adapter.getFragment(0);
        // Only a resumed challenges list reloads; otherwise the list is left as it is.
        if (challenges != null && challenges.isResumed()) {
            challenges.loadChallenges();
        }
    }

    /**
     * The "type" argument tells ChallengeListFragment which list to show, and keeping it in the
     * arguments Bundle preserves it when the fragment is recreated.
     */
    private static ChallengeListFragment list(String type) {
        ChallengeListFragment fragment = new ChallengeListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        fragment.setArguments(arguments);
        return fragment;
    }
}
