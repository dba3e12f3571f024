// Stand-in for the billing service's helpers: its log.
package i2;

import android.util.Log;

import n3.k_2;

public final class t0_2 {
    public static void o(k_2 level, String message) {
        Log.d("Billing", level + ": " + message);
    }
}
