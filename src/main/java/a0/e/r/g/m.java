/*
 * A j that runs work on the current thread, one task after another; the private constructor leaves
 * b the sole instance.
 */
package a0.e.r.g;

import a0.e.j;

import io.reactivex.schedulers.Schedulers;

/** RxJava's TrampolineScheduler under its obfuscated name; {@code b} is its instance. */
public final class m extends j {

    public static final m b = new m();

    private m() {
        super(Schedulers.trampoline());
    }
}
