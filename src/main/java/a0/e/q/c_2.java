package a0.e.q;

import io.reactivex.functions.Function;

/** RxJava's Function under its obfuscated name: {@code a} is {@code apply}. */
public interface c_2<T, R> extends Function<T, R> {

    R a(T t) throws Exception;

    @Override
    default R apply(T t) throws Exception {
        return a(t);
    }
}
