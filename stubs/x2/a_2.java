// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package x2;

/** Messages: a message's key as words. */
public final class a_2 {
    public static String b(String key) {
        return key.replace('.', ' ');
    }
}
