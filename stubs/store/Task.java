// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package store;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A task: its result or exception once complete; listeners holds the listeners until it completes. */
public final class Task<T> {
    public final Queue<T> listeners = new Queue<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public static final class Queue<T> {
        private final List<ExecutorListener<T>> waiting = new ArrayList<>();

        public synchronized void add(ExecutorListener<T> entry) {
            waiting.add(entry);
        }

        synchronized void flush(Task<T> task) {
            for (ExecutorListener<T> entry : waiting) {
                entry.notify(task);
            }
            waiting.clear();
        }
    }

    /** A task that failed with the exception. */
    public static <T> Task<T> forException(Exception exception) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setException(exception);
        return source.task;
    }

    synchronized void complete(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
        complete = true;
        notifyIfComplete();
    }

    /** Tells the waiting listeners once the task is complete. */
    public void notifyIfComplete() {
        if (complete) {
            listeners.flush(this);
        }
    }

    /** Adds a listener called on the executor when the task completes. */
    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        listeners.add(new ExecutorListener<>(executor, listener));
        notifyIfComplete();
        return this;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Gives null, not an exception, when the task failed or is not complete; the public Task
     * throws there.
     */
    public synchronized T getResult() {
        return result;
    }
}
