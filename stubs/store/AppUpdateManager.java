// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package store;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The update manager: checkForUpdate() asks whether an update is available (the stand-in: never). */
public final class AppUpdateManager {
    public final List<InstallStateListener> listeners = new ArrayList<>();

    public Task<Boolean> checkForUpdate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        source.setResult(false);
        return source.task;
    }

    public void registerListener(InstallStateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateListener listener) {
        listeners.remove(listener);
    }

    /** Starts a flexible update; the stand-in has none to start. */
    public void startFlexibleUpdate(Activity activity) {
    }

    /** Completes a downloaded update; the stand-in has none to complete. */
    public void completeUpdate() {
    }
}
