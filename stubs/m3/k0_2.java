// Stand-in for the billing service's log-in success callback: logs it and tells the listener.
package m3;

import java.util.function.Consumer;

public final class k0_2 {
    private final String appUserId;
    private final Consumer<String> listener;

    public k0_2(MainModule module, String appUserId, Consumer<String> listener) {
        this.appUserId = appUserId;
        this.listener = listener;
    }

    public void onSuccess() {
        i2.t0_2.o(n3.k_2.USER, "Logged in as " + appUserId);
        if (listener != null) {
            listener.accept(appUserId);
        }
    }
}
