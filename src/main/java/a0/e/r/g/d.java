/*
 * A j that runs its work on RxJava's shared I/O scheduler.
 */
package a0.e.r.g;

import a0.e.j;

import io.reactivex.schedulers.Schedulers;

/** RxJava's IoScheduler under its obfuscated name. */
public final class d extends j {

    public d() {
        super(Schedulers.io());
    }
}
