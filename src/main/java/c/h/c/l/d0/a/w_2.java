package c.h.c.l.d0.a;

public final class w_2 implements c.h.a.e.d.m.l.l {
    public final x_2 a;

    public w_2(x_2 operation) {
        this.a = operation;
    }

    @Override // c.h.a.e.d.m.l.l
    public final void a(Object clientObject, Object sourceObject) {
        x_2 operation = this.a;
        m0 authClient = (m0) clientObject;
        c.h.a.e.l.i taskSource = (c.h.a.e.l.i) sourceObject;
        // g is set first, since x_2.h() completes the task through it.
        operation.g = new e1<>(operation, taskSource);
        boolean useDeprecatedApi = operation.p;
        r0 service = authClient.a();
        if (useDeprecatedApi) {
            // The deprecated call gets the request's e and f strings separately. p0 gets the whole
            // n0 request instead.
            service.v(operation.s.e, operation.s.f, operation.b);
        } else {
            service.p0(operation.s, operation.b);
        }
    }
}
