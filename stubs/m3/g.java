// Stand-in for the billing service, named as the app calls it; no store and no server behind it.
package m3;

/** The offerings: b the current one. */
public final class g {
    public final f_2 b;

    public g(f_2 current) {
        b = current;
    }
}
