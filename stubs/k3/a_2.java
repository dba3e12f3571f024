// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package k3;

import b3.q1_2;

/**
 * The PDF version of a writer: a whether the header is written, b the header's version, c the
 * catalog's version, d the version asked for.
 */
public class a_2 {
    public boolean a;
    public char b = '4';
    public q1_2 c;
    public char d = '4';

    public q1_2 a(char version) {
        return new q1_2("1." + version);
    }
}
