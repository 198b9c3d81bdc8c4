package com.google.android.exoplayer2.upstream;

/** Stand-in for ExoPlayer's DefaultHttpDataSourceFactory (not served): the user agent and a transfer listener. */
public class DefaultHttpDataSourceFactory implements DataSource.Factory {

    public final String userAgent;

    /**
     * The listener is ignored; only the user agent is kept.
     */
    public DefaultHttpDataSourceFactory(String userAgent, Object listener) {
        this.userAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
        };
    }
}
