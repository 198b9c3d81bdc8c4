package app.chat.ui;

import android.media.MediaPlayer;

import c0.p.c.h;

/**
 * Shared instance that makes the media player loop once it is prepared.
 */
public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
    public static final LoopingPreparedListener INSTANCE = new LoopingPreparedListener();

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        h.b(mediaPlayer, "it");
        mediaPlayer.setLooping(true);
    }
}
