/*
 * A j that runs its work on RxJava's shared computation scheduler.
 */
package a0.e.r.g;

import a0.e.j;

import io.reactivex.schedulers.Schedulers;

/** RxJava's ComputationScheduler under its obfuscated name. */
public final class b extends j {

    public b() {
        super(Schedulers.computation());
    }
}
