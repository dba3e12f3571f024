// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package i2;

/** The review service can't be reached: no store is installed. */
public final class a_2 extends Exception {
    public a_2() {
        super("The store app is not installed");
    }
}
