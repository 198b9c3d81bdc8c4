/*
 * Shared success callback that ignores the result and writes one fixed debug line to the log.
 */
package app.velnovik;

import android.util.Log;

public final class TaskSuccessLogger<TResult> implements c.h.a.e.l.e {
    public static final TaskSuccessLogger instance = new TaskSuccessLogger();

    @Override // c.h.a.e.l.e
    public void a(Object result) {
        Log.d(a0.c.b.a.a(-9546682744598L), a0.c.b.a.a(-9598222352150L));
    }
}
