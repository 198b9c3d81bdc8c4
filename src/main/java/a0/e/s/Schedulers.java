/*
 * Plain-named accessors that hand back the values held under a, so callers using either name reach
 * the same scheduler objects.
 */
package a0.e.s;

import a0.e.j;

/** The half-renamed name of the schedulers in {@link a}: the same schedulers. */
public final class Schedulers {

    public static final j b = a.b;

    private Schedulers() {
    }

    public static j io() {
        return a.d.a;
    }

    public static j computation() {
        return a.a_4;
    }
}
