/*
 * A no-argument function that finishes the given activity and returns Unit.
 */
package app.selvitor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.dalvinor.winquik.ui.main.selviTor.SelviTorActivity;

public final class FinishActivityAction extends Lambda<Unit> implements Function0<Unit> {
    public final SelviTorActivity activity;

    public FinishActivityAction(SelviTorActivity selviTorActivity) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.activity = selviTorActivity;
    }

    public final Unit invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
