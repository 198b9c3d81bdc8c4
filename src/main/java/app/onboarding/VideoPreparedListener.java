/*
 * Once the splash video is prepared, this takes the VideoView's surface out of the on-top z order.
 * The activity's other views can then draw over the video.
 */
package app.onboarding;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.dalvinor.winquik.ui.start.SplashActivity;
import com.winquikapp.R;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final SplashActivity activity;

    public VideoPreparedListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer p0) {
        ((VideoView) activity.findCachedViewById(R.id.videoView)).setZOrderOnTop(false);
    }
}
