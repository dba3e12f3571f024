/*
 * Passes a finished review request on to the review flow for MainActivity.
 */
package listeners;

import com.app.intermittentiplus.activities.MainActivity;

import store.OnCompleteListener;
import store.ReviewManager;
import store.Task;

/**
 * When the review request has succeeded, launches the review flow; otherwise does nothing.
 */
public final class ReviewFlowListener implements OnCompleteListener<Object> {
    public final MainActivity activity;
    public final ReviewManager manager;

    public ReviewFlowListener(MainActivity activity, ReviewManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public final void onComplete(Task<Object> request) {
        if (request.isSuccessful()) {
            // The request's result is passed on unread as the manager's argument, and a failed
            // request is dropped without any notice to the user.
            manager.launchReviewFlow(activity, request.getResult());
        }
    }
}
