/*
 * Sends a z_2 operation's q0 request from a connected m0 client. With p set, deprecated j receives
 * the inner e credential; otherwise m0 receives the whole request.
 */
package c.h.c.l.d0.a;

public final class y_2 implements c.h.a.e.d.m.l.l {
    public final z_2 a;

    public y_2(z_2 operation) {
        this.a = operation;
    }

    @Override // c.h.a.e.d.m.l.l
    public final void a(Object clientObject, Object sourceObject) {
        z_2 operation = this.a;
        m0 authClient = (m0) clientObject;
        c.h.a.e.l.i taskSource = (c.h.a.e.l.i) sourceObject;
        // g is assigned before the call, because z_2.h() completes through it.
        operation.g = new e1<>(operation, taskSource);
        boolean useDeprecatedApi = operation.p;
        r0 service = authClient.a();
        if (useDeprecatedApi) {
            service.j(operation.s.e, operation.b);
        } else {
            service.m0(operation.s, operation.b);
        }
    }
}
