/*
 * Writes Comunicazioni_chiamate.pdf into the given directory from a list of months, each a List of
 * String arrays whose first array is a heading and whose later arrays are four-entry rows.
 * writeReport deletes any earlier file, wires a w0_2 and a z2_2 writer to a FileOutputStream and
 * attaches FooterPageEvent. It then adds a logo and title block, a heading plus the
 * createDataTable result for each month, and a closing block. createDataTable fills its rows
 * through createCell and ends with a Totale row, while addBlankLines spaces the sections. Every
 * member is static, and the four font fields are shared by all calls.
 */
package app.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;

import b3.PdfAnnotations;
import b3.b2_2;
import b3.b3_2;
import b3.i2_2;
import b3.q1_2;
import b3.v1_2;
import b3.w0_2;
import b3.x1_2;
import b3.z2_2;

import c3.f_2;

import com.app.intermittentiplus.R;

import h2.d_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import v2.e_2;
import v2.f0_2;
import v2.g0_2;
import v2.j_2;
import v2.k_2;
import v2.m_2;
import v2.n_2;
import v2.q_2;
import v2.u;
import v2.v_2;
import v2.w;

public final class PdfReportWriter {
    /**
     * titleFont serves both the document title and each month heading; headerFont the column
     * labels, mediumFont every createCell text and smallFont the closing line.
     */
    public static n_2 titleFont = new n_2(3, 16.0F, 1, null);
    public static n_2 smallFont = new n_2(3, 10.0F, 0, null);
    public static n_2 mediumFont = new n_2(3, 12.0F, 0, null);
    public static n_2 headerFont = new n_2(3, 14.0F, 0, null);

