package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' TaskCompletionSource (not served): the producer's side of a Task,
 * which it completes with a result or an exception.
 */
public class TaskCompletionSource<T> {

    private final Task<T> task;

    public TaskCompletionSource() {
        this(new Task<>());
    }

    /** For subclasses that hand out their own kind of Task. */
    protected TaskCompletionSource(Task<T> task) {
        this.task = task;
    }

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        if (!task.complete(result, null)) {
            // Plain IllegalStateException; the real one throws its subclass
            // DuplicateTaskCompletionException.
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception exception) {
        if (!task.complete(null, exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
