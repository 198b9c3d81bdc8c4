package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * Stand-in for ExoPlayer's PlayerView (not served): a frame with a video surface that holds the
 * player showing in it. The app's code reads the player back under both its names, so
 * it is held as c.h.a.c.p0.
 */
public class PlayerView extends FrameLayout {

    private c.h.a.c.p0 player;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new SurfaceView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public c.h.a.c.p0 getPlayer() {
        return player;
    }

    /** The players the app makes are this stand-in's, which are also c.h.a.c.p0. */
    public void setPlayer(c.h.a.c.p0 player) {
        // This only stores the player. ExoPlayer's view also sends the player's video to its
        // surface and shows playback controls.
        this.player = player;
    }
}
