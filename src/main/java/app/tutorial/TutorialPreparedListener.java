/*
 * Once the video is prepared, places the VideoView's surface back beneath the activity window
 * instead of on top, so views laid over it stay visible.
 */
package app.tutorial;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.dalvinor.winquik.ui.start.tutorial.TutorialActivity;
import com.winquikapp.R;

public final class TutorialPreparedListener implements MediaPlayer.OnPreparedListener {
    public final TutorialActivity activity;

    public TutorialPreparedListener(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        ((VideoView) this.activity.getCachedView(R.id.videoView)).setZOrderOnTop(false);
    }
}
