// Stand-in for the billing service, named as the app calls it; no store and no server behind it.
package t3;

import m3.r0;

/** Told that a purchase ended with an error (the stand-in never completes one). */
public interface b_2 {
    void b(r0 error, boolean userCancelled);
}
