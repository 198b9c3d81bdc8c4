package com.google.android.exoplayer2.source;

import android.net.Uri;

/** Stand-in for ExoPlayer's MediaSource (not served): where the media comes from. */
public interface MediaSource {

    /** The media's address, which the stand-in's player hands to MediaPlayer. */
    Uri getUri();
}
