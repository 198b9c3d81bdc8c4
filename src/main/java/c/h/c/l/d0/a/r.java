package c.h.c.l.d0.a;

public final class r extends w0<c.h.c.l.c_2, c.h.c.l.e0.c_2> {
    public final c.h.c.l.d s;

    public r(c.h.c.l.d credential) {
        super(2);
        c.h.a.e.c.a.l(credential, "credential cannot be null");
        this.s = credential;
    }

    @Override
    public final String a() {
        return "linkEmailAuthCredential";
    }

    @Override
    public final c.h.a.e.d.m.l.o<m0, c.h.c.l.c_2> b() {
        c.h.a.e.d.m.l.o.a builder = c.h.a.e.d.m.l.o.a();
        builder.b = false;
        c.h.a.e.d.d[] features = null;
        if (!(this.p || this.q)) {
            features = new c.h.a.e.d.d[]{c.h.a.e.g.g.t0.b};
        }
        builder.c_4 = features;
        builder.a_4 = new q(this);
        return builder.a();
    }

    @Override
    public final void h() {
        c.h.c.l.e0.b0_2 user = h.e(this.c_4, this.k);
        e.b(this.j, user);
        c.h.c.l.e0.v result = new c.h.c.l.e0.v(user);
        this.r = true;
        this.g.a(result, null);
    }
}
