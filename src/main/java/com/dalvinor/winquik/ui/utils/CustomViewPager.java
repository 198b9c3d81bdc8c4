/*
 * ViewPager that ignores all touch, so pages change only through setCurrentItem. setScrollDuration
 * replaces ViewPager's private scroller with one that uses a fixed length for every scroll. Call
 * it before the page changes it should time; each call installs a new scroller.
 */
package com.dalvinor.winquik.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * The question pager: pages change only when the screen sets the current item (a question is left
 * by answering it, not by swiping), and setScrollDuration sets how long that page change takes.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The length in milliseconds of each page change that the screen starts. */
    public void setScrollDuration(int duration) {
        try {
            // ViewPager keeps its scroller private; a scroller with a fixed duration takes its place.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new FixedDurationScroller(getContext(), duration));
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, such as the field not being found, is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never intercepting leaves touches to the child views, such as answer buttons.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The pager consumes no touch itself, so a swipe never moves a page.
        return false;
    }

    private static final class FixedDurationScroller extends Scroller {
        private final int duration;

        FixedDurationScroller(Context context, int duration) {
            super(context, new DecelerateInterpolator());
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
            // The duration passed in is replaced: after setScrollDuration(600) every page change
            // takes 600 ms and slows toward its end.
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
