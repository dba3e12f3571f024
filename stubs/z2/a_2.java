// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package z2;

/** Bytes to read from. */
public class a_2 {
    public final byte[] bytes;

    public a_2(byte[] bytes) {
        this.bytes = bytes;
    }
}
