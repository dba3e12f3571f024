package listeners;

import com.app.intermittentiplus.activities.MainActivity;

import s2.OnCompleteListener;
import s2.l;

/**
 * When the review request has succeeded, launches the review flow; otherwise does nothing.
 */
public final class ReviewFlowListener implements OnCompleteListener<Object> {
    public final MainActivity activity;
    public final p2.d_2 manager;

    public ReviewFlowListener(MainActivity activity, p2.d_2 manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public final void onComplete(l<Object> request) {
        if (request.isSuccessful()) {
            manager.launchReviewFlow(activity, request.getResult());
        }
    }
}
