// Stand-in for the billing service, named as the app calls it; no store and no server behind it.
package t3;

import m3.r0;

/** A pending purchase's callback that tells the activity's listener. */
public final class e_2 implements d_2 {
    private final b_2 listener;

    public e_2(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onError(r0 error, boolean userCancelled) {
        listener.b(error, userCancelled);
    }
}
