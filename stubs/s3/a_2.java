// Stand-in for the billing service's log-in result handler: switches the current user id, then
// reports success.
package s3;

import m3.k0_2;

public final class a_2 {
    private final b_2 identityManager;
    private final String newAppUserId;
    private final k0_2 successCallback;

    public a_2(b_2 identityManager, String newAppUserId, String oldAppUserId, k0_2 successCallback) {
        this.identityManager = identityManager;
        this.newAppUserId = newAppUserId;
        this.successCallback = successCallback;
    }

    public void onLoggedIn() {
        identityManager.switchUser(newAppUserId);
        successCallback.onSuccess();
    }
}
