package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ExoPlayer's SimpleExoPlayer (not served). It hands playback on to Android's
 * MediaPlayer and reports MediaPlayer's progress as ExoPlayer's states: buffering while it
 * prepares, ready once prepared, ended on completion, idle after a stop or an error. The app's
 * code also holds it under its obfuscated name (c.h.a.c.p0), so it is that type too.
 */
public class SimpleExoPlayer implements c.h.a.c.p0 {

    private final Context context;
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean playWhenReady;
    private int state = STATE_IDLE;

    protected SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /** Loads the source's media; playback starts once it is ready if playWhenReady is set. */
    public void prepare(MediaSource mediaSource) {
        // Playback is handed to Android's MediaPlayer rather than ExoPlayer's own decoding, so
        // only media that MediaPlayer can read will play.
        releaseMediaPlayer();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenReady) {
                mp.start();
            }
            setState(STATE_READY);
        });
        player.setOnCompletionListener(mp -> setState(STATE_ENDED));
        player.setOnErrorListener((mp, what, extra) -> {
            failed("MediaPlayer error " + what + "/" + extra);
            return true;
        });
        Uri uri = mediaSource.getUri();
        if ("rawresource".equals(uri.getScheme())) {
            // ExoPlayer's own address of a raw resource, in the form MediaPlayer reads.
            uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + uri.getLastPathSegment());
        }
        try {
            player.setDataSource(context, uri);
            setState(STATE_BUFFERING);
            player.prepareAsync();
        } catch (Exception e) {
            failed(String.valueOf(e));
        }
    }

    /**
     * Errors are only logged and drop the player to idle. No listener hears of the error, unlike
     * ExoPlayer's onPlayerError.
     */
    private void failed(String reason) {
        Log.w("SimpleExoPlayer", "Playback failed: " + reason);
        releaseMediaPlayer();
        setState(STATE_IDLE);
    }

    /**
     * Listeners are told on every call here, even when the flag does not change. ExoPlayer tells
     * them only of an actual change.
     */
    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (mediaPlayer != null && prepared) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
        notifyListeners();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public void stop() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.stop();
        }
        releaseMediaPlayer();
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        releaseMediaPlayer();
        listeners.clear();
        state = STATE_IDLE;
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            notifyListeners();
        }
    }

    private void notifyListeners() {
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
