package app.ui.image;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class CarouselPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        // Smallest scale of a page
        float MIN_SCALE = 0.85f;
        // Smallest alpha of a page, reached at the smallest scale
        float MIN_ALPHA = 0.5f;
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        float alpha;
        // Pages more than one page off-screen are made fully transparent.
        if (position < -1) { // [-Infinity, -1)
            alpha = 0;
        } else if (position <= 1) { // [-1, 1]
            // Scale falls with distance from centre but never below 0.85; at position 0.5 it is
            // 0.85.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                // Shifts the page back toward the centre by the space freed by scaling. The
                // vertical margin term adjusts the shift, in opposite directions on each side.
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }
            // Scale the page down
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            // Fade the page relative to its size
            alpha = (MIN_ALPHA + (((scaleFactor - MIN_SCALE) /
                    (1 - MIN_SCALE)) * (1 - MIN_ALPHA)));
        } else { // (1,+Infinity]
            alpha = 0;
        }
        view.setAlpha(alpha);
    }
}