    /**
     * months must hold List<String[]> values; an empty inner list makes list.get(0) throw
     * IndexOutOfBoundsException, and a non-numeric third or fourth entry in a row makes
     * createDataTable throw NumberFormatException.
     */
    public static void writeReport(Context context, ArrayList months, File dir) throws IOException, InterruptedException, k_2 {
        // The name is fixed, so each call replaces the same file in dir.
        String fileHome = dir + "/" + "Comunicazioni_chiamate" + ".pdf";
        File oldfile = new File(fileHome);

        if (oldfile.exists()) {
            oldfile.delete();
            // The 50 ms pause runs only after a delete, and an interrupt during it surfaces as the
            // declared InterruptedException.
            Thread.sleep(50);
        }

        j_2 document = new j_2();
        document.a(24f, 24f, 32f, 32f);
        document.i(w3.b_2.B);

        FileOutputStream fOut = new FileOutputStream(fileHome);

        w0_2 doc = new w0_2();
        // doc is registered in document.b and given document.l and document.n before its writer is
        // created, and any entries of document.m are copied into it through k; a null map skips
        // the copy.
        document.b.add(doc);
        doc.l = document.l;
        doc.n = document.n;
        HashMap<q1_2, v1_2> theMap = document.m;
        if ( theMap != null ) {
            for (q1_2 key : theMap.keySet()) {
                doc.k(key, document.m.get(key));
            }
        }
        z2_2 pdfWriter = new z2_2(doc, fOut);

        // These guards throw k_2 if doc already has a writer or the writer's c flag is already
        // set, so this sequence succeeds only on a newly built doc and writer.
        if (doc.o != null) {
            throw new k_2(x2.a_2.b("you.can.only.add.a.writer.to.a.pdfdocument.once"));
        }
        doc.o = pdfWriter;
        doc.V = new PdfAnnotations(pdfWriter);

        if (pdfWriter.c) {
            throw new k_2(x2.a_2.b("you.can.t.set.the.full.compression.if.the.document.is.already.open"));
        }
        pdfWriter.p = true;

        k3.a_2 pdfVersion = pdfWriter.n;
        // Raises the value held in pdfVersion to '5' only when its b is lower; for instance b '4'
        // leads to d '5', then either b becomes '5' or, when the a flag is set, c is replaced by
        // a('5') unless c already compares equal or higher.
        char c = '5';
        if (c > pdfVersion.b) {
            pdfVersion.d = c;
            if (pdfVersion.a) {
                q1_2 name = pdfVersion.a(c);
                q1_2 by = pdfVersion.c;
                if (by == null || by.compareTo(name) < 0) {
                    pdfVersion.c = name;
                }
            } else {
                pdfVersion.b = c;
            }
        }

        // Keeps any object already in pdfWriter.m: null is simply replaced, an existing f3.a_2
        // receives the footer through l, and any other value is wrapped together with the footer,
        // in that order, in a new f3.a_2.
        FooterPageEvent footerPageEvent = new FooterPageEvent();
        i2_2 previousEvent = pdfWriter.m;
        if (previousEvent == null) {
            pdfWriter.m = footerPageEvent;
        } else if (previousEvent instanceof f3.a_2) {
            f3.a_2 events = (f3.a_2)previousEvent;
            events.l(footerPageEvent);
        } else {
            f3.a_2 events = new f3.a_2();
            events.l(pdfWriter.m);
            events.l(footerPageEvent);
            pdfWriter.m = events;
        }

        // d() and j() run only after the writer and footer are attached, and before any content is
        // passed to h.
        document.d();

        document.j();

        try {
            // A k_2 from adding this item is rethrown wrapped in m_2.
            document.h(new v2.e0_2(4, "Lavoro intermittente"));
        } catch (k_2 e) {
            throw new m_2(e);
        }

        // we create a table and add it to the body of the document
        b2_2 main = new b2_2(3);
        main.m = 100;
        main.O(new float[] {2, 7, 2});

        main.g.h = 0;
        main.g.G(1);
        main.g.t.g = 1;

        byte[] logoByte = null;
        // The launcher drawable is drawn at its intrinsic size and stored as PNG bytes;
        // Bitmap.createBitmap throws IllegalArgumentException if either intrinsic dimension is not
        // positive.
        Drawable drawable = context.getDrawable(R.mipmap.ic_new_launcher);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        logoByte = stream.toByteArray();

        // detect the image format from the leading bytes
        InputStream is;
        byte bb[] = logoByte;
        is = new ByteArrayInputStream(bb);
        // The first four bytes are read once; the branches below compare them in order and the
        // first match picks the decoder, so an earlier branch wins over any later one.
        int r1 = is.read();
        int r2 = is.read();
        int r3 = is.read();
        int r4 = is.read();
        is.close();
        q_2 image;
        if (r1 == 'G' && r2 == 'I' && r3 == 'F') {
            c3.c gif = new c3.c(bb);
            // Only the first entry of gif.u is used.
            image = gif.u.get(0).a;
        }
        else if (r1 == 0xFF && r2 == 0xD8) {
            image = new w(bb);
        }
        else if (r1 == 0x00 && r2 == 0x00 && r3 == 0x00 && r4 == 0x0c) {
            image = new v_2(bb);
        }
        else if (r1 == 0xFF && r2 == 0x4F && r3 == 0xFF && r4 == 0x51) {
            image = new v_2(bb);
        }
        else if (r1 == f_2.I[0] && r2 == f_2.I[1] && r3 == f_2.I[2] && r4 == f_2.I[3]) {
            image = f_2.d(bb);
        }
        else if (r1 == 215 && r2 == 205) {
            image = new u(bb);
        }
        else if (r1 == 66 && r2 == 77) {
            image = c3.a_2.e(new ByteArrayInputStream(bb), false, 0);
            image.X = bb;
        }
        else if ((r1 == 77 && r2 == 77 && r3 == 0 && r4 == 42) || (r1 == 73 && r2 == 73 && r3 == 42 && r4 == 0)) {
            // ra.a() sits in finally so it runs whether or not d_2.k throws; X receives the raw
            // bytes only when the decoder left it null.
            b3_2 ra = null;
            try {
                ra = new b3_2(new z2.a_2(bb));
                image = d_2.k(ra);
                if (image.X == null)
                    image.X = bb;
            }
            finally {
                if (ra != null) {
                    ra.a();
                }
            }
        }
        else if (r1 == 151 && r2 == 74 && r3 == 66 && r4 == 50) {
            // This branch also requires bytes five to eight to be 0x0D, 0x0A, 0x1A and 0x0A; any
            // other value sets ok to false and ends in the same IOException as an unmatched
            // signature.
            boolean ok = true;
            try {
                is = new ByteArrayInputStream(bb);
                is.skip(4);
                if (is.read() != 0x0D || is.read() != 0x0A || is.read() != 0x1A || is.read() != 0x0A)
                    ok = false;
            }
            finally {
                if (is != null) {
                    is.close();
                }
            }
            if (ok) {
                b3_2 ra = null;
                try {
                    ra = new b3_2(new z2.a_2(bb));
                    image = c3.d_2.a(ra);
                    if (image.X == null)
                        image.X = bb;
                }
                finally {
                    if (ra != null) {
                        ra.a();
                    }
                    is.close();
                }
            }
            else {
                throw new IOException(x2.a_2.b("the.byte.array.is.not.a.recognized.imageformat"));
            }
        }
        else {
            throw new IOException(x2.a_2.b("the.byte.array.is.not.a.recognized.imageformat"));
        }

        image.R = 80f;

        image.H(105, 55);

        // The logo is the first of three x1_2 items given to main, followed by the title and an
        // empty x1_2 set up the same way.
        x1_2 logo = new x1_2(image, false);
        logo.t.g = 1;
        logo.G(5);
        logo.t.N = true;
        logo.h = 0;
        logo.F(2);
        main.q(logo);

        x1_2 title = new x1_2();
        title.t.g = 1;
        title.h = 0;
        title.F(8);
        title.t.N = true;

        f0_2 titleName = new f0_2("Comunicazioni chiamate - Lavoro intermittente", titleFont);
        titleName.g = 1;
        title.y(titleName);

        main.q(title);

        x1_2 blankLine = new x1_2();
        blankLine.t.g = 1;
        blankLine.h = 0;
        blankLine.F(8);
        blankLine.t.N = true;

        main.q(blankLine);
        // main is added before the month loop and is followed by three blank lines.
        document.h(main);
        addBlankLines(document, 3);

        // Each month adds a one-slot b2_2 holding its heading, then the createDataTable result,
        // then two blank lines; a first array of {"A", "B"} gives the heading "A - B".
        Iterator<List<String[]>> iterator = months.iterator();
        while (iterator.hasNext()) {
            List<String[]> list = iterator.next();
            String showDate = list.get(0)[0] + " - " + list.get(0)[1];
            b2_2 info = new b2_2(1);
            info.m = 100;
            info.g.h = 0;
            x1_2 c0 = new x1_2();
            c0.t.g = 0;
            c0.h = 0;
            c0.F(4f);
            f0_2 text = new f0_2(showDate, titleFont);
            c0.y(text);
            info.q(c0);
            document.h(info);
            b2_2 dataTable = createDataTable(list);
            document.h(dataTable);
            addBlankLines(document, 2);
        }
        // Two more blank lines follow the last month, so with months empty only the header block,
        // its three lines and these two come before the closing block.
        addBlankLines(document, 2);

        b2_2 footer = new b2_2(1);
        footer.m = 100;
        footer.g.h = 0;
        // footerTable receives four x1_2 items, three empty ones each given E(60) and h 0, then
        // the smallFont text, and the whole footerTable is then wrapped in a single x1_2 added to
        // footer.
        b2_2 footerTable = new b2_2(2);
        footerTable.m = 100;
        footerTable.O(new float[] {1,1});
        footerTable.g.h = 0;
        x1_2 c0 = new x1_2();
        c0.h = 0;
        c0.E(60);
        footerTable.q(c0);
        c0 = new x1_2();
        c0.h = 0;
        c0.E(60);
        footerTable.q(c0);
        c0 = new x1_2();
        c0.h = 0;
        c0.E(60);
        footerTable.q(c0);

        c0 = new x1_2(new g0_2("Lavoro intermittente", smallFont));
        c0.t.g = 2;
        c0.h = 0;
        c0.F(4f);
        footerTable.q(c0);

        c0 = new x1_2(footerTable);
        c0.t.g = 0;
        c0.h = 0;
        c0.F(4f);
        footer.q(c0);

        document.h(footer);

        // document is closed before pdfWriter; a failure while closing pdfWriter is only logged,
        // so the method still returns normally.
        document.close();
        try {
            pdfWriter.close();
        } catch (Exception e) {
            Log.e("PdfReportWriter", "Error While Closing pdfWriter : " + e.toString());
        }
    }

