/*
 * Callers stop a player with a, which releases it. They follow playback through a.f, which
 * receives every onPlayerStateChanged call with the same two arguments.
 */
package c.h.a.c;

import com.google.android.exoplayer2.Player;

/** ExoPlayer's Player under its obfuscated name: {@code a} is release; {@link a} is its EventListener. */
public interface p0 extends Player {

    default void a() {
        release();
    }

    /** Player.EventListener: {@code f} is onPlayerStateChanged. */
    interface a extends Player.EventListener {

        void f(boolean playWhenReady, int playbackState);

        @Override
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            f(playWhenReady, playbackState);
        }
    }
}
