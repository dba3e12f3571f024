// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package s2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A task: its result or exception once complete; b holds the listeners until it completes. */
public final class l<T> {
    public final Queue<T> b = new Queue<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public static final class Queue<T> {
        private final List<e_2<T>> waiting = new ArrayList<>();

        public synchronized void a(e_2<T> entry) {
            waiting.add(entry);
        }

        synchronized void flush(l<T> task) {
            for (e_2<T> entry : waiting) {
                entry.notify(task);
            }
            waiting.clear();
        }
    }

    synchronized void complete(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
        complete = true;
        g();
    }

    /** Tells the waiting listeners once the task is complete. */
    public void g() {
        if (complete) {
            b.flush(this);
        }
    }

    /** Adds a listener called on the executor when the task completes. */
    public l<T> a(Executor executor, OnCompleteListener<T> listener) {
        b.a(new e_2<>(executor, listener));
        g();
        return this;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        return result;
    }
}
