/*
 * Animates a ProgressBar by setting its progress on each frame, moving linearly with the
 * interpolated time from fromValue to toValue.
 */
package app.ui.image;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

/**
 * An animation that sets the progress on a progress bar.
 */
public final class ProgressAnimation extends Animation {

    public final ProgressBar progressBar;
    public final int fromValue;
    public final int toValue;

    public ProgressAnimation(ProgressBar progressBar, int fromValue, int toValue) {
        this.progressBar = progressBar;
        this.fromValue = fromValue;
        this.toValue = toValue;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        // Example: 0 to 3 at time 0.5 gives 1.5, and the int cast truncates it to 1, so values
        // move toward zero rather than round.
        float progress = fromValue + (toValue - fromValue) * interpolatedTime;
        progressBar.setProgress((int) progress);
    }
}
