/*
 * Animates a fragment's progress bar, and hands over to ProgressAnimatorListener when that
 * animation ends.
 */
package app.velnovik;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressAnimationRunnable implements Runnable {
    public final ProgressBar $progressBar;
    public final int $progressValue;
    public final TriviaFragment this$0;

    public ProgressAnimationRunnable(TriviaFragment triviaFragment, ProgressBar progressBar, int i) {
        this.this$0 = triviaFragment;
        this.$progressBar = progressBar;
        this.$progressValue = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TriviaFragment triviaFragment = this.this$0;
        ProgressBar progressBar = this.$progressBar;
        int i = this.$progressValue;
        // A null fragment throws NullPointerException here, before any animation starts.
        Objects.requireNonNull(triviaFragment);
        // Drives the bar's progress property from 0 to the target, e.g. a value of 70 climbs from
        // 0 to 70 over 500 ms at a constant rate.
        ObjectAnimator ofInt = ObjectAnimator.ofInt(progressBar, "progress", 0, i);
        Intrinsics.checkExpressionValueIsNotNull(ofInt, "progressAnimator");
        ofInt.setDuration(500L);
        ofInt.setInterpolator(new LinearInterpolator());
        ofInt.start();
        // Attached after start; its start callback is empty, so only the end callback matters.
        ofInt.addListener(new ProgressAnimatorListener(triviaFragment, progressBar));
    }
}
