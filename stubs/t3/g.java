// Stand-in for the billing service, named as the app calls it; no store and no server behind it.
package t3;

import m3.r0;

/** Receives the offerings (b) or an error (a). */
public interface g {
    void a(r0 error);

    void b(m3.g offerings);
}
