// Stand-in for the billing service, named as the app calls it; no store and no server behind it.
package m3;

import java.util.Collections;
import java.util.Map;

/** The module's state: c the callbacks of pending purchases by product id, e a listener, f whether the app is in the background. */
public final class s0_2 {
    public final Map<String, t3.d_2> c;
    public final Object e;
    public final boolean f;

    public s0_2(Map<String, t3.d_2> pendingCallbacks, Object listener, boolean appInBackground) {
        c = Collections.unmodifiableMap(pendingCallbacks);
        e = listener;
        f = appInBackground;
    }

    /** A copy of state; a set bit of mask keeps state's field: 4 the callbacks, 8 the listener, 16 the background flag. */
    public static s0_2 a(s0_2 state, Map<String, t3.d_2> pendingCallbacks, Object listener, boolean appInBackground, int mask) {
        return new s0_2((mask & 4) != 0 ? state.c : pendingCallbacks, (mask & 8) != 0 ? state.e : listener,
                (mask & 16) != 0 ? state.f : appInBackground);
    }
}
