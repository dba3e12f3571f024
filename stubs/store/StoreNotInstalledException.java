// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package store;

/** The review service can't be reached: no store is installed. */
public final class StoreNotInstalledException extends Exception {
    public StoreNotInstalledException() {
        super("The store app is not installed");
    }
}
