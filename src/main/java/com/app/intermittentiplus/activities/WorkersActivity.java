/*
 * Lists the rows of the Worker table in a RecyclerView and answers the adapter's and the edit
 * dialog's callbacks. State lives in static fields that each onCreate replaces, and workers is the
 * one list the adapter shows, so loadWorkers refills it in place and callers then notify the
 * adapter. After an insert the table is read again, so each entry's id comes from the database. A
 * delete is confirmed in a dialog and then handed to DeleteWorkerListener.
 */
package com.app.intermittentiplus.activities;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.intermittentiplus.R;

import java.util.ArrayList;

import app.listeners.DeleteWorkerListener;
import app.listeners.WorkersDoneListener;
import app.ui.workers.WorkerAdapter;
import app.worker.ui.WorkerEditDialog;
import database.AppDatabaseHolder;
import model.WorkerEntry;

/**
 * The company's workers: add, edit and delete them; started with the extra "mode" 1, it lets the
 * user pick workers and returns them under "worker_list".
 */
public class WorkersActivity extends AppCompatActivity
        implements WorkerAdapter.WorkerActionListener, WorkerEditDialog.WorkerEditDialogListener {

    /**
     * 1 when the workers are being picked.
     */
    public static int mode;
    public static ArrayList<WorkerEntry> workers;
    public static ArrayList<WorkerEntry> selectedWorkers;
    public static WorkerAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workers);
        // Without the extra the mode is 0, and only 1 turns on picking; the adapter flag and the
        // done button's visibility both follow it.
        mode = getIntent().getIntExtra("mode", 0);
        // Both lists must exist before loadWorkers runs, because it clears workers rather than
        // creating it.
        workers = new ArrayList<>();
        selectedWorkers = new ArrayList<>();
        loadWorkers();
        adapter = new WorkerAdapter(this, workers, this, mode == 1, false);

        RecyclerView recyclerView = findViewById(R.id.rv_workers);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        Button addButton = findViewById(R.id.btn_add_worker);
        // A fresh WorkerEntry has id 0 and empty strings, so the dialog opens as a blank form for
        // a new worker.
        addButton.setOnClickListener(view ->
                new WorkerEditDialog(this, new WorkerEntry()).show(getSupportFragmentManager(), null));
        Button doneButton = findViewById(R.id.btn_done);
        doneButton.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        doneButton.setOnClickListener(new WorkersDoneListener(this));
    }

    /**
     * Reads the Worker table again, so every entry has its row id.
     */
    public final void loadWorkers() {
        workers.clear();
        Cursor cursor = AppDatabaseHolder.getInstance().openDatabase().rawQuery("SELECT * FROM Worker", null);
        // On an empty table the loop never runs and workers stays empty. The column names are
        // those that AppSession's onCreate gives the Worker table, and a missing one makes
        // getColumnIndexOrThrow throw.
        while (cursor.moveToNext()) {
            WorkerEntry entry = new WorkerEntry();
            entry.id = cursor.getLong(cursor.getColumnIndexOrThrow("ID"));
            entry.name = cursor.getString(cursor.getColumnIndexOrThrow("NAME"));
            entry.companyTaxCode = cursor.getString(cursor.getColumnIndexOrThrow("COMPANY_TAX_CODE"));
            entry.communicationCode = cursor.getString(cursor.getColumnIndexOrThrow("COMPANY_COMMUNICATION_CODE"));
            workers.add(entry);
        }
        cursor.close();
        // Pairs with the openDatabase call above, bringing AppDatabaseHolder's open count back
        // down so the database closes once no other user holds it.
        AppDatabaseHolder.getInstance().closeDatabase();
    }

    @Override
    public final void insert(WorkerEntry entry) {
        // The entry passed in is not read; the whole table is reloaded instead.
        loadWorkers();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void update(int id, WorkerEntry entry) {
        adapter.update(id, entry);
    }

    @Override
    public final void onWorkerDeleted(int position) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.delete_worker_question)
                .setPositiveButton(R.string.delete, null)
                .setNegativeButton(R.string.cancel, null)
                .show();
        // The listener is set after show(), because getButton returns a button only once the
        // dialog is shown. A listener placed on the button itself replaces the dialog's own
        // handler, so tapping Delete no longer dismisses the dialog by itself;
        // DeleteWorkerListener gets the dialog and the position for that.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(new DeleteWorkerListener(this, dialog, position));
    }

    @Override
    public final void onWorkerSelectionChanged(int position, boolean isChecked) {
    }
}
