/*
 * Implementers write a, b and c, and the library's three callback methods route to them. onError
 * always hands c a j: an existing j passes through unchanged, and any other exception is replaced
 * by a new j that carries only its message, so its cause and stack are not kept.
 */
package c.g;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

/**
 * The Facebook SDK's FacebookCallback under its obfuscated name: {@code a} onSuccess, {@code b}
 * onCancel, {@code c} onError.
 */
public interface h extends FacebookCallback<Object> {

    void a(Object result);

    void b();

    void c(j error);

    @Override
    default void onSuccess(Object result) {
        a(result);
    }

    @Override
    default void onCancel() {
        b();
    }

    @Override
    default void onError(FacebookException error) {
        c(error instanceof j ? (j) error : new j(error.getMessage()));
    }
}
