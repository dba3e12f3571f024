// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package s2;

/** Told when a task completes. */
public interface OnCompleteListener<T> {
    void onComplete(l<T> task);
}
