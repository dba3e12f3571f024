// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package store;

/** The review request: answers with the review's details. */
public final class ReviewRequest implements Runnable {
    private final ReviewService service;
    private final TaskCompletionSource<Object> source;

    public ReviewRequest(ReviewService service, TaskCompletionSource<Object> source, TaskCompletionSource<Object> resultSource) {
        this.service = service;
        this.source = source;
    }

    @Override
    public void run() {
        source.setResult("review:" + service.packageName);
    }
}
