// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package b3;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPTable;

import v2.Element;
import v2.m_2;

/** A table: m its width in percent, l its header rows, g its default cell. */
public class b2_2 implements Element {
    public final PdfPTable table;
    public float m;
    public int l;
    public final x1_2 g;

    public b2_2(int columns) {
        table = new PdfPTable(columns);
        m = table.getWidthPercentage();
        l = table.getHeaderRows();
        g = new x1_2(table.getDefaultCell());
    }

    /** Sets the relative widths of the columns. */
    public void O(float[] widths) {
        try {
            table.setWidths(widths);
        } catch (DocumentException e) {
            throw new m_2(e);
        }
    }

    public void q(x1_2 cell) {
        table.addCell(cell.toPdf());
    }

    /** Sets the total width. */
    public void M(float width) {
        table.setTotalWidth(width);
    }

    /** Writes all the complete rows at x, y on the canvas. */
    public void R(float x, float y, PdfContentByte canvas, boolean reusable) {
        toPdf().writeSelectedRows(0, -1, x, y, canvas);
    }

    @Override
    public PdfPTable toPdf() {
        table.setWidthPercentage(m);
        table.setHeaderRows(l);
        g.toPdf();
        return table;
    }
}
