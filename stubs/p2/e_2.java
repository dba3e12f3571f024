// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package p2;

import s2.h_2;

/** The review request: answers with the review's details. */
public final class e_2 implements Runnable {
    private final g service;
    private final h_2<Object> source;

    public e_2(g service, h_2<Object> source, h_2<Object> resultSource) {
        this.service = service;
        this.source = source;
    }

    @Override
    public void run() {
        source.setResult("review:" + service.b);
    }
}
