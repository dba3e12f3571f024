// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package store;

/** Told when a task completes. */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
