// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package a3;

/** Counts the documents written. */
public class b_2 {
    public int count;
}
