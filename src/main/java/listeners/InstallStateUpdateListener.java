/*
 * Registered by ResultCallback once a flexible update starts, it asks MainActivity's update
 * manager to finish the update.
 */
package listeners;

import com.app.intermittentiplus.activities.MainActivity;

import store.InstallStateListener;

/**
 * Completes an update once it is downloaded.
 */
public final class InstallStateUpdateListener implements InstallStateListener {
    public final MainActivity activity;

    public InstallStateUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(int installStatus) {
        // Every other install status is ignored.
        if (installStatus == DOWNLOADED) {
            activity.appUpdateManager.completeUpdate();
        }
    }
}
