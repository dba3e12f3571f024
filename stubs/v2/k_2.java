// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package v2;

/** A document error. */
public class k_2 extends Exception {
    public k_2(String message) {
        super(message);
    }
}
