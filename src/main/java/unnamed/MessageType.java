/*
 * Two enum constants that are also no-argument Kotlin functions. Invoking either returns Unit with
 * no other effect, so a constant can go wherever a Function0<Unit> is expected.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Why the daily dozen list shows its message dialog: the game is over (END) or already played
 * (PLAYED). It is handed on as the dialog's button callback, which has nothing more to do.
 */
public enum MessageType implements Function0<Unit> {
    END,
    PLAYED;

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
