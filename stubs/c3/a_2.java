// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package c3;

import java.io.IOException;
import java.io.InputStream;

import v2.q_2;

/** BMP images. */
public final class a_2 {
    public static q_2 e(InputStream in, boolean noHeader, int size) throws IOException {
        // noHeader and size are ignored here, unlike a PDF library's BMP reader.
        return q_2.read(in.readAllBytes());
    }
}
