// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package v2;

import com.lowagie.text.Rectangle;

/** A rectangle: b left, c bottom, d right, e top. */
public class h0_2 {
    public final float b;
    public final float c;
    public final float d;
    public final float e;

    public h0_2(Rectangle rectangle) {
        b = rectangle.getLeft();
        c = rectangle.getBottom();
        d = rectangle.getRight();
        e = rectangle.getTop();
    }

    public Rectangle toPdf() {
        return new Rectangle(b, c, d, e);
    }
}
