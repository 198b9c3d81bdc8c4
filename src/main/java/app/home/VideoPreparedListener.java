/*
 * Once the video is prepared, sets it to loop and keeps the fragment's VideoView surface behind
 * the window so other views draw over it. Then it starts playback.
 */
package app.home;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.winquikapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final HomeFragment fragment;

    public VideoPreparedListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        Intrinsics.checkExpressionValueIsNotNull(mediaPlayer, "it");

        mediaPlayer.setLooping(true);
        ((VideoView) this.fragment.getCachedView(R.id.videoView)).setZOrderOnTop(false);
        mediaPlayer.start();
    }
}
