// Stand-in for the billing service's configuration: the context it was set up with; no server.
package n3;

import android.content.Context;

public final class AppConfig {
    public final Context context;
    /** Whether purchases are finished by the service. */
    public final boolean c = true;

    public AppConfig(Context context) {
        this.context = context;
    }
}
