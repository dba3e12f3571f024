// Stand-in for helpers of the billing service, named as the app calls them: its log and map of one
// pair.
package i2;

import android.util.Log;

import n3.k_2;

public final class t0_2 {
    /** A map of one pair. */
    public static <A, B> java.util.Map<A, B> q(y3.a_2<A, B> pair) {
        return java.util.Collections.singletonMap(pair.first, pair.second);
    }

    public static void o(k_2 level, String message) {
        Log.d("Billing", level + ": " + message);
    }
}
