/*
 * Writes a two-group report into the cache directory, then reads the PDF back to check the page
 * count, titles, dates, totals, footer and author metadata.
 */
package app.pdf;

import static org.junit.Assert.*;

import com.app.AppTestBase;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PdfReportWriterTest extends AppTestBase {

    @Test
    public void writesOneTitledTableForEachGroupWithItsTotal() throws Exception {
        ArrayList<List<String[]>> groups = new ArrayList<>();
        // In each group the first array is the header, holding name and tax code, and every other
        // array is a row: start, end and two numbers.
        groups.add(Arrays.asList(new String[]{"Anna Bianchi", "BNCNNA85B41F205X"},
                new String[]{"01/03/2024", "04/03/2024", "0", "4"},
                new String[]{"10/03/2024", "11/03/2024", "-2", "0"}));
        groups.add(Arrays.asList(new String[]{"Mario Rossi", "RSSMRA80A01H501U"},
                new String[]{"05/03/2024", "09/03/2024", "0", "5"}));
        File dir = RuntimeEnvironment.getApplication().getCacheDir();

        PdfReportWriter.writeReport(RuntimeEnvironment.getApplication(), groups, dir);

        PdfReader reader = new PdfReader(new File(dir, "Comunicazioni_chiamate.pdf").getPath());
        // Two short groups fit on one page.
        assertEquals(1, reader.getNumberOfPages());
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        assertTrue(text.contains("Comunicazioni chiamate - Lavoro intermittente"));
        assertTrue(text.contains("Anna Bianchi - BNCNNA85B41F205X"));
        assertTrue(text.contains("Mario Rossi - RSSMRA80A01H501U"));
        assertTrue(text.contains("01/03/2024") && text.contains("11/03/2024") && text.contains("09/03/2024"));
        // The expected totals, 2 and 5, equal the sum of each group's two number columns (0+4-2+0
        // and 0+5), and they must appear in group order.
        assertTrue(text.matches("(?s).*Totale\\s+2\\b.*Totale\\s+5\\b.*"));
        assertTrue(text.contains("Page - 1"));
        assertEquals("Lavoro intermittente", reader.getInfo().get("Author"));
        reader.close();
    }
}
