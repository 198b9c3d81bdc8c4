/*
 * HTTP data-source factory whose constructor hands the user agent and the listener straight to the
 * superclass.
 */
package c.h.a.c.j1;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

/** ExoPlayer's DefaultHttpDataSourceFactory under its obfuscated name. */
public class s extends DefaultHttpDataSourceFactory {

    public s(String userAgent, Object listener) {
        super(userAgent, listener);
    }
}
