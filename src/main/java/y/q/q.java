package y.q;

import androidx.lifecycle.Observer;

/** AndroidX Observer under its obfuscated name: {@code a} is {@code onChanged}. */
public interface q<T> extends Observer<T> {

    void a(T t);

    @Override
    default void onChanged(T t) {
        a(t);
    }
}
