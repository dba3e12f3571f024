// Stand-in for the billing service, named as the app calls it; no store and no server behind it.
package p3;

import java.util.Date;

/** The offerings cache: h the cached offerings (c) and when they were cached (d). */
public final class e_2 {
    public static final class Cached {
        public m3.g c;
        public Date d;
    }

    public final Cached h = new Cached();

    /** Stale after five minutes in the foreground, a day in the background. */
    public boolean n(Date cachedAt, boolean appInBackground) {
        long maxAge = appInBackground ? 24 * 60 * 60 * 1000L : 5 * 60 * 1000L;
        return cachedAt == null || System.currentTimeMillis() - cachedAt.getTime() > maxAge;
    }
}
