/*
 * Sends a v operation's o0 request from a connected m0 client. It uses deprecated a0 with the
 * inner e field when p is set, and C otherwise.
 */
package c.h.c.l.d0.a;

public final class u implements c.h.a.e.d.m.l.l {
    public final v a;

    public u(v operation) {
        this.a = operation;
    }

    @Override // c.h.a.e.d.m.l.l
    public final void a(Object clientObject, Object sourceObject) {
        v operation = this.a;
        m0 authClient = (m0) clientObject;
        c.h.a.e.l.i taskSource = (c.h.a.e.l.i) sourceObject;
        // g is assigned before the service call, because v.h() later completes the task through
        // it.
        operation.g = new e1<>(operation, taskSource);
        boolean useDeprecatedApi = operation.p;
        r0 service = authClient.a();
        if (useDeprecatedApi) {
            service.a0(operation.s.e, operation.b);
        } else {
            service.C(operation.s, operation.b);
        }
    }
}
