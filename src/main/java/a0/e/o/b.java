package a0.e.o;

import io.reactivex.disposables.Disposable;

/** RxJava's Disposable under its obfuscated name: {@code g} is {@code dispose}. */
public interface b extends Disposable {

    default void g() {
        dispose();
    }

    /** The obfuscated view of a real disposable. */
    static b of(Disposable disposable) {
        return new b() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }
}
