// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package v2;

import com.lowagie.text.Anchor;

/** A link; h is the address it points to. */
public class b_2 extends g0_2 {
    public String h;

    public b_2(g0_2 phrase) {
        super(phrase.text, phrase.font);
    }

    @Override
    public Anchor toPdf() {
        Anchor anchor = new Anchor(super.toPdf());
        anchor.setReference(h);
        return anchor;
    }
}
