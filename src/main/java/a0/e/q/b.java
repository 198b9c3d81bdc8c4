package a0.e.q;

import io.reactivex.functions.Consumer;

/** RxJava's Consumer under its obfuscated name: {@code a} is {@code accept}. */
public interface b<T> extends Consumer<T> {

    void a(T t) throws Exception;

    @Override
    default void accept(T t) throws Exception {
        a(t);
    }
}
