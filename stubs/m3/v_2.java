// Stand-in for the billing service, named as the app calls it; no store and no server behind it.
package m3;

/** Hands the offerings to their listener. */
public final class v_2 implements Runnable {
    private final t3.g listener;
    private final g offerings;

    public v_2(t3.g listener, g offerings) {
        this.listener = listener;
        this.offerings = offerings;
    }

    @Override
    public void run() {
        listener.b(offerings);
    }
}
