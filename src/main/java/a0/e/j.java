/*
 * A Scheduler that hands every worker request to the scheduler it wraps, so work runs exactly
 * where that scheduler runs it.
 */
package a0.e;

import io.reactivex.Scheduler;

/** RxJava's Scheduler under its obfuscated name; each obfuscated scheduler hands its work to a real one. */
public class j extends Scheduler {

    private final Scheduler scheduler;

    public j(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }
}
