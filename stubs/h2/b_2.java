// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package h2;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import s2.h_2;
import s2.l;

/** The update manager: a() asks whether an update is available (the stand-in: never). */
public final class b_2 {
    public final List<InstallStateListener> listeners = new ArrayList<>();

    public l<Boolean> a() {
        h_2<Boolean> source = new h_2<>();
        source.setResult(false);
        return source.a;
    }

    public void registerListener(InstallStateListener listener) {
        listeners.add(listener);
    }

    public void b(InstallStateListener listener) {
        listeners.remove(listener);
    }

    /** Starts a flexible update; the stand-in has none to start. */
    public void startFlexibleUpdate(Activity activity) {
    }

    /** Completes a downloaded update; the stand-in has none to complete. */
    public void completeUpdate() {
    }
}
