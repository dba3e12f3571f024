// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package s2;

/** Executors: a runs on the main thread. */
public final class d_2 {
    public static final k_2 a = new k_2();
}
