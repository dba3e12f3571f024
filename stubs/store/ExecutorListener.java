// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package store;

import java.util.concurrent.Executor;

/** A listener to call on an executor when a task completes. */
public final class ExecutorListener<T> {
    private final Executor executor;
    private final OnCompleteListener<T> listener;

    public ExecutorListener(Executor executor, OnCompleteListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void notify(Task<T> task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
