/*
 * ViewPager2 adapter over a list that callers fill. The page count is the list size and each
 * position returns its stored fragment, so fragments must be added before paging.
 */
package app.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class TabFragmentAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        return this.fragments.get(position);
    }

    public TabFragmentAdapter(FragmentActivity activity) {
        super(activity);
    }
}
