/*
 * Shows a toolbar titled from the badges_guide string and a tab strip over a ViewPager with three
 * GuideFragment pages: General, Categories and Specials. Views are looked up through an id-to-view
 * cache that is built on first use.
 */
package com.dalvinor.winquik.ui.main.badge.guide;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivity;
import app.badges.guide.GuideFragment;
import app.base.TabPagerAdapter;
import com.winquikapp.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;

public final class BadgeGuideActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badge_guide);
        String ss = getString(R.string.badges_guide);
        Intrinsics.checkExpressionValueIsNotNull(ss, "getString(R.string.badges_guide)");
        setupToolbar(ss);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(supportFragmentManager);
        // Tabs follow the order of these calls, and setupWithViewPager builds its tabs from the
        // adapter's page titles.
        pagerAdapter.addFragment(new GuideFragment(), "General");
        pagerAdapter.addFragment(new GuideFragment(), "Categories");
        pagerAdapter.addFragment(new GuideFragment(), "Specials");

        ViewPager viewPager3 = (ViewPager) getCachedView(R.id.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager3, "viewPager");
        viewPager3.setAdapter(pagerAdapter);
        com.google.android.material.tabs.TabLayout tabLayout2 = (com.google.android.material.tabs.TabLayout) getCachedView(R.id.tabLayout);
        tabLayout2.setupWithViewPager((ViewPager) getCachedView(R.id.viewPager));
    }

    public HashMap viewCache4;

    @Override
    public View getCachedView(int i) {
        // The map is created on the first lookup. A null result from findViewById is stored, but
        // get then returns null, so that id is searched again on the next call.
        if (this.viewCache4 == null) {
            this.viewCache4 = new HashMap();
        }
        View view = (View) this.viewCache4.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache4.put(i, view);
        }
        return view;
    }
}
