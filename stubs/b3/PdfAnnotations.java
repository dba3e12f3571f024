// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package b3;

/** The annotations of a PDF document, kept for its writer. */
public class PdfAnnotations {
    public final z2_2 writer;

    public PdfAnnotations(z2_2 writer) {
        this.writer = writer;
    }
}
