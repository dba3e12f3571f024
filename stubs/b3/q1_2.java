// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package b3;

/** A PDF name. */
public class q1_2 implements Comparable<q1_2> {
    public final String name;

    public q1_2(String name) {
        this.name = name;
    }

    @Override
    public int compareTo(q1_2 other) {
        return name.compareTo(other.name);
    }
}
