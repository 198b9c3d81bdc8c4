/*
 * A SingleSource with a second subscribe method, b, which k implements by calling its own
 * subscribe.
 */
package a0.e;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/** RxJava's SingleSource under its obfuscated name: {@code b} is {@code subscribe}. */
public interface m<T> extends SingleSource<T> {

    void b(SingleObserver<? super T> observer);
}
