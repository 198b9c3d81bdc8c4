package app.common.util;

import kotlin.jvm.functions.Function0;

/** Kotlin's lazy under the name the profile screen imports: the same as {@link c.l.a.a#T}. */
public final class LazyFactory {

    private LazyFactory() {
    }

    public static <T> c0.d<T> lazy(Function0<? extends T> initializer) {
        return c.l.a.a.T(initializer);
    }
}
