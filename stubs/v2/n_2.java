// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package v2;

import com.lowagie.text.Font;

/** A font: family (1 Courier, 2 Helvetica, 3 Times, as OpenPDF's families plus one), size, style, colour. */
public class n_2 {
    public final Font font;

    public n_2(int family, float size, int style, e_2 color) {
        font = new Font(family - 1, size, style, color);
    }
}
