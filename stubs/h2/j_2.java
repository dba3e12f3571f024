// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package h2;

import android.content.Context;

/** The update module: the context it serves. */
public final class j_2 {
    public final Context context;

    public j_2(Context context) {
        this.context = context;
    }
}
