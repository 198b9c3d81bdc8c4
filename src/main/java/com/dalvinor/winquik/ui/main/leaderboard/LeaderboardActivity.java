/*
 * Hosts a LeaderboardFragment in a single container and forwards the launching intent's extras to
 * it unchanged; the activity itself only sets the title and caches view lookups.
 */
package com.dalvinor.winquik.ui.main.leaderboard;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base.BaseActivity;
import app.leaderboard.LeaderboardFragment;

import com.winquikapp.R;

import java.util.HashMap;

public final class LeaderboardActivity extends BaseActivity {

    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_with_fragment);
        // The toolbar is set up only when SHOW_LAST_WEEK is true; otherwise setupToolbar is not
        // called here at all.
        if (getIntent().getBooleanExtra("SHOW_LAST_WEEK", false))
            setupToolbar(getString(R.string.last_week));

        // The fragment receives the activity's extras as its arguments
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new LeaderboardFragment();
        fragment.setArguments(getIntent().getExtras());
        transaction.replace(R.id.fragmentContainer, fragment);
        // commit is asynchronous, so the fragment is attached after onCreate returns rather than
        // immediately.
        transaction.commit();
    }

    @Override
    public View getCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // Same per-id memo as the other screens: the map is built on first use, and a null result
        // is looked up again on each call.
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
