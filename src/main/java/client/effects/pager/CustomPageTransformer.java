/*
 * Sets each page's alpha from its offset: 1 when centred, falling linearly to 0 one page away and
 * held at 0 beyond that. For example, position -0.25 gives alpha 0.75, and position -1.5 gives 0
 * rather than -0.5.
 */
package client.effects.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** The daily game's page change: the leaving question fades out as the next one fades in. */
public final class CustomPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // position is -1 (fully left) .. 0 (shown) .. 1 (fully right).
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
