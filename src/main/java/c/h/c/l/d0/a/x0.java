/*
 * Completes a w0 operation with a failure that carries credential data. The credential, token and
 * secret are stored into l_2, m and n, then r is set and g receives a null result with the status.
 */
package c.h.c.l.d0.a;

import com.google.android.gms.common.api.Status;

public final class x0 extends p0 {
    public final w0 a;

    public x0(w0 operation) {
        this.a = operation;
    }

    public final void g(Status status, c.h.c.l.b credential, String token, String secret) {
        // Listener f is read here and again after the fields change, and each read is
        // null-checked.
        c.h.c.l.e0.h listener = this.a.f;
        if (listener != null) {
            listener.a(status);
        }
        w0 operation = this.a;
        operation.l_2 = credential;
        operation.m = token;
        operation.n = secret;
        c.h.c.l.e0.h currentListener = operation.f;
        if (currentListener != null) {
            currentListener.a(status);
        }
        w0 target = this.a;
        target.r = true;
        target.g.a(null, status);
    }
}
