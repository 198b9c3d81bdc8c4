/*
 * Animates a question progress bar from 0 to a target value when posted as a Runnable. When the
 * animation finishes, ProgressAnimationListener decides whether the fragment moves on. The three
 * fields are fixed at construction and read once per run.
 */
package app.chat.ui;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;


import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class AnimateProgressRunnable implements Runnable {

   public final AnswerFragment owner;

   public final ProgressBar progressBar;

   public final int targetProgress;

   public AnimateProgressRunnable(AnswerFragment owner, ProgressBar progressBar, int targetProgress) {
      this.owner = owner;
      this.progressBar = progressBar;
      this.targetProgress = targetProgress;
   }

   @Override
   public final void run() {
      AnswerFragment owner = this.owner;
      ProgressBar progressBar = this.progressBar;
      int targetProgress = this.targetProgress;
      // A null owner throws NullPointerException here, before any animator is built.
      Objects.requireNonNull(owner);
      // The animation always starts from 0, so a target of 80 sweeps from 0 to 80 in 500 ms, at an
      // even 16 units per 100 ms under the linear interpolator.
      ObjectAnimator progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", new int[]{0, targetProgress});
      Intrinsics.checkExpressionValueIsNotNull(progressAnimator, "progressAnimator");
      progressAnimator.setDuration(500L);
      progressAnimator.setInterpolator(new LinearInterpolator());
      progressAnimator.start();
      // The listener is attached after start(), and its only non-empty callback is onAnimationEnd.
      progressAnimator.addListener(new ProgressAnimationListener(owner, progressBar));
   }
}
