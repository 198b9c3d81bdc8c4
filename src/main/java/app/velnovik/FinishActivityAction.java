/*
 * Kotlin no-argument callback that closes the given VelnoVikActivity when invoked and returns
 * Unit, so it can be passed wherever a Function0<Unit> is expected.
 */
package app.velnovik;

import com.dalvinor.winquik.ui.main.dailygames.VelnoVikActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda<Unit> implements Function0<Unit> {
    public final VelnoVikActivity $activity;

    public FinishActivityAction(VelnoVikActivity velnoVikActivity) {
        super(0);
        this.$activity = velnoVikActivity;
    }

    @Override // Function0
    public Unit invoke() {
        this.$activity.finish();
        return Unit.INSTANCE;
    }
}
