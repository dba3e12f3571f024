// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package store;

import android.content.Context;
import android.content.pm.PackageManager;

/** The review service: its connection, null when the package manager finds no store, and the app's package. */
public final class ReviewService {
    public static final Logger LOGGER = new Logger("ReviewService");
    public final ReviewConnection connection;
    public final String packageName;

    public ReviewService(Context context) {
        packageName = context.getPackageName();
        ReviewConnection connection = null;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            connection = new ReviewConnection();
        } catch (PackageManager.NameNotFoundException e) {
            LOGGER.d("No store installed");
        }
        this.connection = connection;
    }
}
