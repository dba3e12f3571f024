// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package s2;

import java.util.concurrent.Executor;

/** A listener to call on an executor when a task completes. */
public final class e_2<T> {
    private final Executor executor;
    private final OnCompleteListener<T> listener;

    public e_2(Executor executor, OnCompleteListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void notify(l<T> task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
