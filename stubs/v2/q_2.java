// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package v2;

import com.lowagie.text.Image;

/** An image; R is its width in percent of a cell, X the bytes it was read from. */
public class q_2 {
    public final Image image;
    public float R;
    public byte[] X;

    public q_2(Image image) {
        this.image = image;
        R = image.getWidthPercentage();
        X = image.getOriginalData();
    }

    public void H(float width, float height) {
        image.scaleToFit(width, height);
    }

    public Image toPdf() {
        image.setWidthPercentage(R);
        image.setOriginalData(X);
        return image;
    }

    /** Reads the bytes with OpenPDF's reader for their format. */
    public static q_2 read(byte[] bytes) throws java.io.IOException {
        try {
            return new q_2(Image.getInstance(bytes));
        } catch (com.lowagie.text.BadElementException e) {
            throw new java.io.IOException(e);
        }
    }
}
