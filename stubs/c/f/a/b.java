package c.f.a;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the page transformer library that the question pager names under this obfuscated
 * name (not identifiable, so not served): the page coming in fades in while the page going out
 * fades away.
 */
public final class b implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f - Math.abs(position));
    }
}
