// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package v2;

import com.lowagie.text.Phrase;

/** A phrase: text in a font. */
public class g0_2 implements Element {
    public final String text;
    public final n_2 font;

    public g0_2(String text, n_2 font) {
        this.text = text;
        this.font = font;
    }

    @Override
    public Phrase toPdf() {
        return font == null ? new Phrase(text) : new Phrase(text, font.font);
    }
}
