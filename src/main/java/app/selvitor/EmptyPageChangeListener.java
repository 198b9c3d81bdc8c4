/*
 * A page change listener whose three callbacks all do nothing, for a pager that needs a listener
 * but no reaction.
 */
package app.selvitor;

import androidx.viewpager.widget.ViewPager;

public final class EmptyPageChangeListener implements ViewPager.OnPageChangeListener {
    public final void onPageScrolled(int i, float f, int i2) {
    }

    public final void onPageScrollStateChanged(int i) {
    }

    public final void onPageSelected(int i) {
    }
}
