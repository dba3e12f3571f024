// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package v2;

/** a JPEG image. */
public class w extends q_2 {
    public w(byte[] bytes) throws java.io.IOException, k_2 {
        super(decode(bytes));
    }

    private static com.lowagie.text.Jpeg decode(byte[] bytes) throws java.io.IOException, k_2 {
        try {
            return new com.lowagie.text.Jpeg(bytes);
        } catch (com.lowagie.text.BadElementException e) {
            throw new k_2(e.getMessage());
        }
    }
}
