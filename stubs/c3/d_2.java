// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package c3;

import b3.b3_2;
import v2.q_2;

/** JBIG2 images. */
public final class d_2 {
    public static q_2 a(b3_2 in) throws java.io.IOException {
        return q_2.read(in.bytes);
    }
}
