/*
 * Success listener written as a; onSuccess passes the result on unchanged.
 */
package c.h.a.e.l;

import com.google.android.gms.tasks.OnSuccessListener;

/** Play services' OnSuccessListener under its obfuscated name: {@code a} is onSuccess. */
public interface e<T> extends OnSuccessListener<T> {

    void a(T result);

    @Override
    default void onSuccess(T result) {
        a(result);
    }
}
