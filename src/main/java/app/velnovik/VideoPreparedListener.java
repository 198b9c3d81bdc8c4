/*
 * Once the media is prepared, it is set to loop and started. The fragment's video view is taken
 * out of the top Z order, so its surface stays behind the window instead of over it.
 */
package app.velnovik;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.winquikapp.R;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VelnoVikFragment fragment;

    public VideoPreparedListener(VelnoVikFragment velnoVikFragment) {
        this.fragment = velnoVikFragment;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
        ((VideoView) this.fragment.findCachedViewById(R.id.videoView)).setZOrderOnTop(false);
        mediaPlayer.start();
    }
}
