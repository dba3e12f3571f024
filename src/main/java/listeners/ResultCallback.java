package listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.intermittentiplus.activities.HistoryActivity;
import com.app.intermittentiplus.activities.MainActivity;

import store.OnCompleteListener;
import store.Task;

/**
 * For the main screen, the update check's answer: a flexible update starts, and its install is
 * followed, only when an update is available. For the history screen, the share chooser's result:
 * the next share starts afresh.
 */
public final class ResultCallback implements OnCompleteListener<Boolean>, ActivityResultCallback<ActivityResult> {
    public final MainActivity mainActivity;
    public final HistoryActivity historyActivity;

    /**
     * Each constructor leaves the other activity null. A main-screen instance must only get
     * onComplete, and a history instance only onActivityResult.
     */
    public ResultCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.historyActivity = null;
    }

    public ResultCallback(HistoryActivity historyActivity) {
        this.mainActivity = null;
        this.historyActivity = historyActivity;
    }

    @Override
    public final void onComplete(Task<Boolean> updateCheck) {
        // Boolean.TRUE.equals treats a null result like false, so no update starts.
        if (updateCheck.isSuccessful() && Boolean.TRUE.equals(updateCheck.getResult())) {
            mainActivity.appUpdateManager.startFlexibleUpdate(mainActivity);
            // The listener is registered only when an update has started, and completes the
            // install once it is downloaded.
            mainActivity.appUpdateManager.registerListener(mainActivity.installStateListener);
        }
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Cleared for any result code, including a cancelled share.
        historyActivity.launchingForResult = false;
    }
}
