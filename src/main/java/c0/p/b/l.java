package c0.p.b;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 under its obfuscated name: {@code c} is {@code invoke}. */
public interface l<P, R> extends Function1 {

    R c(P p);

    @Override
    @SuppressWarnings("unchecked")
    default Object invoke(Object p) {
        return c((P) p);
    }
}
