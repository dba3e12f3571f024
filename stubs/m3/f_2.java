// Stand-in for the billing service, named as the app calls it; no store and no server behind it.
package m3;

import java.util.List;

import y3.Lazy;

/** An offering: its packages; k() the single e-mail, l() the weekly one, c the annual one. */
public final class f_2 {
    public final String id;
    public final List<h_2> packages;
    public final Lazy<h_2> c;

    public f_2(String id, List<h_2> packages) {
        this.id = id;
        this.packages = packages;
        this.c = new Lazy<>(() -> find(h_2.PackageType.ANNUAL));
    }

    private h_2 find(h_2.PackageType type) {
        for (h_2 p : packages) {
            if (p.c == type) {
                return p;
            }
        }
        return null;
    }

    public h_2 k() {
        return find(h_2.PackageType.CUSTOM);
    }

    public h_2 l() {
        return find(h_2.PackageType.WEEKLY);
    }

    @Override
    public String toString() {
        return "Offering " + id + ": " + packages.size() + " packages";
    }
}
