/*
 * A player is built through b from a context, then given media by M and started or paused by c.
 * The builder keeps only the context, so each call to a creates a new, separate player. Media must
 * be prepared through M before the player has anything to play.
 */
package c.h.a.c;

import android.content.Context;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * ExoPlayer's SimpleExoPlayer under its obfuscated name: {@code M} is prepare, {@code c}
 * setPlayWhenReady; {@link b} is its Builder ({@code a} build).
 */
public class u0 extends SimpleExoPlayer {

    u0(Context context) {
        super(context);
    }

    public void M(MediaSource mediaSource) {
        prepare(mediaSource);
    }

    public void c(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    public static class b {
        private final Context context;

        public b(Context context) {
            this.context = context;
        }

        public u0 a() {
            return new u0(context);
        }
    }
}
