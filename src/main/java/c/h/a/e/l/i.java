/*
 * Completion source whose task callers receive through task(), already typed as e0_2, so the
 * chaining listener methods are reachable without a cast.
 */
package c.h.a.e.l;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Play services' TaskCompletionSource under its obfuscated name; its task is an {@link e0_2}. */
public class i<T> extends TaskCompletionSource<T> {

    public i() {
        super(new e0_2<T>());
    }

    /** The task, as the implementation type the app's code casts to. */
    public e0_2<T> task() {
        return (e0_2<T>) getTask();
    }
}
