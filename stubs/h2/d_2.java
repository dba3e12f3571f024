// Stand-in for the billing service's error log; no store and no server.
package h2;

import android.util.Log;

import m3.r0;

public final class d_2 {
    public static void g(r0 error) {
        Log.e("Billing", error.code + ": " + error.a);
    }
}
