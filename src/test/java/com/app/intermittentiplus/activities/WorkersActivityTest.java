/*
 * Checks the workers screen and provides helpers that other screen tests reuse: idle drains the
 * main looper, row returns a laid-out list row, and sheet returns the edit sheet. Workers are
 * added, edited and deleted through WorkerEditDialog and a confirm alert. The static
 * WorkersActivity.workers list and the Worker table are checked to match. Mode 1 turns the screen
 * into a picker that returns the checked workers.
 */
package com.app.intermittentiplus.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.AppTestBase;
import com.app.intermittentiplus.R;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.worker.ui.WorkerEditDialog;
import database.AppDatabaseHolder;
import model.WorkerEntry;

public class WorkersActivityTest extends AppTestBase {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * RecyclerView creates view holders only during layout, so the list is measured and laid out
     * at a fixed 1080 by 1920 pixels first. Without that, findViewHolderForAdapterPosition returns
     * null, and it also does so for a position that does not fit in that height.
     */
    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The sheet is shown by a fragment transaction, so the looper is drained first; the first
     * fragment is taken as the sheet, which holds only while it is the sole fragment.
     */
    static WorkerEditDialog sheet(WorkersActivity activity) {
        idle();
        return (WorkerEditDialog) activity.getSupportFragmentManager().getFragments().get(0);
    }

    static WorkerEditDialog fillNewWorker(WorkersActivity activity, String name, String taxCode, String code) {
        activity.findViewById(R.id.btn_add_worker).performClick();
        WorkerEditDialog dialog = sheet(activity);
        dialog.nameField.setText(name);
        dialog.companyTaxCodeField.setText(taxCode);
        dialog.communicationCodeField.setText(code);
        // The looper is drained after saving so the list and the database show the new row; the
        // dialog is returned so callers can read field errors.
        dialog.saveButton.performClick();
        idle();
        return dialog;
    }

    static long workerRows() {
        return DatabaseUtils.queryNumEntries(AppDatabaseHolder.getInstance().getDatabase(), "Worker");
    }

    @Test
    public void addEditAndDeleteWorkers() {
        WorkersActivity activity = Robolectric.buildActivity(WorkersActivity.class).setup().get();
        fillNewWorker(activity, "Mario Rossi", "RSSMRA80A01H501U", "C-1");
        fillNewWorker(activity, "Anna Bianchi", "BNCNNA85B41F205X", "");
        assertEquals(2, WorkersActivity.workers.size());
        // ids grow with each insert, so the later worker has the larger id.
        assertTrue(WorkersActivity.workers.get(1).id > WorkersActivity.workers.get(0).id);

        row(activity, R.id.rv_workers, 1).findViewById(R.id.iv_edit).performClick();
        WorkerEditDialog dialog = sheet(activity);
        assertEquals("Anna Bianchi", dialog.nameField.getText().toString());
        dialog.nameField.setText("Anna Verdi");
        dialog.saveButton.performClick();
        idle();
        assertEquals("Anna Verdi", ((TextView) row(activity, R.id.rv_workers, 1).findViewById(R.id.tv_name)).getText().toString());
        // The stored row found by the second worker's id must carry the new name.
        assertEquals("Anna Verdi", DatabaseUtils.stringForQuery(AppDatabaseHolder.getInstance().getDatabase(),
                "SELECT NAME FROM Worker WHERE ID=?", new String[]{String.valueOf(WorkersActivity.workers.get(1).id)}));

        row(activity, R.id.rv_workers, 0).findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(1, WorkersActivity.workers.size());
        assertEquals("Anna Verdi", WorkersActivity.workers.get(0).name);
        assertEquals(1, workerRows());
    }

    @Test
    public void anEditSheetSurvivesRecreationAndStillSaves() {
        ActivityController<WorkersActivity> controller = Robolectric.buildActivity(WorkersActivity.class).setup();
        fillNewWorker(controller.get(), "Mario Rossi", "RSSMRA80A01H501U", "C-1");
        row(controller.get(), R.id.rv_workers, 0).findViewById(R.id.iv_edit).performClick();
        sheet(controller.get()).nameField.setText("Mario Verdi");
        // Recreation destroys and rebuilds the activity; the restored sheet keeps the typed name,
        // and its save still reaches both the new activity's list and the table.
        controller.recreate();
        WorkerEditDialog dialog = sheet(controller.get());
        assertEquals("Mario Verdi", dialog.nameField.getText().toString());
        dialog.saveButton.performClick();
        idle();
        assertEquals("Mario Verdi", WorkersActivity.workers.get(0).name);
        assertEquals("Mario Verdi", DatabaseUtils.stringForQuery(AppDatabaseHolder.getInstance().getDatabase(),
                "SELECT NAME FROM Worker", null));
    }

    @Test
    public void pickModeReturnsTheCheckedWorkers() {
        WorkersActivity adder = Robolectric.buildActivity(WorkersActivity.class).setup().get();
        fillNewWorker(adder, "Mario Rossi", "RSSMRA80A01H501U", "C-1");
        fillNewWorker(adder, "Anna Bianchi", "BNCNNA85B41F205X", "C-2");

        Intent intent = new Intent().putExtra("mode", 1);
        // Mode 1 opens the screen as a picker: the edit icon is hidden, and done returns only the
        // checked workers as worker_list with RESULT_OK, then finishes.
        WorkersActivity activity = Robolectric.buildActivity(WorkersActivity.class, intent).setup().get();
        View row = row(activity, R.id.rv_workers, 1);
        assertEquals(View.GONE, row.findViewById(R.id.iv_edit).getVisibility());
        row.findViewById(R.id.cb_worker).performClick();
        activity.findViewById(R.id.btn_done).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<WorkerEntry> picked = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("worker_list");
        assertEquals(1, picked.size());
        assertEquals("BNCNNA85B41F205X", picked.get(0).companyTaxCode);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyNameOrTaxCodeShowsTheErrorAndWritesNothing() {
        WorkersActivity activity = Robolectric.buildActivity(WorkersActivity.class).setup().get();
        // A name of a single space fails first, and the tax code gets no error; once a name is
        // set, an empty tax code fails, and the sheet stays open with nothing written.
        WorkerEditDialog dialog = fillNewWorker(activity, " ", "RSSMRA80A01H501U", "");
        assertEquals(activity.getString(R.string.error_invalid_name), dialog.nameField.getError());
        assertNull(dialog.companyTaxCodeField.getError());
        dialog.nameField.setText("Mario Rossi");
        dialog.companyTaxCodeField.setText("");
        dialog.saveButton.performClick();
        assertEquals(activity.getString(R.string.error_invalid_company_tax_code), dialog.companyTaxCodeField.getError());
        assertEquals(0, workerRows());
        assertTrue(dialog.isAdded());
    }
}
