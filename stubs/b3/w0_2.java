// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package b3;

import java.util.HashMap;

/**
 * The PDF document behind a document: o its writer, V its annotations, j the current page number,
 * l, n and the attributes as the document gave them.
 */
public class w0_2 {
    public z2_2 o;
    public PdfAnnotations V;
    public int j;
    public q1_2 l;
    public Object n;
    public final HashMap<q1_2, v1_2> attributes = new HashMap<>();

    public void k(q1_2 key, v1_2 value) {
        attributes.put(key, value);
    }
}
