/*
 * A j that runs all its work in order on one shared thread.
 */
package a0.e.r.g;

import a0.e.j;

import io.reactivex.schedulers.Schedulers;

/** RxJava's SingleScheduler under its obfuscated name. */
public final class l extends j {

    public l() {
        super(Schedulers.single());
    }
}
