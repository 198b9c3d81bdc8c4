/*
 * Shared listener whose d callback receives an exception and drops it without any action.
 */
package app.velnovik;

public final class FailureIgnoreListener implements c.h.a.e.l.d {
    public static final FailureIgnoreListener INSTANCE = new FailureIgnoreListener();

    @Override
    public final void d(Exception e) {
        // Failures are ignored.
    }
}
