/*
 * Short forwarders for reading a task's outcome; k adds a rethrow of the failure as a given type.
 */
package c.h.a.e.l;

import com.google.android.gms.tasks.Task;

/**
 * Play services' Task under its obfuscated name: {@code n} is isSuccessful, {@code j} getResult,
 * {@code i} getException, {@code k} getResult(Class) (throws the failure when it is of that type).
 */
public class h<T> extends Task<T> {

    public boolean n() {
        return isSuccessful();
    }

    public T j() {
        return getResult();
    }

    public Exception i() {
        return getException();
    }

    /**
     * k throws the failure as X when it is an instance of X. Otherwise getResult runs, which
     * returns the result or throws as Task does for a failed or unfinished task. A null failure
     * never matches, so a successful task simply returns its result.
     */
    public <X extends Throwable> T k(Class<X> type) throws X {
        Exception failure = getException();
        if (type.isInstance(failure)) {
            throw type.cast(failure);
        }
        return getResult();
    }
}
