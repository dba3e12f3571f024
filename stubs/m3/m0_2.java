// Stand-in for the billing service's error callback: logs the error and tells the listener.
package m3;

import java.util.function.Consumer;

public final class m0_2 {
    private final Consumer<r0> listener;

    public m0_2(MainModule module, Consumer<r0> listener) {
        this.listener = listener;
    }

    public void d(r0 error) {
        h2.d_2.g(error);
        if (listener != null) {
            listener.accept(error);
        }
    }
}
