/*
 * Reacts to video player state changes on the winner screen by switching which of its
 * WinnerActivity's views are visible. Buffering shows the progress bar, and ready hides it and
 * shows the player and the close text. Ended fades the player out over 500 ms and, once the fade
 * finishes, makes it invisible and shows the thank-you group. Other states, such as idle, change
 * nothing, and playWhenReady is not read.
 */
package app.chat.ui.winner;

import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.main.livegames.winner.WinnerActivity;
import com.winquikapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class WinnerPlayerListener implements Player.EventListener {

    public final WinnerActivity activity;

    /**
     * The activity is held for the listener's lifetime; every view is fetched through its
     * getCachedView when an event arrives.
     */
    public WinnerPlayerListener(WinnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
        // STATE_READY can arrive again after each rebuffer, so the ready branch runs again and
        // resets the close text each time.
        if (playbackState != Player.STATE_BUFFERING) {
            if (playbackState != Player.STATE_READY) {
                if (playbackState == Player.STATE_ENDED) {
                    // Fade the video out, then show the thank-you views.
                    final ViewPropertyAnimator animator = ((PlayerView) (activity.getCachedView(R.id.playerView))).animate();
                    animator.alpha(0F);
                    animator.setDuration(500L);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    // The end action runs only if the fade ends normally; a cancelled animation
                    // leaves the player at its current alpha and the thanks group unshown.
                    animator.withEndAction(new Runnable() {
                        @Override
                        public final void run() {
                            PlayerView pvVideo = ((PlayerView) (activity.getCachedView(R.id.playerView)));
                            Intrinsics.checkExpressionValueIsNotNull(pvVideo, "playerView");
                            ApiInterface.Companion.invisible(pvVideo);
                            Group gpThankMessage = ((Group) (activity.getCachedView(R.id.viewGroupThanks)));
                            Intrinsics.checkExpressionValueIsNotNull(gpThankMessage, "viewGroupThanks");
                            ApiInterface.Companion.show(gpThankMessage);
                        }
                    });
                    animator.start();
                    return;
                }
            } else {
                ProgressBar progressbar = ((ProgressBar) (activity.getCachedView(R.id.progressbar)));
                Intrinsics.checkExpressionValueIsNotNull(progressbar, "progressbar");
                ApiInterface.Companion.invisible(progressbar);
                PlayerView pvVideo = ((PlayerView) (activity.getCachedView(R.id.playerView)));
                Intrinsics.checkExpressionValueIsNotNull(pvVideo, "playerView");
                ApiInterface.Companion.show(pvVideo);
                TextView tvClose = ((TextView) (activity.getCachedView(R.id.tvClose)));
                Intrinsics.checkExpressionValueIsNotNull(tvClose, "tvClose");
                ApiInterface.Companion.show(tvClose);
                tvClose = ((TextView) (activity.getCachedView(R.id.tvClose)));
                Intrinsics.checkExpressionValueIsNotNull(tvClose, "tvClose");
                tvClose.setText("Close");
                return;
            }
        } else {
            // Buffering only shows the progress bar; the player and close text keep whatever state
            // an earlier ready left them in.
            ProgressBar progressbar = ((ProgressBar) (activity.getCachedView(R.id.progressbar)));
            Intrinsics.checkExpressionValueIsNotNull(progressbar, "progressbar");
            ApiInterface.Companion.show(progressbar);
        }
    }
}
