// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package b3;

import v2.j_2;

/** A page event that does nothing until overridden. */
public abstract class j2_2 implements i2_2 {
    @Override
    public void b(z2_2 writer, j_2 document) {
    }
}
