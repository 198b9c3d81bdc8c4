/*
 * Reauthenticates with a c.h.c.l.x_2 credential wrapped in a q0 request that y_2 sends. h()
 * completes with a v result only when the user's f.e matches d.C() ignoring case, and otherwise
 * with Status 17024.
 */
package c.h.c.l.d0.a;

import com.google.android.gms.common.api.Status;

public final class z_2 extends w0<c.h.c.l.c_2, c.h.c.l.e0.c_2> {
    public final c.h.a.e.g.g.q0 s;

    public z_2(c.h.c.l.x_2 credential, String extra) {
        super(2);
        c.h.a.e.c.a.l(credential, "credential cannot be null");
        // i is set to false on the caller's own credential object before the q0 request is built
        // from it, so the caller sees the change.
        credential.i = false;
        this.s = new c.h.a.e.g.g.q0(credential, extra);
    }

    @Override
    public final String a() {
        return "reauthenticateWithPhoneCredentialWithData";
    }

    @Override
    public final c.h.a.e.d.m.l.o<m0, c.h.c.l.c_2> b() {
        c.h.a.e.d.m.l.o.a builder = c.h.a.e.d.m.l.o.a();
        builder.b = false;
        c.h.a.e.d.d[] features = null;
        // Features are attached only when p and q are both false.
        if (!(this.p || this.q)) {
            features = new c.h.a.e.d.d[]{c.h.a.e.g.g.t0.b};
        }
        builder.c_4 = features;
        builder.a_4 = new y_2(this);
        return builder.a();
    }

    @Override
    public final void h() {
        c.h.c.l.e0.b0_2 user = h.e(this.c_4, this.k);
        // For example, "Abc" and "abc" match and the user is passed to e.b. Any other value sets r
        // and completes with a null result.
        if (d.C().equalsIgnoreCase(user.f.e)) {
            e.b(this.j, user);
            c.h.c.l.e0.v result = new c.h.c.l.e0.v(user);
            this.r = true;
            this.g.a(result, null);
            return;
        }
        Status status = new Status(17024);
        this.r = true;
        this.g.a(null, status);
    }
}
