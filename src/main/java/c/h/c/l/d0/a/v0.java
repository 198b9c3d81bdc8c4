/*
 * Creates the o0 client for the API built in t0. options must be a u0, because any other object
 * fails the cast with ClassCastException.
 */
package c.h.c.l.d0.a;

import android.content.Context;
import android.os.Looper;

public final class v0 extends c.h.a.e.d.m.a.a_2 {
    @Override // c.h.a.e.d.m.a.a_2
    public final c.h.a.e.d.m.a.f b(Context context, Looper looper, c.h.a.e.d.n.c_2 settings, Object options,
            c.h.a.e.d.m.l.e callbacks, c.h.a.e.d.m.l.k listener) {
        return new o0(context, looper, settings, (u0) options, callbacks, listener);
    }
}
