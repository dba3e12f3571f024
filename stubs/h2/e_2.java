// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package h2;

import y3.Lazy;

/** The update component: g gives its update manager. */
public final class e_2 {
    public final Lazy<b_2> g;

    public e_2(j_2 module) {
        g = new Lazy<>(b_2::new);
    }
}
