package a0.e.q;

import io.reactivex.functions.Predicate;

/** RxJava's Predicate under its obfuscated name: {@code a} is {@code test}. */
public interface d<T> extends Predicate<T> {

    boolean a(T t);

    @Override
    default boolean test(T t) {
        return a(t);
    }
}
