/*
 * Shows another user's profile from the "user" parcelable extra and an optional leaderboard
 * "position", then builds two tabs, badges and friends, each given the user's id through its
 * arguments. A button opens the challenge invite screen for the same user, so user is kept in a
 * field after onCreate. Views come from getCachedView's lazy per-id cache.
 */
package com.dalvinor.winquik.ui.main.leaderboard.otherProfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.model.User;
import app.base.BaseActivity;
import app.base.TabPagerAdapter;
import app.badge.BadgeFragment;
import app.friend.ui.FriendListFragment;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.main.challenge.invite.ChallengeInviteActivity;
import com.winquikapp.R;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Pair;

public final class OtherProfileActivity extends BaseActivity {

    /**
     * Zero also means "no position": an intent without the extra, or with 0, leaves tvPosition
     * empty.
     */
    public static final int DEFAULT_POSITION = 0;

    public User user;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_profile);

        setupToolbar("");

        // With position 3, tvPosition gets the position_in_leaderboard string formatted with 3.
        int position = getIntent().getIntExtra("position", DEFAULT_POSITION);
        ((TextView) getCachedView(R.id.tvPosition)).setText(position == DEFAULT_POSITION ? "" : getString(R.string.position_in_leaderboard, position));
        // requireNonNull throws NullPointerException when the extra is absent, so callers must
        // always pass user.
        user = Objects.requireNonNull(getIntent().getParcelableExtra("user"));

        ((TextView) getCachedView(R.id.btnStartChallenge)).setOnClickListener(this::startChallenge);

        ((TextView) getCachedView(R.id.tvUserName)).setText(user.getUsername() != null ? user.getUsername() : "");
        // A missing photo loads the placeholder drawable itself; the same placeholder also shows
        // while a URL loads, and circleCrop rounds either one.
        Glide.with((ImageView) getCachedView(R.id.ivProfile)).load(user.getPhoto() == null ? R.drawable.placeholder_user : user.getPhoto())
                .placeholder(R.drawable.placeholder_user).circleCrop().into((ImageView) getCachedView(R.id.ivProfile));

        ((TextView) getCachedView(R.id.tvMoney)).setText(getString(R.string.money_prize, user.getMoney() != null && !user.getMoney().isEmpty() ? Float.parseFloat(user.getMoney()) : 0));
        ((TextView) getCachedView(R.id.tvStarts)).setText(user.getStars() != null && user.getStars() > 0 ? String.valueOf(user.getStars()) : "0");

        // Null or empty money showed 0 above and the view is then passed to hide; any other value
        // went through Float.parseFloat, so it must be numeric text. Stars that are null or below
        // 1 show "0".
        if (user.getMoney() == null || user.getMoney().isEmpty()) ApiInterface.Companion.hide((TextView) getCachedView(R.id.tvMoney));

        // Tab order follows addFragment order, badges first and friends second, and TabLayout
        // takes each tab title from the adapter.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

        assert user.getId() != null;

        Fragment fBadge = new BadgeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("user_id", user.getId());
        fBadge.setArguments(bundle);
        adapter.addFragment(fBadge, getString(R.string.title_badges));

        assert user.getId() != null;

        // The friend list gets TYPE "Friends" plus the same user_id key that was given to the
        // badge tab.
        Fragment fFriend = new FriendListFragment();
        fFriend.setArguments(BundleKt.bundleOf(
                new Pair("TYPE", "Friends"),
                new Pair("user_id", user.getId())
        ));
        adapter.addFragment(fFriend, getString(R.string.title_friends));

        ((ViewPager) getCachedView(R.id.viewPager)).setAdapter(adapter);
        ((ViewPager) getCachedView(R.id.viewPager)).setOffscreenPageLimit(0);
        ((TabLayout) getCachedView(R.id.tabLayout)).setupWithViewPager((ViewPager) getCachedView(R.id.viewPager));
    }

    /**
     * Runs from the button listener, after onCreate has set user, and hands the whole user
     * parcelable plus update_user set to true to the invite screen.
     */
    private void startChallenge(View view) {
        Intent i = new Intent(this, ChallengeInviteActivity.class);
        i.putExtra("user_invite_ext", user);
        i.putExtra("update_user", true);
        startActivity(i);
    }

    @Override
    public View getCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