    /**
     * months here is one month's list: index 0 is the heading array and is skipped because the
     * loop starts at 1, and every later array needs at least four entries.
     */
    private static b2_2 createDataTable(List<String[]> months) {
        b2_2 d_tbl = new b2_2(4);
        d_tbl.m = 100;
        d_tbl.O(new float[]{1,1,1,1});
        d_tbl.l = 1;
        d_tbl.g.G(1);
        d_tbl.g.t.g = 1;

        g0_2 c1 = new g0_2("Da", headerFont);
        x1_2 t11 = new x1_2(c1);
        t11.t.g = 1;
        t11.G(5);
        t11.F(4f);
        d_tbl.q(t11);

        c1 = new g0_2("A", headerFont);
        t11 = new x1_2(c1);
        t11.t.g = 1;
        t11.G(5);
        t11.F(4f);
        d_tbl.q(t11);
        c1 = new g0_2("Annulla", headerFont);
        t11 = new x1_2(c1);
        t11.t.g = 1;
        t11.G(5);
        t11.F(4f);
        d_tbl.q(t11);
        c1 = new g0_2("Giorni", headerFont);
        t11 = new x1_2(c1);
        t11.t.g = 1;
        t11.G(5);
        t11.F(4f);
        d_tbl.q(t11);

        // alternate starts false, so the first data row gets e_2.b, the second altColour, and so
        // on in turn.
        boolean alternate = false;
        e_2 altColour = new e_2(221, 221, 221);
        e_2 rowColour;
        int totAbbatimento = 0;
        for (int i = 1; i < months.size(); i++) {
            if (alternate) {
                rowColour = altColour;
            } else {
                rowColour = e_2.b;
            }
            String[] row = months.get(i);
            d_tbl.q(createCell(row[0], rowColour));
            d_tbl.q(createCell(row[1], rowColour));
            d_tbl.q(createCell(row[2], rowColour));
            d_tbl.q(createCell(row[3], rowColour));
            alternate = !alternate;
            // The total adds the third entry when it is negative and the fourth otherwise; rows
            // ending "-2","5" and "3","5" add -2 then 5 for a total of 3. Integer.parseInt throws
            // NumberFormatException on blank or non-numeric text, and a large sum wraps on int
            // overflow.
            int ind =  Integer.parseInt(months.get(i)[2]);
            int lui =  Integer.parseInt(months.get(i)[3]);
            if (Integer.parseInt(months.get(i)[2]) < 0) totAbbatimento += ind;
            else totAbbatimento += lui;
            // Logs the heading's first entry with the running total after each row.
            Log.d("PdfReportWriter","createDataTable: " + months.get(0)[0] + ' ' + totAbbatimento);
        }

        // The closing row always uses e_2.b and shows the total only in its fourth slot; with no
        // data rows it reads 0.
        rowColour = e_2.b;
        d_tbl.q(createCell("Totale", rowColour));
        d_tbl.q(createCell("", rowColour));
        d_tbl.q(createCell("", rowColour));
        d_tbl.q(createCell(String.valueOf(totAbbatimento), rowColour));

        return d_tbl;
    }

    /**
     * Used for every data and total cell, so those cells differ only in their text and the value
     * stored in g.
     */
    public static x1_2 createCell(String text, e_2 rowColor) {
        x1_2 cell = new x1_2(new g0_2(text, mediumFont));
        cell.t.g = 1;
        cell.G(5);
        cell.v = 4f;
        cell.w = 4f;
        cell.x = 8f;
        cell.y = 8f;
        cell.g = rowColor;

        return cell;
    }

    // add multiple numbers of blank lines to the main document
    public static void addBlankLines(j_2 document, int numberOfLines) throws k_2 {
        // A count of zero or less adds nothing; each pass hands document.h a separate f0_2 holding
        // one space.
        for (int i = 0; i < numberOfLines; i++) {
            document.h(new f0_2(" "));
        }
    }
}
