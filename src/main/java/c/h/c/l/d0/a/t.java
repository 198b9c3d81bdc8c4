/*
 * Reauthenticates with a c.h.c.l.b credential. The constructor builds an l0 request, b() describes
 * a call that s runs, and h() checks the returned user before completing through g. r is set true
 * just before either outcome.
 */
package c.h.c.l.d0.a;

import c.h.a.e.g.g.p1;

import com.google.android.gms.common.api.Status;

public final class t extends w0<c.h.c.l.c_2, c.h.c.l.e0.c_2> {
    public final c.h.a.e.g.g.l0 s;

    public t(c.h.c.l.b credential, String extra) {
        super(2);
        c.h.a.e.c.a.l(credential, "credential cannot be null");
        p1 request = c.h.a.f.a.m0(credential, extra);
        // n is cleared on the p1 request before it is wrapped, so the l0 request always carries
        // false.
        request.n = false;
        this.s = new c.h.a.e.g.g.l0(request);
    }

    @Override
    public final String a() {
        return "reauthenticateWithCredentialWithData";
    }

    @Override
    public final c.h.a.e.d.m.l.o<m0, c.h.c.l.c_2> b() {
        c.h.a.e.d.m.l.o.a builder = c.h.a.e.d.m.l.o.a();
        builder.b = false;
        c.h.a.e.d.d[] features = null;
        // The features array is attached only when neither p nor q is set; otherwise it stays
        // null.
        if (!(this.p || this.q)) {
            features = new c.h.a.e.d.d[]{c.h.a.e.g.g.t0.b};
        }
        builder.c_4 = features;
        builder.a_4 = new s(this);
        return builder.a();
    }

    @Override
    public final void h() {
        c.h.c.l.e0.b0_2 user = h.e(this.c_4, this.k);
        // The check passes only when d.C() equals the user's f.e ignoring case, so "Abc" against
        // "abc" succeeds. Any other value ends with Status 17024 and a null result.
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
