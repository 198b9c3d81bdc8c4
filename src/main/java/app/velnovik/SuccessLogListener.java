/*
 * Shared listener whose a callback logs one fixed warning each time it runs, ignoring the result
 * it is given.
 */
package app.velnovik;

import android.util.Log;

import app.strings.decode.StringDecoder;

public final class SuccessLogListener<TResult> implements c.h.a.e.l.e {
    public static final SuccessLogListener instance = new SuccessLogListener<>();

    @Override
    public void a(Object result) {
        Log.w(StringDecoder.decode(-9224560197398L), StringDecoder.decode(-9246035033878L));
    }
}
