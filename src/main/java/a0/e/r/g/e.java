/*
 * A j that starts a new thread for each worker it creates.
 */
package a0.e.r.g;

import a0.e.j;

import io.reactivex.schedulers.Schedulers;

/** RxJava's NewThreadScheduler under its obfuscated name. */
public final class e extends j {

    public e() {
        super(Schedulers.newThread());
    }
}
