// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package b3;

/** A PDF object. */
public class v1_2 {
}
