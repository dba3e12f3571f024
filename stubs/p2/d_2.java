// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package p2;

import android.app.Activity;

import s2.h_2;
import s2.l;

/** The review manager: a its service. */
public final class d_2 {
    public final g a;

    public d_2(g service) {
        a = service;
    }

    /** Launches the review flow; the stand-in shows nothing and completes at once. */
    public l<Void> launchReviewFlow(Activity activity, Object reviewInfo) {
        g.c.d("launchReviewFlow (%s)", reviewInfo);
        h_2<Void> source = new h_2<>();
        source.setResult(null);
        return source.a;
    }
}
