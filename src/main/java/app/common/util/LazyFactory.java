package app.common.util;

/** Kotlin's lazy under the name the profile screen imports: the same as {@link c.l.a.a#T}. */
public final class LazyFactory {

    private LazyFactory() {
    }

    public static <T> c0.d<T> lazy(c0.p.b.a<? extends T> initializer) {
        return c.l.a.a.T(initializer);
    }
}
