/*
 * Two shared no-op callbacks, for subscribe calls that need an onComplete action or a consumer but
 * should do nothing there.
 */
package a0.e.r.b;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/** RxJava's Functions under its obfuscated name: {@code b} the empty action, {@code c_4} the empty consumer. */
public final class a {

    public static final Action b = Functions.EMPTY_ACTION;

    /**
     * A raw type, so the one instance serves any element type without a cast at the call site.
     */
    public static final Consumer c_4 = Functions.emptyConsumer();

    private a() {
    }
}
