/*
 * Clears CommunicationActivity.started when the launched chooser returns; SendEmailClickListener
 * sets that flag before sharing.
 */
package listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.intermittentiplus.activities.CommunicationActivity;

/**
 * The e-mail chooser has returned: the next share starts afresh.
 */
public final class ChooserResultCallback implements ActivityResultCallback<ActivityResult> {
    public final CommunicationActivity activity;

    public ChooserResultCallback(CommunicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // The result code is not read, so a cancelled chooser resets the flag just as a completed
        // one does.
        activity.started = false;
    }
}
