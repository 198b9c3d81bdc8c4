/*
 * Completion listener written as b. onComplete casts the task to h, so a task of any other class
 * makes the cast throw ClassCastException.
 */
package c.h.a.e.l;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Play services' OnCompleteListener under its obfuscated name: {@code b} is onComplete. */
public interface c_2<T> extends OnCompleteListener<T> {

    void b(h<T> task);

    @Override
    default void onComplete(Task<T> task) {
        b((h<T>) task);
    }
}
