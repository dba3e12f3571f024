// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package store;

/** The connection to the store's review service: runs a request. */
public final class ReviewConnection {
    public void send(Runnable request, TaskCompletionSource<?> source) {
        request.run();
    }
}
