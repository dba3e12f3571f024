// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package f3;

import java.util.ArrayList;
import java.util.List;

import b3.i2_2;
import b3.z2_2;
import v2.j_2;

/** Passes each page event on to every event added. */
public class a_2 implements i2_2 {
    private final List<i2_2> events = new ArrayList<>();

    public void l(i2_2 event) {
        events.add(event);
    }

    @Override
    public void b(z2_2 writer, j_2 document) {
        for (i2_2 event : events) {
            event.b(writer, document);
        }
    }
}
