// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package b3;

/** Random access to bytes. */
public class b3_2 {
    public final byte[] bytes;

    public b3_2(z2.a_2 source) {
        bytes = source.bytes;
    }

    /** Closes it. */
    public void a() {
    }
}
