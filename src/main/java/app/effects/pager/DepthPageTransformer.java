/*
 * Called for every page on each scroll step, with position 0 for the centred page, negative values
 * to the left and positive values to the right.
 */
package app.effects.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The dozen's page change: the leaving page slides away as usual while the next one rises from
 * behind it, growing and fading in.
 */
public final class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float SMALLEST = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= 0f || position >= 1f) {
            // Shown or leaving to the left: its normal place and size.
            page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            // Coming in from the right: held in place behind the leaving page.
            page.setAlpha(1f - position);
            // Cancels the normal slide: shifting left by width times position keeps the page where
            // the centred one sits.
            page.setTranslationX(page.getWidth() * -position);
            // Scales linearly from 0.75 at position 1 to 1 at position 0; at 0.5 the scale is
            // 0.875 and the alpha is 0.5.
            float scale = SMALLEST + (1f - SMALLEST) * (1f - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
