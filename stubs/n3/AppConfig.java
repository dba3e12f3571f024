// Stand-in for the billing service's configuration: the context it was set up with; no server.
package n3;

import android.content.Context;

public final class AppConfig {
    public final Context context;

    public AppConfig(Context context) {
        this.context = context;
    }
}
