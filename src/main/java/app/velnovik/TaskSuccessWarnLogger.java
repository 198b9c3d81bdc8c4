/*
 * Shared success callback that ignores the result and logs one fixed line at warning level.
 */
package app.velnovik;

import android.util.Log;

public final class TaskSuccessWarnLogger<TResult> implements c.h.a.e.l.e {
    public static final TaskSuccessWarnLogger instance = new TaskSuccessWarnLogger();

    @Override // c.h.a.e.l.e
    public void a(Object result) {
        Log.w(a0.c.b.a.a(-5745636687638L), a0.c.b.a.a(-5767111524118L));
    }
}
