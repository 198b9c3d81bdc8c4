/*
 * Collects throwables in one atomic slot. a() retries compare-and-set, storing e alone, or old and
 * e wrapped in a0.e.p.a, and returns false once b.a is stored. b() swaps in b.a and returns the
 * prior value, so later a() calls fail.
 */
package a0.e.r.i;

import java.util.concurrent.atomic.AtomicReference;

public final class a extends AtomicReference<Throwable> {

    private static final long serialVersionUID = 3949248817947090603L;

    public boolean a(Throwable e) {
        Throwable old;
        for (;;) {
            old = get();
            if (old == b.a) {
                return false;
            } else if (compareAndSet(old, old == null ? e : new a0.e.p.a(old, e))) {
                return true;
            }
        }
    }

    public Throwable b() {
        Throwable ex = get();
        if (ex != b.a) {
            ex = getAndSet(b.a);
        }
        return ex;
    }
}
