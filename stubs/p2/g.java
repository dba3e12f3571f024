// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package p2;

import android.content.Context;
import android.content.pm.PackageManager;

/** The review service: a its connection, null when the package manager finds no store; b the app's package. */
public final class g {
    public static final w0.a_2 c = new w0.a_2("ReviewService");
    public final ReviewConnection a;
    public final String b;

    public g(Context context) {
        b = context.getPackageName();
        ReviewConnection connection = null;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            connection = new ReviewConnection();
        } catch (PackageManager.NameNotFoundException e) {
            c.d("No store installed");
        }
        a = connection;
    }
}
