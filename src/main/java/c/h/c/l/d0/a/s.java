/*
 * Sends a t operation's request to the service obtained from a connected m0 client, picking the
 * service call by the operation's p flag.
 */
package c.h.c.l.d0.a;

public final class s implements c.h.a.e.d.m.l.l {
    public final t a;

    public s(t operation) {
        this.a = operation;
    }

    @Override // c.h.a.e.d.m.l.l
    public final void a(Object clientObject, Object sourceObject) {
        t operation = this.a;
        m0 authClient = (m0) clientObject;
        c.h.a.e.l.i taskSource = (c.h.a.e.l.i) sourceObject;
        // g is stored before the service call, and t.h() completes the task through this same g.
        operation.g = new e1<>(operation, taskSource);
        boolean useDeprecatedApi = operation.p;
        r0 service = authClient.a();
        if (useDeprecatedApi) {
            // With p set, only the request's inner e field goes to deprecated n0; otherwise o0
            // receives the whole l0 request.
            service.n0(operation.s.e, operation.b);
        } else {
            service.o0(operation.s, operation.b);
        }
    }
}
