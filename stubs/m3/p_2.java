// Stand-in for the billing service, named as the app calls it; no store and no server behind it.
package m3;

/** Hands a purchase's error to its callback. */
public final class p_2 implements Runnable {
    private final t3.d_2 callback;
    private final r0 error;

    public p_2(t3.d_2 callback, r0 error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.onError(error, false);
    }
}
