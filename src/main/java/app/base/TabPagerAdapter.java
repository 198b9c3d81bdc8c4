/*
 * Tab adapter that keeps fragments and their titles in two parallel lists. getItem and getFragment
 * both return the fragment at a position.
 */
package app.base;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class TabPagerAdapter extends FragmentStatePagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public int getCount() {
        return this.fragments.size();
    }

    public CharSequence getPageTitle(int i) {
        return this.titles.get(i);
    }

    @Override
    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }

    public final Fragment getFragment(int i) {
        return this.fragments.get(i);
    }

    /**
     * Adds to both lists together so that index i keeps a fragment and its title paired. Adding to
     * fragments alone would make getPageTitle throw for that index.
     */
    public final void addFragment(Fragment fragment, String str) {
        this.fragments.add(fragment);
        this.titles.add(str);
    }

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, 1);
    }
}
