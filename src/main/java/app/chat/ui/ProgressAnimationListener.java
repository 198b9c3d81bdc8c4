/*
 * Animator listener for a question's progress bar that acts only when the fill animation ends. The
 * fragment must still be added and its activity not finishing, and the bar must be the fifth
 * question's bar. If so, it schedules the fragment's question to be passed to
 * LiveGameActivity.playQuestion after 5 seconds. Bars other than the fifth one do nothing when
 * they finish.
 */
package app.chat.ui;

import android.animation.Animator;
import android.app.Activity;
import android.view.ViewPropertyAnimator;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;


import com.dalvinor.winquik.ui.main.livegames.LiveGameActivity;
import com.winquikapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressAnimationListener implements Animator.AnimatorListener {

    public final AnswerFragment fragment;

    public final ProgressBar progressBar;

    public ProgressAnimationListener(AnswerFragment fragment, ProgressBar progressBar) {
        this.fragment = fragment;
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // These checks cover the fragment losing its activity while the 500 ms fill ran: no
        // activity, a finishing activity or a fragment that is no longer added each end the
        // callback silently.
        if (fragment.getActivity() != null) {
            Activity activity = fragment.getActivity();
            if (activity == null || !activity.isFinishing()) {
                if (fragment.isAdded()) {
                    // The bar is matched by view id against progressQuestion5 from the fragment's
                    // view cache, not by object identity.
                    int id = progressBar.getId();
                    ProgressBar progressQuestionFive = (ProgressBar) fragment.findCachedView(R.id.progressQuestion5);
                    Intrinsics.checkExpressionValueIsNotNull(progressQuestionFive, "progressQuestion5");
                    // After the last question's bar fills, wait 5 seconds before handing the question back to the activity
                    if (id == progressQuestionFive.getId()) {
                        // This animator changes no property, so it acts only as a 5000 ms timer
                        // bound to the bar, and its end action runs when that time has passed.
                        ViewPropertyAnimator animate = progressBar.animate();
                        animate.setDuration(5000L);
                        animate.withEndAction(new Runnable() {

                            @Override
                            public final void run() {
                                // The activity is looked up again when the timer ends because it
                                // may have changed or gone during the 5 seconds; anything but a
                                // LiveGameActivity skips playQuestion.
                                FragmentActivity currentActivity = fragment.getActivity();
                                if (!(currentActivity instanceof LiveGameActivity)) {
                                    currentActivity = null;
                                }
                                LiveGameActivity activity = (LiveGameActivity) currentActivity;
                                if (activity != null) {
                                    activity.playQuestion(fragment.getQuestion());
                                }
                            }
                        });
                        animate.start();
                    }
                }
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
