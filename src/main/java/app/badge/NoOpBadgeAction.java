/*
 * A one-argument function over a badge that only rejects null and returns Unit.
 */
package app.badge;

import app.model.Badge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import c0.p.c.h;
import kotlin.jvm.internal.Lambda;

public final class NoOpBadgeAction extends Lambda implements Function1 {
    /**
     * One shared instance is enough, since the class holds no state.
     */
    public static final NoOpBadgeAction instance = new NoOpBadgeAction();

    public NoOpBadgeAction() {
        super(1);
    }

    private final void invoke(Badge badge) {
        // A null badge ends in a throw and never returns.
        if (badge == null) {
            h.e("it");
            throw null;
        }
    }

    public final Object invoke(Object obj) {
        invoke((Badge) obj);
        return Unit.INSTANCE;
    }
}
