/*
 * Holds the main-thread executor in the constant a, so it can be passed to e0_2's listener
 * methods.
 */
package c.h.a.e.l;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

/** Play services' TaskExecutors under its obfuscated name: {@code a} is MAIN_THREAD. */
public final class j {

    public static final Executor a = TaskExecutors.MAIN_THREAD;

    private j() {
    }
}
