// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package v2;

/** Something that can be added to a document. */
public interface Element {
    com.lowagie.text.Element toPdf();
}
