// Stand-in for a PDF library class, named as app.pdf calls it; it hands the work on to OpenPDF.
package b3;

import com.lowagie.text.pdf.PdfPCell;

import v2.e_2;
import v2.f0_2;
import v2.g0_2;
import v2.q_2;

/**
 * A table cell: t its column (t.g horizontal alignment, t.N use of the ascender), h its border, v,
 * w, x, y its left, right, top and bottom paddings, g its background.
 */
public class x1_2 {
    public final PdfPCell cell;
    public final Column t = new Column();
    public int h;
    public float v;
    public float w;
    public float x;
    public float y;
    public e_2 g;

    public static final class Column {
        public int g;
        public boolean N;
    }

    public x1_2() {
        this(new PdfPCell());
    }

    public x1_2(g0_2 phrase) {
        this(new PdfPCell(phrase.toPdf()));
    }

    public x1_2(q_2 image, boolean fit) {
        this(new PdfPCell(image.toPdf(), fit));
    }

    public x1_2(b2_2 table) {
        this(new PdfPCell(table.toPdf()));
    }

    x1_2(PdfPCell cell) {
        this.cell = cell;
        t.g = cell.getHorizontalAlignment();
        t.N = cell.isUseAscender();
        h = cell.getBorder();
        v = cell.getPaddingLeft();
        w = cell.getPaddingRight();
        x = cell.getPaddingTop();
        y = cell.getPaddingBottom();
    }

    /** Sets all four paddings. */
    public void F(float padding) {
        v = w = x = y = padding;
    }

    /** Sets the vertical alignment. */
    public void G(int alignment) {
        cell.setVerticalAlignment(alignment);
    }

    /** Sets the fixed height. */
    public void E(float height) {
        cell.setFixedHeight(height);
    }

    public void y(f0_2 paragraph) {
        cell.addElement(paragraph.toPdf());
    }

    public PdfPCell toPdf() {
        cell.setHorizontalAlignment(t.g);
        cell.setUseAscender(t.N);
        cell.setBorder(h);
        cell.setPaddingLeft(v);
        cell.setPaddingRight(w);
        cell.setPaddingTop(x);
        cell.setPaddingBottom(y);
        if (g != null) {
            cell.setBackgroundColor(g);
        }
        return cell;
    }
}
