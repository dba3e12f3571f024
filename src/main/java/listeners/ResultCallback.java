package listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.intermittentiplus.activities.HistoryActivity;

/**
 * The history screen's share chooser has returned: the next share starts afresh.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final HistoryActivity historyActivity;

    public ResultCallback(HistoryActivity historyActivity) {
        this.historyActivity = historyActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        historyActivity.launchingForResult = false;
    }
}
