// Stand-in for the billing service's log-in request: no server, so a non-blank id is taken as is
// and a blank one fails with error 14.
package n3;

import m3.m0_2;
import m3.r0;

public final class d_2 implements Runnable {
    private final String newAppUserId;
    private final m0_2 errorCallback;
    private final s3.a_2 resultHandler;

    public d_2(g queue, String newAppUserId, String currentAppUserId, m0_2 errorCallback, s3.a_2 resultHandler) {
        this.newAppUserId = newAppUserId;
        this.errorCallback = errorCallback;
        this.resultHandler = resultHandler;
    }

    @Override
    public void run() {
        if (i4.f_2.w(newAppUserId)) {
            errorCallback.d(new r0(14, "appUserID can't be blank"));
        } else {
            resultHandler.onLoggedIn();
        }
    }
}
