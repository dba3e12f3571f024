// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package b3;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

import java.io.OutputStream;

import v2.j_2;
import v2.k_2;

/**
 * A PDF writer: d its PDF document, c whether it is open, p full compression, n its version, m
 * its page event; OpenPDF's writer is made when the document opens.
 */
public class z2_2 {
    public final w0_2 d;
    public boolean c;
    public boolean p;
    public final k3.a_2 n = new k3.a_2();
    public i2_2 m;
    public PdfWriter writer;
    private final OutputStream out;

    public z2_2(w0_2 document, OutputStream out) {
        this.d = document;
        this.out = out;
    }

    public void open(final j_2 document) throws k_2 {
        try {
            writer = PdfWriter.getInstance(document.document, out);
        } catch (DocumentException e) {
            throw new k_2(e.getMessage());
        }
        writer.setPdfVersion(n.b);
        if (p) {
            writer.setFullCompression();
        }
        writer.setPageEvent(new PdfPageEventHelper() {
            @Override
            public void onEndPage(PdfWriter pdfWriter, Document pdfDocument) {
                d.j = pdfWriter.getPageNumber();
                if (m != null) {
                    m.b(z2_2.this, document);
                }
            }
        });
        c = true;
    }

    public PdfContentByte z() {
        return writer.getDirectContent();
    }

    public void close() {
        writer.close();
    }
}
