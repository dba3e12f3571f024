// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package v2;

/** A colour. */
public class e_2 extends java.awt.Color {
    public static final e_2 b = new e_2(255, 255, 255);
    public static final e_2 c = new e_2(0, 0, 0);

    public e_2(int red, int green, int blue) {
        super(red, green, blue);
    }
}
