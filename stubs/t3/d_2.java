// Stand-in for the billing service, named as the app calls it; no store and no server behind it.
package t3;

import m3.r0;

/** The callback kept for a pending purchase. */
public interface d_2 {
    void onError(r0 error, boolean userCancelled);
}
