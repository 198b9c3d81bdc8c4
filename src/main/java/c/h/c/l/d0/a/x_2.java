/*
 * Reauthenticates with an email and password. Both strings are checked, then wrapped with extra
 * into an n0 request that w_2 sends. h() completes successfully only for a user whose f.e matches
 * d.C().
 */
package c.h.c.l.d0.a;

import com.google.android.gms.common.api.Status;

public final class x_2 extends w0<c.h.c.l.c_2, c.h.c.l.e0.c_2> {
    public final c.h.a.e.g.g.n0 s;

    public x_2(String email, String password, String extra) {
        super(2);
        // Email and password each go to c.h.a.e.c.a.i with a null-or-empty message; extra is
        // passed on without a check here.
        c.h.a.e.c.a.i(email, "email cannot be null or empty");
        c.h.a.e.c.a.i(password, "password cannot be null or empty");
        this.s = new c.h.a.e.g.g.n0(email, password, extra);
    }

    @Override
    public final String a() {
        return "reauthenticateWithEmailPasswordWithData";
    }

    @Override
    public final c.h.a.e.d.m.l.o<m0, c.h.c.l.c_2> b() {
        c.h.a.e.d.m.l.o.a builder = c.h.a.e.d.m.l.o.a();
        builder.b = false;
        c.h.a.e.d.d[] features = null;
        // The features array is set only when neither p nor q holds; otherwise c_4 is null.
        if (!(this.p || this.q)) {
            features = new c.h.a.e.d.d[]{c.h.a.e.g.g.t0.b};
        }
        builder.c_4 = features;
        builder.a_4 = new w_2(this);
        return builder.a();
    }

    @Override
    public final void h() {
        c.h.c.l.e0.b0_2 user = h.e(this.c_4, this.k);
        // A case-insensitive match with d.C() yields a v result, while a mismatch yields Status
        // 17024 with a null result. r is set before either call to g.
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
