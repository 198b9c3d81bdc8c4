/*
 * Failure listener written as d; onFailure passes the exception on unchanged.
 */
package c.h.a.e.l;

import com.google.android.gms.tasks.OnFailureListener;

/** Play services' OnFailureListener under its obfuscated name: {@code d} is onFailure. */
public interface d extends OnFailureListener {

    void d(Exception exception);

    @Override
    default void onFailure(Exception exception) {
        d(exception);
    }
}
