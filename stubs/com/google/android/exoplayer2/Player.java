package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's Player (not served): its playback states and the calls the app makes. */
public interface Player {

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    /** Told of each change of playback state. */
    interface EventListener {
        /**
         * This listener has only the state callback. ExoPlayer's EventListener also has an error
         * callback.
         */
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }
    }

    void addListener(EventListener listener);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    int getPlaybackState();

    void stop();

    void release();
}
