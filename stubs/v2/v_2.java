// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package v2;

/** a JPEG 2000 image. */
public class v_2 extends q_2 {
    public v_2(byte[] bytes) throws java.io.IOException, k_2 {
        super(decode(bytes));
    }

    private static com.lowagie.text.Jpeg2000 decode(byte[] bytes) throws java.io.IOException, k_2 {
        try {
            return new com.lowagie.text.Jpeg2000(bytes);
        } catch (com.lowagie.text.BadElementException e) {
            throw new k_2(e.getMessage());
        }
    }
}
