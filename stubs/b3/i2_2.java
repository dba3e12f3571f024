// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package b3;

import v2.j_2;

/** Told when a page ends. */
public interface i2_2 {
    void b(z2_2 writer, j_2 document);
}
