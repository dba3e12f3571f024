// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package androidx.fragment.app;

import b3.z2_2;

/** The annotations of a PDF document, kept for its writer. */
public class e0_2 {
    public final z2_2 writer;

    public e0_2(z2_2 writer) {
        this.writer = writer;
    }
}
