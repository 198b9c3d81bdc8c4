package app.velnovik;

import com.dalvinor.winquik.ui.main.dailygames.VelnoVikActivity;

/**
 * Callback that closes the given game screen; it always returns the unit value.
 */
public final class FinishActivityAction extends c0.p.c.i implements c0.p.b.a<c0.k> {
    public final VelnoVikActivity $activity;

    public FinishActivityAction(VelnoVikActivity velnoVikActivity) {
        super(0);
        this.$activity = velnoVikActivity;
    }

    @Override // c0.p.b.a
    public c0.k invoke() {
        this.$activity.finish();
        return c0.k.a;
    }
}
