/*
 * Reauthenticates with an email-link credential. The credential is wrapped in an o0 request that u
 * sends, and h() accepts the returned user only if its f.e matches d.C().
 */
package c.h.c.l.d0.a;

import com.google.android.gms.common.api.Status;

public final class v extends w0<c.h.c.l.c_2, c.h.c.l.e0.c_2> {
    public final c.h.a.e.g.g.o0 s;

    public v(c.h.c.l.d credential) {
        super(2);
        c.h.a.e.c.a.l(credential, "credential cannot be null or empty");
        this.s = new c.h.a.e.g.g.o0(credential);
    }

    @Override
    public final String a() {
        return "reauthenticateWithEmailLinkWithData";
    }

    @Override
    public final c.h.a.e.d.m.l.o<m0, c.h.c.l.c_2> b() {
        c.h.a.e.d.m.l.o.a builder = c.h.a.e.d.m.l.o.a();
        builder.b = false;
        c.h.a.e.d.d[] features = null;
        // Features are attached only when neither p nor q is set; with either flag set, c_4 gets
        // null.
        if (!(this.p || this.q)) {
            features = new c.h.a.e.d.d[]{c.h.a.e.g.g.t0.b};
        }
        builder.c_4 = features;
        builder.a_4 = new u(this);
        return builder.a();
    }

    @Override
    public final void h() {
        c.h.c.l.e0.b0_2 user = h.e(this.c_4, this.k);
        // A case-insensitive match such as "Abc" and "abc" completes with a v result. Any mismatch
        // sets r and completes with Status 17024 and no result.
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
