package app.selvitor;

import kotlin.Unit;
import c0.p.b.a;
import kotlin.jvm.internal.Lambda;

import com.dalvinor.winquik.ui.main.selviTor.SelviTorActivity;

/**
 * No-argument callback that closes the given daily dozen activity.
 */
public final class FinishActivityAction extends Lambda implements a<Unit> {
    public final SelviTorActivity activity;

    public FinishActivityAction(SelviTorActivity selviTorActivity) {
        super(0);
        this.activity = selviTorActivity;
    }

    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
