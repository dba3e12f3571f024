// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package store;

/** Told when the state of an update's install changes. */
public interface InstallStateListener {
    int DOWNLOADED = 11;

    void onStateUpdate(int installStatus);
}
