// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package v2;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import b3.q1_2;
import b3.v1_2;
import b3.w0_2;

/**
 * A document: b its listeners, e its page size, f, g, h, i its left, right, top and bottom margins,
 * l its role, n its id and m its accessibility attributes.
 */
public class j_2 {
    public final Document document = new Document();
    public final List<Object> b = new ArrayList<>();
    public h0_2 e = new h0_2(document.getPageSize());
    public float f = document.leftMargin();
    public float g = document.rightMargin();
    public float h = document.topMargin();
    public float i = document.bottomMargin();
    public q1_2 l = new q1_2("Document");
    public Object n = new Object();
    public HashMap<q1_2, v1_2> m;

    public void a(float left, float right, float top, float bottom) {
        document.setMargins(left, right, top, bottom);
        f = left;
        g = right;
        h = top;
        i = bottom;
    }

    public void i(h0_2 pageSize) {
        document.setPageSize(pageSize.toPdf());
        e = pageSize;
    }

    /** Opens the document, with the writers of the PDF documents that listen to it. */
    public void d() throws k_2 {
        for (Object listener : b) {
            if (listener instanceof w0_2) {
                ((w0_2) listener).o.open(this);
            }
        }
        document.open();
    }

    /** Starts a new page. */
    public void j() {
        document.newPage();
    }

    public boolean h(Element element) throws k_2 {
        try {
            return document.add(element.toPdf());
        } catch (DocumentException e) {
            throw new k_2(e.getMessage());
        }
    }

    public void close() {
        document.close();
    }
}
