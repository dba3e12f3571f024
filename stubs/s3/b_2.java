// Stand-in for the billing service's identity manager: keeps the current user id; no server.
package s3;

import java.util.UUID;

public final class b_2 {
    public final n3.g c_3 = new n3.g();
    private String appUserId;

    public b_2(String appUserId) {
        this.appUserId = appUserId != null ? appUserId : "anonymous-" + UUID.randomUUID();
    }

    public synchronized void switchUser(String appUserId) {
        this.appUserId = appUserId;
    }

    public synchronized String c() {
        return appUserId;
    }
}
