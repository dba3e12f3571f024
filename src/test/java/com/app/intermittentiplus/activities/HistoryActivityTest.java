/*
 * Checks the history screen, which groups Communication rows into one card per worker, each with a
 * table of spans and a signed day total. start inserts four rows. The first worker gets a span on
 * days 1 to 3 and an annulled span on days 5 to 6; the second gets day 20 to the last day of the
 * month plus an old row outside the current month. Other tests narrow the range with the date
 * buttons, count days across a clock change and share the saved PDF.
 */
package com.app.intermittentiplus.activities;

import static com.app.intermittentiplus.activities.WorkersActivityTest.idle;
import static com.app.intermittentiplus.activities.WorkersActivityTest.row;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.AppTestBase;
import com.app.intermittentiplus.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ui.workers.HistoryAdapter;
import database.AppDatabaseHolder;

public class HistoryActivityTest extends AppTestBase {
    /**
     * MONTH is the current /MM/yyyy suffix, so the inserted rows fall in the month the screen
     * shows by default; LAST is the last day of that month.
     */
    private static final String MONTH = new SimpleDateFormat("/MM/yyyy").format(Calendar.getInstance().getTime());
    private static final String LAST = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH) + MONTH;

    private static void insert(String name, String start, String end, int deleted) {
        ContentValues values = new ContentValues();
        values.put("NAME", name);
        values.put("COMPANY_TAX_CODE", "CF-" + name);
        values.put("COMPANY_COMMUNICATION_CODE", "");
        values.put("START_DATE", start);
        values.put("END_DATE", end);
        values.put("C_DELETE", deleted);
        AppDatabaseHolder.getInstance().getDatabase().insert("Communication", null, values);
    }

    private static HistoryActivity start() {
        insert("Mario Rossi", "01" + MONTH, "03" + MONTH, 0);
        insert("Mario Rossi", "05" + MONTH, "06" + MONTH, 1);
        insert("Anna Bianchi", "20" + MONTH, LAST, 0);
        insert("Anna Bianchi", "01/01/2000", "02/01/2000", 0);
        return Robolectric.buildActivity(HistoryActivity.class).setup().get();
    }

    private static String total(HistoryActivity activity, int position) {
        // The total is read from column 3 of the last row in the card's table.
        TableLayout table = row(activity, R.id.list_connections, position).findViewById(R.id.tableLayout);
        TableRow last = (TableRow) table.getChildAt(table.getChildCount() - 1);
        return ((TextView) last.getChildAt(3)).getText().toString();
    }

    private static void pickDate(HistoryActivity activity, int buttonId, int year, int month, int day) {
        activity.findViewById(buttonId).performClick();
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("datePicker")).getDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void thisMonthListsOneCardPerWorkerWithItsSignedTotal() {
        HistoryActivity activity = start();
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("Anna Bianchi", ((TextView) row(activity, R.id.list_connections, 0).findViewById(R.id.nome)).getText());
        // Days 20 through the last day count inclusively, so a 30-day month gives 30 - 19 = 11.
        // The first worker's total of 1 is 3 days for days 1 to 3 minus 2 for the annulled days 5
        // to 6; the old row is left out.
        assertEquals(String.valueOf(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH) - 19), total(activity, 0));
        assertEquals("1", total(activity, 1));
        List<String[]> mario = activity.groupedRows().get(1);
        assertArrayEquals(new String[]{"Mario Rossi", "CF-Mario Rossi"}, mario.get(0));
        // Index 0 of a group holds the name and tax code; the annulled span at index 2 carries -2
        // as its day count.
        assertArrayEquals(new String[]{"05" + MONTH, "06" + MONTH, "-2", "0"}, mario.get(2));
    }

    @Test
    public void aRecycledCardShowsOnlyItsNewGroupsTable() {
        HistoryActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.list_connections);
        // One holder is bound to card 0 and then to card 1, as a recycled view would be; a count
        // of 5 rows holds only if the first card's rows were removed on rebinding.
        HistoryAdapter.HistoryViewHolder holder = (HistoryAdapter.HistoryViewHolder) activity.adapter.onCreateViewHolder(list, 0);
        activity.adapter.onBindViewHolder(holder, 0);
        activity.adapter.onBindViewHolder(holder, 1);
        TableLayout table = holder.tableLayout;
        assertEquals(5, table.getChildCount());
        assertEquals("Da", ((TextView) ((TableRow) table.getChildAt(0)).getChildAt(0)).getText());
        assertEquals("01" + MONTH, ((TextView) ((TableRow) table.getChildAt(2)).getChildAt(0)).getText());
        assertEquals("05" + MONTH, ((TextView) ((TableRow) table.getChildAt(3)).getChildAt(0)).getText());
        assertEquals("1", ((TextView) ((TableRow) table.getChildAt(4)).getChildAt(3)).getText());
    }

    @Test
    public void pickedDatesNarrowTheRangeAndAnEndBeforeTheStartIsRefused() {
        HistoryActivity activity = start();
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH);
        pickDate(activity, R.id.sd_button, year, month, 2);
        pickDate(activity, R.id.ed_button, year, month, 25);
        // MONTH.substring(0, 4) keeps /MM/ and substring(6) keeps the last two digits of the year,
        // so startDate is stored in dd/MM/yy form.
        assertEquals("02" + MONTH.substring(0, 4) + MONTH.substring(6), activity.startDate);
        // With days 2 to 25, only the annulled span fits; the span starting on day 1 and the one
        // ending on the last day are left out, leaving one card with total -2.
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("-2", total(activity, 0));

        // An end day before the start day is refused: endDate keeps day 25 and a snackbar shows
        // the error.
        pickDate(activity, R.id.ed_button, year, month, 1);
        assertEquals("25" + MONTH.substring(0, 4) + MONTH.substring(6), activity.endDate);
        assertEquals("Data non valida", ((TextView) activity.findViewById(
                com.google.android.material.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void aSpanAcrossTheSpringChangeCountsAllItsDays() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is switched so the span includes the spring clock change, when one day
        // lasts only 23 hours; the finally block restores the zone for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Rome"));
        try {
            insert("Mario Rossi", "28/03/2026", "31/03/2026", 0);
            HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
            // onDateSet is called directly, and pickingStartDate decides which bound each call
            // sets; together the calls cover the whole third month.
            activity.pickingStartDate = true;
            activity.onDateSet(null, 2026, 2, 1);
            activity.pickingStartDate = false;
            activity.onDateSet(null, 2026, 2, 31);
            // A span of four calendar days must count 4 even though it is one hour short of four
            // full days.
            assertEquals("4", activity.groupedRows().get(0).get(1)[3]);
            assertEquals("4", total(activity, 0));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void saveWritesTheReportAndSharesIt() {
        HistoryActivity activity = start();
        activity.findViewById(R.id.save_button).performClick();
        // The PDF is written into the cache directory and shared through a chooser with the
        // provider's content URI.
        assertTrue(new File(activity.getCacheDir(), "Comunicazioni_chiamate.pdf").length() > 0);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.app.intermittentiplus.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("Comunicazioni_chiamate.pdf"));
        assertTrue(activity.launchingForResult);
    }
}
