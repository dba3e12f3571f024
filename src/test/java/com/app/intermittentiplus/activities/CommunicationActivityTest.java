/*
 * Drives the communication form end to end. Workers arrive as the result of a pick request, and
 * dates come from date pickers in each list row. Sending writes an XML attachment into the cache
 * directory, stores rows in the Communication table and starts an email chooser. pickTwoWorkers
 * and pick are the shared setup steps, and the row and idle helpers come from WorkersActivityTest.
 * The tests also cover removing a row and an attachment that cannot be read.
 */
package com.app.intermittentiplus.activities;

import static com.app.intermittentiplus.activities.WorkersActivityTest.idle;
import static com.app.intermittentiplus.activities.WorkersActivityTest.row;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.widget.TextView;

import com.app.AppTestBase;
import com.app.intermittentiplus.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import database.AppDatabaseHolder;
import model.WorkerEntry;
import preferences.PreferenceStore;

public class CommunicationActivityTest extends AppTestBase {

    /**
     * Clicks the select button and checks that the request asks for mode 1. It then feeds back two
     * WorkerEntry objects under worker_list as an OK result, the way the workers screen returns
     * them.
     */
    private CommunicationActivity pickTwoWorkers() {
        CommunicationActivity activity = Robolectric.buildActivity(CommunicationActivity.class).setup().get();
        activity.findViewById(R.id.btn_select_workers).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, request.intent.getIntExtra("mode", 0));
        ArrayList<WorkerEntry> picked = new ArrayList<>();
        String[][] data = {{"Mario Rossi", "RSSMRA80A01H501U", "C-1"}, {"Anna Bianchi", "BNCNNA85B41F205X", "C-2"}};
        for (String[] d : data) {
            WorkerEntry worker = new WorkerEntry();
            worker.name = d[0];
            worker.companyTaxCode = d[1];
            worker.communicationCode = d[2];
            picked.add(worker);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("worker_list", picked));
        // Draining the main looper lets the adapter bind the delivered workers before any row is
        // looked up.
        idle();
        return activity;
    }

    private void pick(CommunicationActivity activity, int position, int viewId, int day) {
        row(activity, R.id.recyclerView, position).findViewById(viewId).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 yields the 03 in the expected strings; the
        // positive button then delivers the date to the row.
        dialog.updateDate(2030, 2, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void sendsTheFormOfTwoAnnulledCalls() throws Exception {
        PreferenceStore.putString("KEY_EMAIL_FIRST_RECIPIENT", "ufficio@lavoro.it");
        PreferenceStore.putString("KEY_COMPANY_TAX_CODE", "01234567890");
        CommunicationActivity activity = pickTwoWorkers();
        // The first worker gets start day 3 and end day 5, and the second only a start day of 10;
        // the switch marks the send as an annulment.
        pick(activity, 0, R.id.tv_start_date, 3);
        pick(activity, 0, R.id.tv_end_date, 5);
        pick(activity, 1, R.id.tv_start_date, 10);
        activity.findViewById(R.id.sw_annulamento).performClick();
        activity.findViewById(R.id.btn_send_email).performClick();

        String xml = new String(Files.readAllBytes(new File(activity.getCacheDir(), CommunicationActivity.attachmentName).toPath()));
        // Splitting on the tag and subtracting one counts how often the tag occurs in the
        // attachment.
        assertEquals(10, xml.split("<CFlavoratore").length - 1);
        assertTrue(xml.contains("RSSMRA80A01H501U") && xml.contains("BNCNNA85B41F205X") && xml.contains("C-2"));
        assertTrue(xml.contains("03/03/2030") && xml.contains("05/03/2030") && xml.contains("10/03/2030"));
        assertTrue(xml.replaceAll("\\s", "").contains("<ANannullamento>1</ANannullamento>"));
        // Both stored rows carry C_DELETE set to 1 because the annulment switch was on.
        assertEquals(2, DatabaseUtils.longForQuery(AppDatabaseHolder.getInstance().getDatabase(),
                "SELECT COUNT(*) FROM Communication WHERE C_DELETE=1", null));
        // The second worker never got an end date and is expected to be stored with its start date
        // as END_DATE.
        assertEquals("10/03/2030", DatabaseUtils.stringForQuery(AppDatabaseHolder.getInstance().getDatabase(),
                "SELECT END_DATE FROM Communication WHERE NAME=?", new String[]{"Anna Bianchi"}));

        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("ufficio@lavoro.it", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String body = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body.contains("Lavoratore 1 -> Codice fiscale: RSSMRA80A01H501U"));
        assertTrue(body.contains("Lavoratore 2 -> Codice fiscale: BNCNNA85B41F205X"));
        // %5BX%5D is the URL-encoded form of [X], so the annulment mark appears in the body in
        // encoded form.
        assertTrue(body.contains("annulla=%5BX%5D"));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The attachment is shared as a content URI from the app's provider authority, not as a
        // file path.
        assertEquals("content", uri.getScheme());
        assertEquals("com.app.intermittentiplus.provider", uri.getAuthority());
        assertTrue(activity.started);
    }

    @Test
    public void deletingAWorkerKeepsTheOthersDates() {
        CommunicationActivity activity = pickTwoWorkers();
        pick(activity, 1, R.id.tv_start_date, 10);
        // Removing the first row must leave the second worker's start date intact, both in the
        // list and on its re-bound row, which now sits at position 0.
        row(activity, R.id.recyclerView, 0).findViewById(R.id.iv_delete).performClick();
        assertEquals(1, activity.workers.size());
        assertEquals("10/03/2030", app.pdf.DateFormats.formatSlash(activity.workers.get(0).startDate));
        TextView start = row(activity, R.id.recyclerView, 0).findViewById(R.id.tv_start_date);
        assertTrue(start.getText().toString().endsWith("10/03/2030"));
    }

    @Test
    public void withoutAReadableAttachmentNothingIsSent() {
        CommunicationActivity activity = pickTwoWorkers();
        // Activities started during setup are cleared, so the null check below sees only what
        // shareByEmail starts.
        shadowOf(activity).clearNextStartedActivities();
        // Pointing attachmentName at a file that was never written makes the attachment
        // unreadable; the expected outcome is a toast and no started activity.
        CommunicationActivity.attachmentName = "missing.xml";
        CommunicationActivity.shareByEmail(activity);
        assertEquals(activity.getString(R.string.attachment_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
