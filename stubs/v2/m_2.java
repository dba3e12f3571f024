// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package v2;

/** A checked error carried as an unchecked one. */
public class m_2 extends RuntimeException {
    public m_2(Exception cause) {
        super(cause);
    }
}
