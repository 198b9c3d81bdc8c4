/*
 * Reacts to the end of a progress bar animation in TriviaFragment. It acts only while the fragment
 * is attached to an activity that is not finishing, and only when the animated bar has the same id
 * as the fragment's progressQuestion5 view. It then runs a 2000 ms view animation and calls
 * onQuestionsFinished on the host activity. Bars with other ids end with no further effect.
 */
package app.velnovik;

import android.animation.Animator;
import android.app.Activity;
import android.view.ViewPropertyAnimator;
import android.widget.ProgressBar;

import com.dalvinor.winquik.ui.main.dailygames.VelnoVikActivity;
import com.winquikapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressAnimatorListener implements Animator.AnimatorListener {
    public final ProgressBar $progressBar;
    public final TriviaFragment this$0;

    public ProgressAnimatorListener(TriviaFragment triviaFragment, ProgressBar progressBar) {
        this.this$0 = triviaFragment;
        this.$progressBar = progressBar;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // A detached fragment ends the callback here with nothing done.
        if (this.this$0.getActivity() != null) {
            Activity activity = this.this$0.getActivity();
            if (activity != null) {
                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                // A finishing activity gets no further step, so onQuestionsFinished is not called
                // while it closes.
                if (!activity.isFinishing()) {
                    int id = this.$progressBar.getId();
                    ProgressBar progressBar = (ProgressBar) this.this$0.getCachedView(R.id.progressQuestion5);
                    Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressQuestion5");
                    // Compared by id, so any bar sharing that id triggers the finish step, not
                    // only the cached view instance.
                    if (id == progressBar.getId()) {
                        // No property is set on this animator; it is used for its 2000 ms duration
                        // and its end action.
                        ViewPropertyAnimator duration = this.$progressBar.animate().setDuration(2000);
                        duration.withEndAction(new Runnable() {
                            @Override // java.lang.Runnable
                            public final void run() {
                                // The host must be a VelnoVikActivity or this cast throws
                                // ClassCastException; if the host is null by then, the call is
                                // skipped.
                                VelnoVikActivity gameActivity = (VelnoVikActivity) ProgressAnimatorListener.this.this$0.getActivity();
                                if (gameActivity != null) {
                                    gameActivity.onQuestionsFinished();
                                }
                            }
                        });
                        duration.start();
                        return;
                    }
                    return;
                }
                return;
            }
            // Reached only if the second getActivity call returns null after the first did not.
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }
}
