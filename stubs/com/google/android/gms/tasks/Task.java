/*
 * Only results and listeners: no cancellation or continuations, which the real Task offers.
 */
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' Task (not served): the outcome of work that finishes later. Listeners
 * added before it completes run on their executors when it does; listeners added after run at once
 * (on their executors). A TaskCompletionSource completes it.
 */
public class Task<T> {

    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /** The result of a successful task; a failed one throws its exception as the real one does. */
    public synchronized T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // Plain RuntimeException; the real one throws RuntimeExecutionException, so catch
            // blocks for that type miss this.
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        return whenComplete(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return whenComplete(executor, () -> {
            if (!isSuccessful()) {
                listener.onFailure(exception);
            }
        });
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        return whenComplete(executor, () -> listener.onComplete(this));
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    private Task<T> whenComplete(Executor executor, Runnable action) {
        Runnable dispatch = () -> executor.execute(action);
        synchronized (this) {
            if (!complete) {
                pending.add(dispatch);
                return this;
            }
        }
        dispatch.run();
        return this;
    }

    /** Completes the task once; later calls are refused, as TaskCompletionSource's are. */
    synchronized boolean complete(T value, Exception error) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        exception = error;
        for (Runnable dispatch : pending) {
            dispatch.run();
        }
        pending.clear();
        return true;
    }
}
