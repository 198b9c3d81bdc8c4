/*
 * Listener that, once an animation ends, passes the animated view to
 * ApiInterface.Companion.applyEndState and then clears the view's animation; start and repeat
 * events are ignored.
 */
package app.ui.image;

import android.view.View;
import android.view.animation.Animation;

import com.dalvinor.winquik.data.remote.ApiInterface;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final View view;

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ApiInterface.Companion.applyEndState(view);
        view.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    public AnimationEndListener(View view) {
        this.view = view;
    }
}
