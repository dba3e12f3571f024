// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package w3;

import com.lowagie.text.PageSize;

import v2.h0_2;

/** Page sizes. */
public final class b_2 {
    public static final h0_2 B = new h0_2(PageSize.A4);
}
