// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package v2;

import com.lowagie.text.Paragraph;

/** A paragraph; g is its alignment. */
public class f0_2 extends g0_2 {
    public int g = com.lowagie.text.Element.ALIGN_UNDEFINED;

    public f0_2(String text, n_2 font) {
        super(text, font);
    }

    public f0_2(String text) {
        super(text, null);
    }

    @Override
    public Paragraph toPdf() {
        Paragraph paragraph = new Paragraph(super.toPdf());
        paragraph.setAlignment(g);
        return paragraph;
    }
}
