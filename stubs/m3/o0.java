// Stand-in for the billing service's customer-info callback: takes the customer's active
// entitlements and tells the listener.
package m3;

import java.util.Set;
import java.util.function.Consumer;

public final class o0 {
    private final Consumer<Set<String>> listener;

    public o0(MainModule module, Consumer<Set<String>> listener) {
        this.listener = listener;
    }

    public void onReceived(Set<String> activeEntitlements) {
        i2.t0_2.o(n3.k_2.DEBUG, "Active entitlements: " + activeEntitlements);
        if (listener != null) {
            listener.accept(activeEntitlements);
        }
    }
}
