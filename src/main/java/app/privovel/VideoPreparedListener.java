/*
 * Once the fragment's video is prepared, sets it to loop, keeps its surface from drawing over the
 * window, and starts playback.
 */
package app.privovel;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.winquikapp.R;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VelnoVikFragment fragment;

    public VideoPreparedListener(VelnoVikFragment velnoVikFragment) {
        this.fragment = velnoVikFragment;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
        ((VideoView) this.fragment.findCachedView(R.id.videoView)).setZOrderOnTop(false);
        mediaPlayer.start();
    }
}
