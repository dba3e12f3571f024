// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package c3;

import v2.q_2;

/** PNG images: I is the signature. */
public final class f_2 {
    public static final int[] I = {137, 80, 78, 71, 13, 10, 26, 10};

    public static q_2 d(byte[] bytes) throws java.io.IOException {
        return q_2.read(bytes);
    }
}
