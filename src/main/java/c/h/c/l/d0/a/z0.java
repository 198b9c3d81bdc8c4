/*
 * Passes the stored token to the callbacks' b method with a new c.h.c.l.y_2.a on each call; args
 * are ignored.
 */
package c.h.c.l.d0.a;

public final class z0 implements c1 {
    public final String a;

    @Override // c.h.c.l.d0.a.c1
    public final void a(c.h.c.l.y_2.b callbacks, Object... args) {
        callbacks.b(this.a, new c.h.c.l.y_2.a());
    }

    public z0(String token) {
        this.a = token;
    }
}
