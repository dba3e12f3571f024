// Stand-in for the billing service's main module (the configured instance, its user and names); no
// store and no server behind it.
package m3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import n3.AppConfig;

public final class MainModule {
    public static AppConfig appConfig;
    public static final Companion companion = new Companion();
    private static MainModule configured;

    public final s3.b_2 h;
    public final AppConfig j;
    public final Billing e = new Billing(this);
    public final p3.e_2 f = new p3.e_2();
    private s0_2 state = new s0_2(Collections.emptyMap(), null, false);
    public String userName;
    public String companyName;

    private MainModule(AppConfig config, String appUserId) {
        j = config;
        h = new s3.b_2(appUserId);
    }

    public static MainModule getCompanyModule() {
        if (configured == null) {
            throw new IllegalStateException("The billing module is not initialized");
        }
        return configured;
    }

    public synchronized s0_2 m() {
        return state;
    }

    public synchronized void t(s0_2 state) {
        this.state = state;
    }

    /** Runs the task on the main thread. */
    public void f(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Fetches the offerings (the stand-in's catalogue of three plans), caches them and hands them to the listener. */
    public void g(String appUserId, boolean appInBackground, t3.g listener) {
        f_2 current = new f_2("default", Arrays.asList(
                new h_2(h_2.PackageType.CUSTOM, new SkuDetails("single_email", "Invio singolo"), "default"),
                new h_2(h_2.PackageType.WEEKLY, new SkuDetails("weekly_package", "Pacchetto settimanale"), "default"),
                new h_2(h_2.PackageType.ANNUAL, new SkuDetails("annual_package", "Pacchetto annuale"), "default")));
        g offerings = new g(current);
        synchronized (f) {
            f.h.c = offerings;
            f.h.d = new Date();
        }
        if (listener != null) {
            f(new v_2(listener, offerings));
        }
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
            configured = new MainModule(appConfig, appUserId);
            return configured;
        }
    }
}
