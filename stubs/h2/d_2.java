// Stand-in for helpers of outside libraries, named as the app calls them: the billing service's
// error log and product (no store, no server), and the PDF library's TIFF reader (handed on to
// OpenPDF).
package h2;

import android.util.Log;

import m3.r0;

public final class d_2 {
    public static v2.q_2 k(b3.b3_2 in) throws java.io.IOException {
        return v2.q_2.read(in.bytes);
    }

    /** The product behind a store's product details. */
    public static u3.a_2 p(com.android.billingclient.api.SkuDetails details) {
        return new u3.a_2(details);
    }

    public static void g(r0 error) {
        Log.e("Billing", error.code + ": " + error.a);
    }
}
