// Stand-in for helpers of outside services, named as the app calls them: the billing service's log
// and map of one pair, and the app store's failed task.
package i2;

import android.util.Log;

import n3.k_2;

public final class t0_2 {
    /** A task that failed with the exception. */
    public static <T> s2.l<T> E(Exception exception) {
        s2.h_2<T> source = new s2.h_2<>();
        source.setException(exception);
        return source.a;
    }

    /** A map of one pair. */
    public static <A, B> java.util.Map<A, B> q(y3.a_2<A, B> pair) {
        return java.util.Collections.singletonMap(pair.first, pair.second);
    }

    public static void o(k_2 level, String message) {
        Log.d("Billing", level + ": " + message);
    }
}
