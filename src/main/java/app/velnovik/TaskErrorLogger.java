/*
 * Shared failure callback that logs a fixed warning together with the exception, so the
 * exception's stack trace reaches the log.
 */
package app.velnovik;

import android.util.Log;

public final class TaskErrorLogger implements c.h.a.e.l.d {
    public static final TaskErrorLogger instance = new TaskErrorLogger();

    @Override // c.h.a.e.l.d
    public final void d(Exception exc) {
        if (exc == null) {
            c0.p.c.h.e(a0.c.b.a.a(-9422128693014L));
            throw null;
        }
        Log.w(a0.c.b.a.a(-9430718627606L), a0.c.b.a.a(-9447898496790L), exc);
    }
}
