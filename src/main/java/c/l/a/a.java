/*
 * Runs a callable once to get a scheduler and rejects a null result.
 */
package c.l.a;

import java.util.concurrent.Callable;

/**
 * RxJava's scheduler initialisation under an obfuscated name, as the obfuscated Schedulers class
 * calls it.
 */
public final class a {

    private a() {
    }

    /** RxJavaPlugins' scheduler initialisation: the callable's scheduler, which may not be null. */
    public static a0.e.j l(Callable<a0.e.j> callable) {
        try {
            a0.e.j scheduler = callable.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable result can't be null");
            }
            return scheduler;
        } catch (Exception e) {
            // Exceptions.propagate rethrows a RuntimeException, including the NullPointerException
            // above, unchanged. A checked exception from call is wrapped in a RuntimeException.
            throw io.reactivex.exceptions.Exceptions.propagate(e);
        }
    }
}
