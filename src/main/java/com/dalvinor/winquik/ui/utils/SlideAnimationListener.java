/*
 * All three callbacks are empty, so setting this as an animation listener adds nothing at the
 * start, end or repeat of the animation.
 */
package com.dalvinor.winquik.ui.utils;

import android.view.animation.Animation;

/** Listens to the answer panel's slide-in, which needs nothing done at its start, end or repeat. */
public final class SlideAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
