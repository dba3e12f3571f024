// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package c3;

import java.util.Collections;
import java.util.List;

import v2.q_2;

/** A GIF image: u its frames, each frame's image in a. */
public class c {
    public final List<Frame> u;

    public static final class Frame {
        public final q_2 a;

        Frame(q_2 image) {
            a = image;
        }
    }

    public c(byte[] bytes) throws java.io.IOException {
        // This stub makes one frame from all the bytes, where a PDF library's GIF reader gives one
        // per frame.
        u = Collections.singletonList(new Frame(q_2.read(bytes)));
    }
}
