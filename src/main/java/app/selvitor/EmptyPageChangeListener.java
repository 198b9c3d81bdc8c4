package app.selvitor;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change listener whose callbacks all do nothing.
 */
public final class EmptyPageChangeListener implements ViewPager.i {
    public final void a(int i, float f, int i2) {
    }

    public final void b(int i) {
    }

    public final void c(int i) {
    }
}
