// Stand-in for the billing service, named as the app calls it; no store and no server behind it.
package m3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

/** The store's purchase flow: every purchase is answered unpaid a moment later, on the main thread. */
public final class Billing {
    private final MainModule module;

    Billing(MainModule module) {
        this.module = module;
    }

    public void h(Activity activity, String appUserId, u3.a_2 product, String offeringId) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            t3.d_2 callback;
            synchronized (module) {
                s0_2 state = module.m();
                Map<String, t3.d_2> pending = new LinkedHashMap<>(state.c);
                callback = pending.remove(product.b);
                module.t(s0_2.a(state, pending, null, false, 123));
            }
            if (callback != null) {
                callback.onError(new r0(1, "The purchase was not paid"), false);
            }
        }, 500);
    }
}
