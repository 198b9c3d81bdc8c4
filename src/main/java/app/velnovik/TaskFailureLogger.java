/*
 * A single shared instance logs each failure as a warning with a fixed tag and text and the
 * exception attached; a null exception stops at the check.
 */
package app.velnovik;

import android.util.Log;

public final class TaskFailureLogger implements c.h.a.e.l.d {
    public static final TaskFailureLogger instance = new TaskFailureLogger();

    @Override // c.h.a.e.l.d
    public final void d(Exception exc) {
        if (exc == null) {
            c0.p.c.h.e(a0.c.b.a.a(-5805766229782L));
            throw null;
        }
        Log.w(a0.c.b.a.a(-5814356164374L), a0.c.b.a.a(-5831536033558L), exc);
    }
}
