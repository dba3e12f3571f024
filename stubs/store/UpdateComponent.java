// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package store;

import y3.Lazy;

/** The update component, made once for the app (instance); updateManager gives its update manager. */
public final class UpdateComponent {
    public static UpdateComponent instance;
    public final Lazy<AppUpdateManager> updateManager;

    public UpdateComponent(UpdateModule module) {
        updateManager = new Lazy<>(AppUpdateManager::new);
    }
}
