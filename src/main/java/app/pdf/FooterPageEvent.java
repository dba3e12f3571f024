/*
 * Overrides b of j2_2 to build a two-slot b2_2 whose first x1_2 holds the fixed text "Lavoro
 * intermittente" and whose second holds "Page - " followed by writer.d.j, both in footerFont.
 * PdfReportWriter attaches an instance to its z2_2 writer before calling document.d(). Any
 * exception inside b is printed and logged rather than passed to the caller.
 */
package app.pdf;

import android.util.Log;

import b3.b2_2;
import b3.j2_2;
import b3.x1_2;
import b3.z2_2;

import v2.e_2;
import v2.g0_2;
import v2.h0_2;
import v2.j_2;
import v2.n_2;

public final class FooterPageEvent extends j2_2 {
    public static n_2 footerFont = new n_2(3, 8.0F, 0, e_2.c);

    @Override
    public final void b(z2_2 writer, j_2 document) {
        try {
            b2_2 footTbl = new b2_2(2);
            footTbl.m = 100;
            footTbl.O(new float[]{3, 1});

            v2.b_2 chunk = new v2.b_2(new g0_2("Lavoro intermittente", footerFont));
            chunk.h = "http://shiftlog.example/";
            x1_2 c1 = new x1_2(chunk);
            c1.t.g = 0;
            c1.h = 0;
            c1.F(2f);
            footTbl.q(c1);

            h0_2 pagesize = document.e;
            // The width is pagesize.d minus pagesize.b minus document.f and document.g; for
            // example d 600, b 0, f 24 and g 24 give 552.
            float width = pagesize.d - pagesize.b - document.f - document.g;
            footTbl.M(width);
            footTbl.R(document.f, document.i - 5, writer.z(), true);
            c1 = new x1_2(new g0_2("Page - " + writer.d.j, footerFont));
            c1.t.g = 2;
            c1.h = 0;
            c1.F(2f);
            footTbl.q(c1);
            pagesize = document.e;
            width = pagesize.d - pagesize.b - document.f - document.g;
            footTbl.M(width);
            footTbl.R(document.f, document.i - 5, writer.z(), true);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("FooterPageEvent", e.toString());

        }
    }
}
