// Stand-in for the billing service's main module (the configured instance, its user and names); no
// store and no server behind it.
package m3;

import android.content.Context;

import n3.AppConfig;

public final class MainModule {
    public static AppConfig appConfig;
    public static final Companion companion = new Companion();
    private static MainModule configured;

    public final s3.b_2 h;
    public String userName;
    public String companyName;

    private MainModule(String appUserId) {
        h = new s3.b_2(appUserId);
    }

    public static MainModule getCompanyModule() {
        if (configured == null) {
            throw new IllegalStateException("The billing module is not initialized");
        }
        return configured;
    }

    /** Customer info: no store, so the customer has paid for nothing. */
    public void p(String appUserId, e_2 callback) {
        callback.onSuccess.onReceived(java.util.Collections.emptySet());
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public static final class Companion {
        /** Keeps the given user id, or makes an anonymous one when it is null. */
        public static MainModule initialize(Context context, String appUserId, int defaultsMask) {
            appConfig = new AppConfig(context.getApplicationContext());
            configured = new MainModule(appUserId);
            return configured;
        }
    }
}
