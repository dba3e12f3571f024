// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package p2;

import s2.h_2;

/** The connection to the store's review service: runs a request. */
public final class ReviewConnection {
    public void b(Runnable request, h_2<?> source) {
        request.run();
    }
}
