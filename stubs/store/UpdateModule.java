// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package store;

import android.content.Context;

/** The update module: the context it serves. */
public final class UpdateModule {
    public final Context context;

    public UpdateModule(Context context) {
        this.context = context;
    }
}
