/*
 * Shared listener whose d callback logs each exception it receives as a warning, under a fixed tag
 * and message.
 */
package app.velnovik;

import android.util.Log;

import app.strings.decode.StringDecoder;

public final class FailureLogListener implements c.h.a.e.l.d {
    public static final FailureLogListener INSTANCE = new FailureLogListener();

    @Override
    public final void d(Exception e) {
        Log.w(StringDecoder.decode(-9306164576022L), StringDecoder.decode(-9323344445206L), e);
    }
}
