/*
 * Each method registers its listener with the matching library method on the given executor. It
 * returns this task, not the one the library returns, so calls chain on the same object. The
 * listeners are the c.h.a.e.l listener types, whose default methods route back to their
 * short-named methods.
 */
package c.h.a.e.l;

import java.util.concurrent.Executor;

/**
 * Play services' task implementation under its obfuscated name, the class that the app's code casts
 * tasks to: {@code d} adds a success listener, {@code c} a failure listener, {@code b} a completion
 * listener, each on the given executor.
 */
public class e0_2<T> extends h<T> {

    public h<T> d(Executor executor, e<? super T> listener) {
        addOnSuccessListener(executor, listener);
        return this;
    }

    public h<T> c(Executor executor, d listener) {
        addOnFailureListener(executor, listener);
        return this;
    }

    public h<T> b(Executor executor, c_2<T> listener) {
        addOnCompleteListener(executor, listener);
        return this;
    }
}
