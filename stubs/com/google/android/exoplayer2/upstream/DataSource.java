/*
 * This declares no open, read or close methods, unlike ExoPlayer's DataSource.
 */
package com.google.android.exoplayer2.upstream;

/** Stand-in for ExoPlayer's DataSource (not served): reads media; MediaPlayer does the reading here. */
public interface DataSource {

    interface Factory {
        DataSource createDataSource();
    }
}
