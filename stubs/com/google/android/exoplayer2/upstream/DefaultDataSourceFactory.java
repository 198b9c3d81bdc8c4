package com.google.android.exoplayer2.upstream;

import android.content.Context;

/** Stand-in for ExoPlayer's DefaultDataSourceFactory (not served). */
public class DefaultDataSourceFactory implements DataSource.Factory {

    /**
     * Both arguments are ignored, and the sources this factory makes read nothing.
     */
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
        };
    }
}
