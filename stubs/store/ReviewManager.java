// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package store;

import android.app.Activity;

/** The review manager: service is its review service. */
public final class ReviewManager {
    public final ReviewService service;

    public ReviewManager(ReviewService service) {
        this.service = service;
    }

    /** Launches the review flow; the stand-in shows nothing and completes at once. */
    public Task<Void> launchReviewFlow(Activity activity, Object reviewInfo) {
        ReviewService.LOGGER.d("launchReviewFlow (%s)", reviewInfo);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.task;
    }
}
