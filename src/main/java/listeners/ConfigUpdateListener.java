package listeners;

import com.app.intermittentiplus.activities.MainActivity;

import h2.InstallStateListener;

/**
 * Completes an update once it is downloaded.
 */
public final class ConfigUpdateListener implements InstallStateListener {
    public final MainActivity activity;

    public ConfigUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(int installStatus) {
        if (installStatus == DOWNLOADED) {
            activity.configManager.completeUpdate();
        }
    }
}
