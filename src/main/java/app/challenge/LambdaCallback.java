package app.challenge;

/**
 * Lets a plain function serve as a callback: each value given to a is passed to function.c.
 */
public final class LambdaCallback implements a0.e.q.b {
    public final c0.p.b.l function;

    public LambdaCallback(c0.p.b.l function1) {
        this.function = function1;
    }

    @Override
    public final void a(Object obj) {
        c0.p.c.h.b(this.function.c(obj), "invoke(...)");
    }
}
