// Stand-in for the billing service's customer-info error callback; the stand-in's customer-info
// request never fails, so it is never called.
package m3;

import java.util.function.Consumer;

public final class q0_2 {
    public q0_2(MainModule module, Consumer<r0> listener) {
    }
}
