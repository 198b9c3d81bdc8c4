/*
 * Hands the stored c.h.c.l.x_2 credential to the callbacks' c method; args are ignored.
 */
package c.h.c.l.d0.a;

public final class y0 implements c1 {
    public final c.h.c.l.x_2 a;

    public y0(c.h.c.l.x_2 credential) {
        this.a = credential;
    }

    @Override // c.h.c.l.d0.a.c1
    public final void a(c.h.c.l.y_2.b callbacks, Object... args) {
        callbacks.c(this.a);
    }
}
