/*
 * Shows a leaderboard screen whose content depends on the "type" argument. Types 0, 1 and 2 pick
 * the header text and the label of the single tab, and every argument is copied into one nested
 * leaderboard fragment placed in a ViewPager with a TabLayout. The view is inflated in
 * onCreateView. onViewCreated then wires the last-week button, which opens LeaderboardActivity
 * again with SHOW_LAST_WEEK set, and builds the pager. Views come from findCachedViewById, whose
 * map is emptied in onDestroyView, so lookups only find views while a view exists.
 */
package app.leaderboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base.TabPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvinor.winquik.ui.main.leaderboard.LeaderboardActivity;
import com.winquikapp.R;

import java.util.HashMap;

import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LeaderboardFragment extends Fragment {
    /**
     * Maps a view id to the view found for it; created on the first lookup and only emptied, never
     * discarded, in onDestroyView.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater or a missing host activity ends in a thrown exception instead of an
        // inflated view.
        if (inflater == null) {
            c0.p.c.h.e("inflater");
            throw null;
        } else {
            androidx.fragment.app.FragmentActivity activity = getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                FirebaseAnalytics.getInstance(activity).a("leaderboard_view", null);
                // attachToRoot is false because the fragment framework adds the returned view to
                // the container itself.
                return inflater.inflate(R.layout.fragment_leaderboard, container, false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drop the cached views together with the destroyed view
        HashMap cache = this.viewCache;
        // Null when no lookup ran yet. Without clearing, a rebuilt view would be handed views from
        // the destroyed hierarchy.
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            c0.p.c.h.e("view");
            throw null;
        } else {
            Bundle arguments = getArguments();
            // Missing arguments or a missing key count as false; the button's own click below
            // passes true.
            boolean showLastWeek = arguments != null ? arguments.getBoolean("SHOW_LAST_WEEK", false) : false;
            // The cached lookup works here because getView already returns the inflated view
            // during onViewCreated.
            Button lastWeekButton = (Button) findCachedViewById(R.id.btnLastWeek);
            Intrinsics.checkExpressionValueIsNotNull(lastWeekButton, "btnLastWeek");
            arguments = getArguments();
            // Hidden for type 0 and when last week is already shown
            int visibility = View.VISIBLE;
            // The button is gone for type 0 or when this board already shows last week.
            if (arguments != null && arguments.getInt("type") == 0 || showLastWeek) {
                visibility = View.GONE;
            }

            lastWeekButton.setVisibility(visibility);
            ((Button) findCachedViewById(R.id.btnLastWeek)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Fragment fragment = LeaderboardFragment.this;
                    // The new screen gets SHOW_LAST_WEEK true plus the current type.
                    Intent intent = (new Intent(LeaderboardFragment.this.getContext(), LeaderboardActivity.class)).putExtra("SHOW_LAST_WEEK", true);
                    Bundle arguments = LeaderboardFragment.this.getArguments();
                    fragment.startActivity(intent.putExtra("type", arguments != null ? arguments.getInt("type") : null));
                }
            });
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
            // The child fragment manager is used because the pages live inside this fragment and
            // must follow its lifecycle.
            TabPagerAdapter adapter = new TabPagerAdapter(childFragmentManager);
            // A fresh bundle holding a copy of all of this fragment's entries (type,
            // SHOW_LAST_WEEK), so the nested fragment gets the same settings without sharing this
            // Bundle object.
            Bundle bundle = new Bundle();
            arguments = getArguments();
            if (arguments != null) {
                bundle.putAll(arguments);
            }
            // A separate class in app.leaderboard.ui that has the same simple name as this one.
            Fragment leaderboardFragment = new app.leaderboard.ui.LeaderboardFragment();
            leaderboardFragment.setArguments(bundle);
            arguments = getArguments();
            int type;
            // No arguments means type 0, the live-games layout.
            if (arguments != null) {
                type = arguments.getInt("type");
            } else {
                type = 0;
            }

            String title;
            // Only 0, 1 and 2 add a tab; any other type leaves the adapter empty and the header
            // unchanged.
            if (type != 0) {
                if (type == 1) {
                    TextView titleView = (TextView) findCachedViewById(R.id.tvTitle);
                    Intrinsics.checkExpressionValueIsNotNull(titleView, "tvTitle");
                    titleView.setText(getString(R.string.menu_daily_games));
                    title = getString(R.string.menu_daily_games);
                    Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.menu_daily_games)");
                    adapter.addFragment(leaderboardFragment, title);
                } else if (type == 2) {
                    TextView titleView = (TextView) findCachedViewById(R.id.tvTitle);
                    Intrinsics.checkExpressionValueIsNotNull(titleView, "tvTitle");
                    String challengeTitle = getString(R.string.one_vs_one_challenge);
                    Intrinsics.checkExpressionValueIsNotNull(challengeTitle, "getString(R.string.one_vs_one_challenge)");
                    // Line breaks are removed for the one-line header, e.g. "A\nB" becomes "AB".
                    titleView.setText(StringsKt.replace(challengeTitle, "\n", "", false));
                    title = getString(R.string.menu_challenge_1_vs_1);
                    Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.menu_challenge_1_vs_1)");
                    adapter.addFragment(leaderboardFragment, title);
                }
            } else {
                ((TextView) findCachedViewById(R.id.tvTitle)).setText(R.string.menu_live_games);
                // Live games use a header (menu_live_games) that differs from the tab label
                // (last_game).
                title = getString(R.string.last_game);
                Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.last_game)");
                adapter.addFragment(leaderboardFragment, title);
            }

            ViewPager viewPager = (ViewPager) findCachedViewById(R.id.viewPager);
            Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
            // The adapter is set before setupWithViewPager so the tab strip is built from pages
            // that already exist.
            viewPager.setAdapter(adapter);
            ((TabLayout) findCachedViewById(R.id.tabLayout)).setupWithViewPager((ViewPager) findCachedViewById(R.id.viewPager));
        }
    }

    // Looks a view up by id in the fragment's view, caching the result
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Keys are the boxed int ids. A miss, or a cached null, falls through to a fresh
        // findViewById.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                // Before a view exists or after it is destroyed, nothing is cached and null is
                // returned.
                return null;
            }

            view = rootView.findViewById(id);
            // A null from findViewById is stored too, but get treats it as a miss, so the next
            // call searches again.
            this.viewCache.put(id, view);
        }

        return view;
    }
}
