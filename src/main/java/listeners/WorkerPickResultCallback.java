/*
 * Turns the worker picker's launcher result into a call to the activity's onActivityResult.
 */
package listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.intermittentiplus.activities.CommunicationActivity;

/**
 * The picked workers come back as the worker picker's request (1) does.
 */
public final class WorkerPickResultCallback implements ActivityResultCallback<ActivityResult> {
    public final CommunicationActivity activity;

    public WorkerPickResultCallback(CommunicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Request code 1 is fixed here, so the activity's branch for 1 handles the result; the
        // result code and data pass on unchanged.
        activity.onActivityResult(1, result.getResultCode(), result.getData());
    }
}
