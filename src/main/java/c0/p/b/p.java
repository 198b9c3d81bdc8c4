package c0.p.b;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2 under its obfuscated name: {@code a} is {@code invoke}. */
public interface p<P1, P2, R> extends Function2 {

    R a(P1 first, P2 second);

    @Override
    @SuppressWarnings("unchecked")
    default Object invoke(Object first, Object second) {
        return a((P1) first, (P2) second);
    }
}
