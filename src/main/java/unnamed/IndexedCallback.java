/*
 * A Kotlin one-argument function that runs one of two actions on the activity held by a
 * ContainerStateObserver. The index given at construction fixes which action runs. invoke ignores
 * its argument and returns Unit.
 */
package unnamed;

import app.challenge.invite.ContainerStateObserver;

import com.dalvinor.winquik.ui.main.challenge.invite.ChallengeInviteActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The success (0) and loading (1) handlers of the invite result that the reject call reports to:
 * success leaves the screen, loading shows the progress in place of the buttons.
 */
public final class IndexedCallback extends Lambda implements Function1 {
    /**
     * The index that picks the branch of invoke; only 0 and 1 have actions.
     */
    public final int action;
    public final ContainerStateObserver owner;

    public IndexedCallback(int i2, ContainerStateObserver containerStateObserver) {
        super(1);
        this.action = i2;
        this.owner = containerStateObserver;
    }

    @Override
    public Object invoke(Object result) {
        int i2 = this.action;
        if (i2 == 0) {
            // Going through the OnBackPressedDispatcher lets registered back callbacks run before
            // the activity's default back handling.
            this.owner.activity.getOnBackPressedDispatcher().onBackPressed();
        } else if (i2 == 1) {
            // Mask 1 leaves the argument at its default, true: the progress is shown.
            ChallengeInviteActivity.showProgress$default(this.owner.activity, false, 1);
        } else {
            throw null;
        }
        return Unit.INSTANCE;
    }
}
