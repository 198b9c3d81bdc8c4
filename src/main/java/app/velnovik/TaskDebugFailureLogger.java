/*
 * Shared failure callback that writes one fixed debug line to the log; the exception is checked
 * for null but is not logged.
 */
package app.velnovik;

import android.util.Log;

public final class TaskDebugFailureLogger implements c.h.a.e.l.d {
    public static final TaskDebugFailureLogger instance = new TaskDebugFailureLogger();

    @Override // c.h.a.e.l.d
    public final void d(Exception exc) {
        if (exc == null) {
            c0.p.c.h.e(a0.c.b.a.a(-9632582090518L));
            throw null;
        }
        Log.d(a0.c.b.a.a(-9645466992406L), a0.c.b.a.a(-9697006599958L));
    }
}
