package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

/**
 * Stand-in for ExoPlayer's RawResourceDataSource (not served): media from the app's raw resources.
 * The app's code hands it out under its obfuscated name too (c.h.a.c.j1.j).
 */
public class RawResourceDataSource implements c.h.a.c.j1.j {

    /**
     * The context is ignored, and this class reads nothing itself.
     */
    public RawResourceDataSource(Context context) {
    }

    /** The address of a raw resource, as ExoPlayer writes it. */
    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse("rawresource:///" + rawResourceId);
    }
}
