/*
 * Profile screen that shows the user's name and avatar above three tabbed friend lists. View
 * lookups go through an id-to-view map that is filled lazily and emptied when the view is
 * destroyed. The view model is created on first access, scoped to this fragment. onViewCreated
 * asks it to refresh, onResume asks it to load the cached user, and its user LiveData rewrites the
 * header whenever a value arrives.
 */
package app.friend.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.base.TabPagerAdapter;
import app.profile.edit.callbacks.ProfileViewModel;
import app.model.User;

import com.google.android.material.tabs.TabLayout;
import com.winquikapp.R;

import java.util.HashMap;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelProvider;

public final class ProfileFragment extends Fragment {

    /**
     * Keys are boxed view ids; stays null until the first findCachedView call.
     */
    public HashMap viewCache;

    /**
     * Built on the first getViewModel() call through ProfileViewModelInit and reused afterwards.
     */
    public final Lazy viewModel = LazyKt.lazy(new ProfileViewModelInit());

    public final ProfileViewModel getViewModel() {
        return (ProfileViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so clearing keeps a recreated view from
        // receiving stale references.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the activities the header icons open.
        getViewModel().loadCachedUser();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        androidx.fragment.app.FragmentManager childFragmentManager = getChildFragmentManager();
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(childFragmentManager);
        // Insertion order fixes the page indices: Friends 0, Pending 1, Add Friends 2. The
        // tab-selection check below relies on this order.
        tabPagerAdapter.addFragment(FriendListFragment.newInstance("Friends"), "Friends");
        tabPagerAdapter.addFragment(FriendListFragment.newInstance("Pending"), "Pending");
        tabPagerAdapter.addFragment(FriendListFragment.newInstance("Invite"), "Add Friends");
        ViewPager viewPager = (ViewPager) findCachedView(R.id.viewPager);
        viewPager.setAdapter(tabPagerAdapter);
        ((TabLayout) findCachedView(R.id.tabLayout)).setupWithViewPager((ViewPager) findCachedView(R.id.viewPager));
        ViewPager viewPager2 = (ViewPager) findCachedView(R.id.viewPager);
        viewPager2.setOffscreenPageLimit(0);
        ((ImageView) findCachedView(R.id.ivEdit)).setOnClickListener(new ProfileClickListener(0, this));
        ((ImageView) findCachedView(R.id.ivPaypal)).setOnClickListener(new ProfileClickListener(1, this));
        getViewModel().refreshProfile();
        // Arguments may be absent, and a missing key reads as false, so the first tab stays
        // selected by default.
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getBoolean("select_tab_add_friends", false)) {
            ViewPager viewPager3 = (ViewPager) findCachedView(R.id.viewPager);
            // Index 2 is the Add Friends page, added third above.
            viewPager3.setCurrentItem(2);
        }
        // Tying the observer to the view lifecycle stops updates after onDestroyView. Without
        // that, findCachedView would return null and setText would throw.
        getViewModel().userLiveData.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                User it = (User) value;
                ProfileFragment profileFragment = ProfileFragment.this;
                TextView textView = (TextView) profileFragment.findCachedView(R.id.tvUserName);
                textView.setText(it.getName());
                c.e.a.h requestManager = c.e.a.b.f((ImageView) profileFragment.findCachedView(R.id.ivProfile));
                Object avatarUrl = it.getAvatarUrl();
                // Falls back to the placeholder drawable when the user has no avatar
                ((c.e.a.g) ((c.e.a.g) requestManager.o(avatarUrl == null ? Integer.valueOf(R.drawable.placeholder_user) : avatarUrl)
                        .m(R.drawable.placeholder_user)).c())
                        .B((ImageView) profileFragment.findCachedView(R.id.ivProfile));
            }
        });
    }

    /**
     * Returns the view with this id under the fragment's root and caches it. With no root view, it
     * returns null and caches nothing. A failed findViewById stores null, so the next call for
     * that id searches again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            cached = view.findViewById(id);
            this.viewCache.put(id, cached);
        }
        return cached;
    }

    final class ProfileViewModelInit extends Lambda<ProfileViewModel> implements Function0<ProfileViewModel> {
        ProfileViewModelInit() {
            super(0);
        }

        @Override
        public ProfileViewModel invoke() {
            // Scoping the provider to this fragment gives each fragment instance its own
            // ProfileViewModel, which survives configuration changes.
            return (ProfileViewModel) new ViewModelProvider(ProfileFragment.this).get(ProfileViewModel.class);
        }
    }
}
