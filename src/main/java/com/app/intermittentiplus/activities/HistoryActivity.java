/*
 * Shows the stored communications whose start and end dates both fall inside a chosen date range,
 * grouped by name, and turns that selection into a PDF that can be shared. onCreate reads every
 * row of the Communication table once into communications. From that list and the
 * startDate/endDate strings, filterByDateRange rebuilds communicationsByName and the name-ordered
 * sortedGroups, and a new HistoryAdapter is set after each rebuild. onDateSet moves one bound and
 * filters again. groupedRows flattens sortedGroups into report rows for createPdf, and
 * shareFilePdf sends Comunicazioni_chiamate.pdf from the cache directory through a chooser.
 */
package com.app.intermittentiplus.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.App;
import com.app.intermittentiplus.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import database.AppDatabaseHolder;
import app.pdf.PdfReportWriter;
import app.ui.workers.HistoryAdapter;
import model.Communication;
import listeners.HistoryClickListener;
import listeners.PdfSaveResultCallback;
import listeners.ResultCallback;
import listeners.SelectWorkersClickListener;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

public class HistoryActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener{

    public static final int NO_REQUEST = 0;

    /**
     * Chooses which bound onDateSet updates: true for the start date, false for the end date.
     */
    public boolean pickingStartDate = false;
    /**
     * Range bounds are dd/MM/yy strings, e.g. 01/03/24 and 31/03/24. onDateSet only accepts a
     * start strictly earlier than the end, and an end strictly later than the start.
     */
    public String endDate;
    public String startDate;
    /**
     * Every row of the Communication table, loaded once in onCreate. Filtering never removes from
     * it, so widening the range brings rows back.
     */
    public ArrayList<Communication> communications;
    public RecyclerView connectionsList;
    public HistoryAdapter adapter;
    public Button endDateButton;
    public Button startDateButton;
    /**
     * Per-name lists of in-range communications, rebuilt by filterByDateRange. A name is present
     * only if at least one of its communications is in range.
     */
    public HashMap<String, List<Communication>> communicationsByName = new HashMap<>();
    /**
     * Copy of communicationsByName ordered by name, which fixes the order of the groups both in
     * the list and in the report.
     */
    public TreeMap<String, List<Communication>> sortedGroups = new TreeMap<>();
    public Button saveButton;
    /**
     * Makes shareFilePdf use shareLauncher instead of a plain startActivity; onStop resets it to
     * false.
     */
    public boolean launchingForResult;
    public ActivityResultLauncher<Intent> pdfSaveLauncher;
    public ActivityResultLauncher<Intent> shareLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_history);

        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws if the theme supplies no action bar; otherwise the bar is hidden.
        Objects.requireNonNull(actionBar).hide();
        actionBar.setHomeButtonEnabled(true);

        SQLiteDatabase database = AppDatabaseHolder.getInstance().getDatabase();

        communications = new ArrayList<>();

        Communication communication;

        String selectQuery = " SELECT * FROM Communication";
        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                communication = new Communication();
                // Columns are looked up by name on each row. Dates are kept as the stored strings,
                // which inRange and groupedRows parse as dd/MM/yyyy.
                communication.id =  cursor.getLong(cursor.getColumnIndex("ID"));
                communication.name =  cursor.getString(cursor.getColumnIndex("NAME"));
                communication.companyTaxCode =  cursor.getString(cursor.getColumnIndex("COMPANY_TAX_CODE"));
                communication.companyCommunicationCode=  cursor.getString(cursor.getColumnIndex("COMPANY_COMMUNICATION_CODE"));
                communication.startDate =  cursor.getString(cursor.getColumnIndex("START_DATE"));
                communication.endDate =  cursor.getString(cursor.getColumnIndex("END_DATE"));
                // groupedRows treats 1 and 0 as the two states and prints 0 days in both day
                // columns for any other value.
                communication.deleted =  cursor.getInt(cursor.getColumnIndex("C_DELETE"));

                communications.add(communication);
            } while (cursor.moveToNext());
        }
        cursor.close();

        communications = new ArrayList<>(communications);

        ArrayList<List<Communication>> listGroup = new ArrayList<>();

        // An empty adapter is attached so the list has one before the filtered groups exist; it is
        // replaced once filterByDateRange has run.
        adapter = new HistoryAdapter(this,listGroup);

        connectionsList = findViewById(R.id.list_connections);
        connectionsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        connectionsList.setItemAnimator(new DefaultItemAnimator());
        connectionsList.setAdapter(adapter);
        connectionsList.setNestedScrollingEnabled(true);
        
        startDateButton = findViewById(R.id.sd_button);
        endDateButton = findViewById(R.id.ed_button);

        Calendar calendar = Calendar.getInstance();
        // The default range is the current month, from the 1st to the month's actual last day,
        // e.g. 01/02/24 and 29/02/24 in a leap February.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        DateFormat format2 = new SimpleDateFormat("dd/MM/yy");
        String sD = format2.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        String eD = format2.format(calendar.getTime());

        startDateButton.setText(sD);
        endDateButton.setText(eD);

        startDate = sD;
        endDate = eD;

        saveButton = findViewById(R.id.save_button);

        // Both launchers are registered here because registerForActivityResult must be called
        // before the activity reaches STARTED; registering later throws.
        pdfSaveLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),new PdfSaveResultCallback(this));
        shareLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this));

        filterByDateRange();

        ArrayList<List<Communication>> newListGroup = new ArrayList<>(sortedGroups.values());

        adapter = new HistoryAdapter(this,newListGroup);

        connectionsList.setAdapter(adapter);

        startDateButton.setOnClickListener(new HistoryClickListener(this, 0));
        endDateButton.setOnClickListener(new SelectWorkersClickListener(this, 1));
        saveButton.setOnClickListener(new HistoryClickListener(this, 1));

    }

    public final void filterByDateRange(){

        // Cleared first so that repeated calls, one per date change, do not keep groups from the
        // previous range.
        communicationsByName.clear();

        for(Communication comunicazione : communications){

            if(communicationsByName.get(comunicazione.name) == null){
                communicationsByName.put(comunicazione.name, new ArrayList<Communication>());
            }

            List<Communication> lista = communicationsByName.get(comunicazione.name);

            // The argument order matches inRange's parameters (start, end, range end, range
            // start), not the order of the fields.
            if(inRange(comunicazione.startDate, comunicazione.endDate, endDate, startDate)){
                Log.d("App", "Comunicazione: " + comunicazione);

                lista.add(comunicazione);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    communicationsByName.replace(comunicazione.name, lista);
                }
            }

            // A name whose list is still empty is dropped. A later in-range communication with the
            // same name recreates the list, and once one matches the list stays non-empty, so no
            // match is lost.
            if(lista.isEmpty()){
                communicationsByName.remove(comunicazione.name);
            }

        }

        sortedGroups = new TreeMap<>(communicationsByName);
    }

    /**
     * Tells whether a communication lies wholly inside the range, returning false when any of the
     * four strings fails to parse. With the range 01/03/24 to 31/03/24, 05/03/2024 to 10/03/2024
     * is inside, but 25/03/2024 to 02/04/2024 is not, because it ends after the range.
     */
    private boolean inRange(String startCommData, String endCommData, String endData, String startData){
        DateFormat format = new SimpleDateFormat("dd/MM/yy");
        DateFormat format2 = new SimpleDateFormat("dd/MM/yyyy");
        Date sDataCommunication;
        Date eDataCommunication;
        Date eDateInterval;
        Date sDateInterval;
        try {
            sDataCommunication = format2.parse(startCommData);
            eDataCommunication = format2.parse(endCommData);
            eDateInterval = format.parse(endData);
            sDateInterval = format.parse(startData);

            // Both bounds are inclusive: a communication may start on the range's first day and end
            // on its last. Communication dates are parsed as dd/MM/yyyy and the range as dd/MM/yy,
            // so the two formats must not be swapped.
            return !sDataCommunication.before(sDateInterval) && !eDataCommunication.after(eDateInterval);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // DatePicker months are zero-based like Calendar.MONTH, so month is passed through
        // unchanged.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        DateFormat format2 = new SimpleDateFormat("dd/MM/yy");
        // Formatting and then parsing back drops the time of day, so the comparisons below are
        // between midnights, the same way endDate and startDate parse.
        String selectedDate = format2.format(calendar.getTime());
        Date selectedDateD;

        Date tempStart;
        Date tempEnd;

        if(pickingStartDate) {
            try {
                tempEnd = format2.parse(endDate);
                selectedDateD = format2.parse(selectedDate);
                assert tempEnd != null;
                // The new start must be strictly before the current end. Picking 31/03/24 while
                // the end is 31/03/24 shows the snackbar and leaves startDate unchanged.
                if (tempEnd.compareTo(selectedDateD) > 0) {
                    startDate = selectedDate;
                    startDateButton.setText(selectedDate);
                } else {
                    // The message view is reached through the snackbar's first child to turn its
                    // text black, which requires that child to be a SnackbarContentLayout.
                    Snackbar snackbar = Snackbar.make(findViewById(R.id.content_view), "Data non valida", Snackbar.LENGTH_SHORT);
                    ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setTextColor(Color.BLACK);
                    snackbar.show();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Log.d("App", "onDateSet SD: "+ startDate);
        }else{
            try {
                selectedDateD = format2.parse(selectedDate);
                tempStart = format2.parse(startDate);
                assert selectedDateD != null;
                // Mirrors the start check: the new end must be strictly after the current start.
                if (tempStart.compareTo(selectedDateD) < 0) {
                    endDate = selectedDate;
                    endDateButton.setText(selectedDate);
                } else {
                    Snackbar snackbar = Snackbar.make(findViewById(R.id.content_view), "Data non valida", Snackbar.LENGTH_SHORT);
                    ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setTextColor(Color.BLACK);
                    snackbar.show();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Log.d("App", "onDateSet ED: "+ endDate);
        }
        // The list is filtered again and a fresh adapter is set after every pick, including a
        // rejected one.
        sortedGroups = new TreeMap<>();
        filterByDateRange();

        adapter = new HistoryAdapter(this, new ArrayList<>(sortedGroups.values()));
        connectionsList.setAdapter(adapter);
    }

    /**
     * Flattens sortedGroups into report rows. Each name gets a list whose first entry is {name,
     * companyTaxCode} from its first communication, followed by one {start, end, deleted days,
     * active days} row per communication. hashMap only spots the first communication of a name;
     * groups are already one per name, so each group fills its own list. The final TreeMap orders
     * the lists by name.
     */
    public final ArrayList<List<String[]>> groupedRows(){

        HashMap<String,List<String[]>> hashMap = new HashMap<>();

        for(List<Communication> gruppo : sortedGroups.values()){

            List<String[]> coppia = new ArrayList<>();

            for(Communication comunicazione : gruppo){
                if(hashMap.get(comunicazione.name) == null){
                    coppia.add(new String[]{comunicazione.name, comunicazione.companyTaxCode});

                    hashMap.put(comunicazione.name, coppia);
                }

                Date startDate;
                Date endDate;
                long diff = 0;
                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    startDate = dateFormat.parse(comunicazione.startDate);
                    endDate = dateFormat.parse(comunicazione.endDate);
                    diff = endDate.getTime() - startDate.getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The day count is inclusive: 01/03/2024 to 03/03/2024 differs by 2 days, giving
                // 3. If parsing failed, diff stays 0 and the count is 1. A span crossing a
                // daylight-saving change is an hour short or long, so the days are rounded.
                int giorniDiff = (int) Math.round(diff / (1000.0 * 60 * 60 * 24)) + 1;

                // For a 3-day span, deleted == 1 gives {start, end, "-3", "0"} and deleted == 0
                // gives {start, end, "0", "3"}. A zero day count is written as "0", not "-0".
                coppia.add(new String[]{comunicazione.startDate, comunicazione.endDate, comunicazione.deleted == 1 ? giorniDiff != 0? "-" + giorniDiff : "0" : "0", comunicazione.deleted == 0 ? String.valueOf(giorniDiff) : "0"});
                hashMap.put(comunicazione.name, coppia);
            }
        }

        TreeMap<String, List<String[]>> sortedHashmap = new TreeMap<>(hashMap);

        ArrayList<List<String[]>> items = new ArrayList<>(sortedHashmap.values());

        return items;
    }

    /**
     * Any exception from building the rows or writing the report is caught here and only shown as
     * a toast, so callers get no return value that signals failure.
     */
    public final void createPdf(){
        try {
            PdfReportWriter.writeReport(App.appContext, groupedRows(), this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("App", "Errore creazione PDF!!!");
            Toast.makeText(App.appContext, "Errore nella creazione del Pdf", Toast.LENGTH_SHORT).show();
        }
    }

    public final void shareFilePdf(){
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("application/pdf");

        // This name must match the file the report writer leaves in the cache directory. A missing
        // or unreadable file ends the share with a toast.
        File file = new File(getCacheDir(), "Comunicazioni_chiamate.pdf");
        File filelocation = file.getAbsoluteFile();

        if (!file.exists() || !file.canRead()) {
            Log.d("App", "sendFilePdf: EXISTS:"+file.exists() + " READABLE:"+file.canRead());
            Log.d("App", "sendFilePdf: "+file.getAbsolutePath());

            Toast.makeText(App.appContext, getString(R.string.attachment_failed), Toast.LENGTH_LONG).show();
            return;
        }

        // The authority must equal the FileProvider authority declared for this package, and the
        // file must lie in a directory that provider exposes, or getUriForFile throws
        // IllegalArgumentException.
        Uri fileUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", filelocation);
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);

        // When the flag is set, the chooser goes through shareLauncher so its result reaches
        // ResultCallback; otherwise it starts with no result handling.
        if (launchingForResult) {
            Intent s = Intent.createChooser(shareIntent, "Salva file");
            shareLauncher.launch(s);
        } else {
            startActivity(Intent.createChooser(shareIntent, "Salva file"));
        }

    }

    @Override
    public final void onStop() {
        // Cleared on every stop, so the next share uses plain startActivity unless the flag is set
        // again.
        launchingForResult = false;
        super.onStop();
    }
}
