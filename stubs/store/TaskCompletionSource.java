// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package store;

/** Completes its task. */
public final class TaskCompletionSource<T> {
    public final Task<T> task = new Task<>();

    /**
     * Completing twice overwrites the earlier outcome here, where the public class throws
     * IllegalStateException.
     */
    public void setResult(T result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
