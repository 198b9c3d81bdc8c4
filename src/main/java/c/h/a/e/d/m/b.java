/*
 * Copies an ApiException's status code and message into the subtype that i1.h.m fails its task
 * with.
 */
package c.h.a.e.d.m;

import com.google.android.gms.common.api.ApiException;

/** Play services' ApiException under its obfuscated name. */
public class b extends ApiException {

    public b(ApiException cause) {
        super(cause.getStatusCode(), cause.getMessage());
    }
}
