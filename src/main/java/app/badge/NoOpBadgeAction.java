package app.badge;

import app.model.Badge;

import kotlin.Unit;
import c0.p.b.l;
import c0.p.c.h;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless callback that rejects a null badge and otherwise does nothing.
 */
public final class NoOpBadgeAction extends Lambda implements l {
    public static final NoOpBadgeAction instance = new NoOpBadgeAction();

    public NoOpBadgeAction() {
        super(1);
    }

    private final void invoke(Badge badge) {
        if (badge == null) {
            h.e("it");
            // Unreachable; the call above throws before this line runs.
            throw null;
        }
    }

    public final Object c(Object obj) {
        invoke((Badge) obj);
        return Unit.INSTANCE;
    }
}
