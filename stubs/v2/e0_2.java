// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package v2;

import com.lowagie.text.ElementTags;
import com.lowagie.text.Meta;

/** A piece of the document's information (4: author). */
public class e0_2 implements Element {
    private final int type;
    private final String content;

    public e0_2(int type, String content) {
        this.type = type;
        this.content = content;
    }

    @Override
    public Meta toPdf() {
        String[] tags = {ElementTags.UNKNOWN, ElementTags.TITLE, ElementTags.SUBJECT, ElementTags.KEYWORDS,
                ElementTags.AUTHOR, ElementTags.PRODUCER, ElementTags.CREATIONDATE};
        return new Meta(tags[type], content);
    }
}
