/*
 * Renders one card per group of Communication records as a table, with the worker's name and
 * company tax code taken from the group's first record. The table has a bold header row, a row of
 * underscores as a divider, one row per communication and a closing total row. onBindViewHolder
 * builds the header and divider, then addRows parses each record's day/month/year strings to count
 * its days and keeps a running total. The total row shows the net day count for the group.
 */
package app.ui.workers;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.intermittentiplus.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import model.Communication;

public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context             context;
    /**
     * One list per card; each inner list holds the communications shown together, and an empty one
     * binds nothing.
     */
    public ArrayList<List<Communication>> historyGroups;

    public HistoryAdapter(Context context, ArrayList<List<Communication>> historyGroups) {
        this.historyGroups = historyGroups;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.historyGroups.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_history, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
        HistoryViewHolder holder = (HistoryViewHolder)holder_;
        List<Communication> group = this.historyGroups.get(position);
        // Empty groups are skipped entirely, since the name and tax code below need a first
        // record.
        if (!group.isEmpty()) {
            TableLayout tableLayout = holder.tableLayout;
            // Rows are appended on every bind, so the table must be cleared first or a recycled
            // holder would stack this group's rows under the previous group's.
            tableLayout.removeAllViews();
            // Header row with the four columns: start, end, cancelled days and days.
            TableRow tablerow = new TableRow(this.context);
            TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
            tablerow.setLayoutParams(params);
            TextView tv1 = new TextView(this.context);
            tv1.setText("Da");
            tv1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tv1.setPadding(5, 5, 5, 0);
            tablerow.addView(tv1);
            TextView tv2 = new TextView(this.context);
            tv2.setText("A");
            tv2.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tv2.setPadding(5, 5, 5, 0);
            tablerow.addView(tv2);
            TextView tv3 = new TextView(this.context);
            tv3.setText("Annulla");
            tv3.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tv3.setPadding(5, 5, 5, 0);
            tablerow.addView(tv3);
            TextView tv4 = new TextView(this.context);
            tv4.setText("Giorni");
            tv4.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tv4.setPadding(5, 5, 5, 0);
            tablerow.addView(tv4);
            tableLayout.addView(tablerow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            // Divider row, with one run of underscores under each of the four columns.
            TableRow tableRow_delimiter = new TableRow(this.context);
            TableRow.LayoutParams delimiter_params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
            tableRow_delimiter.setLayoutParams(delimiter_params);
            TextView tv1_delimiter = new TextView(this.context);
            tv1_delimiter.setText("_______________");
            tv1_delimiter.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tv1_delimiter.setPadding(5, 5, 5, 0);
            tableRow_delimiter.addView(tv1_delimiter);
            TextView tv2_delimiter = new TextView(this.context);
            tv2_delimiter.setText("_______________");
            tv2_delimiter.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tv2_delimiter.setPadding(5, 5, 5, 0);
            tableRow_delimiter.addView(tv2_delimiter);
            TextView tv3_delimiter = new TextView(this.context);
            tv3_delimiter.setText("_______");
            tv3_delimiter.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tv3_delimiter.setPadding(5, 5, 5, 0);
            tableRow_delimiter.addView(tv3_delimiter);
            TextView tv4_delimiter = new TextView(this.context);
            tv4_delimiter.setText("_______");
            tv4_delimiter.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tv4_delimiter.setPadding(5, 5, 5, 0);
            tableRow_delimiter.addView(tv4_delimiter);
            tableLayout.addView(tableRow_delimiter, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            // A record whose date does not parse stops the table there: earlier rows stay, the
            // total row is not added, and the name and tax code are still set.
            try {
                this.addRows(holder.tableLayout, group);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            holder.nameView.setText(group.get(0).name);
            holder.fiscalCodeView.setText(group.get(0).companyTaxCode);
        }
    }

    /**
     * Adds one row per record, in list order, then the total row; throws ParseException on the
     * first date not in dd/MM/yyyy form.
     */
    public final void addRows(TableLayout tableLayout, List<Communication> group) throws ParseException {
        // Running net day count across the group, shown in the total row.
        int days = 0;
        for (Communication item : group) {
            TableRow dataRow = new TableRow(this.context);
            TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
            dataRow.setLayoutParams(params);

            TextView startView = new TextView(this.context);
            startView.setText(item.startDate);
            startView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            startView.setPadding(5, 5, 5, 0);
            dataRow.addView(startView);

            TextView endView = new TextView(this.context);
            endView.setText(item.endDate);
            endView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            endView.setPadding(5, 5, 5, 0);
            dataRow.addView(endView);

            // Strings must be day/month/year with slashes; a date that fails to parse throws out
            // of addRows.
            DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date startDate = sdf.parse(item.startDate);
            Date endDate = sdf.parse(item.endDate);
            // The difference is taken in the default time zone, so across a daylight-saving change
            // it is an hour short or long; the days are rounded.
            long mills = endDate.getTime() - startDate.getTime();
            // Both ends count: dates two days apart give 2 days of difference plus 1, so 3. The
            // same date twice gives 1, and an end one day before the start gives 0.
            int totalCovidDays = 1 + (int) Math.round(mills / (1000.0 * 60 * 60 * 24));
            System.out.println("Days: " + totalCovidDays);
            // type 0 adds the days to the total, any other type removes them
            if (item.deleted == 0) {
                days += totalCovidDays;
            } else {
                days -= totalCovidDays;
            }
            TextView removeDays = new TextView(this.context);
            // Cancel column: a type 1 record shows its days negated, e.g. -3; a count of 0 is
            // shown as 0 rather than -0.
            if (item.deleted == 1) {
                if (totalCovidDays == 0) {
                    removeDays.setText("0");
                } else {
                    removeDays.setText("-" + totalCovidDays);
                }
            } else {
                removeDays.setText("0");
            }
            removeDays.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            removeDays.setPadding(5, 5, 5, 0);
            dataRow.addView(removeDays);

            TextView daysView = new TextView(this.context);
            // The days column shows the count only for type 0 records; others show 0 here, and
            // type 1 records show theirs negated in the cancel column.
            if (item.deleted == 0) {
                daysView.setText(String.valueOf(totalCovidDays));
            } else {
                daysView.setText("0");
            }
            daysView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            daysView.setPadding(5, 5, 5, 0);
            dataRow.addView(daysView);


            tableLayout.addView(dataRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        }

        // Total row: the label goes in the first column and the two middle cells stay empty, so
        // the net count lands under the days column; extra top padding of 15 sets it apart from
        // the data rows.
        TableRow totalRow = new TableRow(this.context);
        TableRow.LayoutParams totalParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
        totalRow.setLayoutParams(totalParams);
        // Setting a listener makes the row clickable, so taps on the total row are taken here and
        // do nothing.
        totalRow.setOnClickListener(EmptyClickListener.instance);

        TextView startView = new TextView(this.context);
        startView.setText("Totale");
        startView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        startView.setPadding(5, 15, 5, 0);
        totalRow.addView(startView);

        TextView endView = new TextView(this.context);
        endView.setText("");
        endView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        endView.setPadding(5, 15, 5, 0);
        totalRow.addView(endView);

        TextView removeDays2 = new TextView(this.context);
        removeDays2.setText("");
        removeDays2.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        removeDays2.setPadding(5, 15, 5, 0);
        totalRow.addView(removeDays2);

        TextView daysView = new TextView(this.context);
        // Worked example: a 3-day type 0 record and a 1-day type 1 record give 3 - 1 = 2.
        daysView.setText(String.valueOf(days));
        daysView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        daysView.setPadding(5, 15, 5, 0);
        totalRow.addView(daysView);

        tableLayout.addView(totalRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Static holder that looks up the name, tax code and table views once per inflated row; the
     * table is refilled on each bind.
     */
    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView fiscalCodeView;
        public TableLayout tableLayout;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.nome);
            this.fiscalCodeView = itemView.findViewById(R.id.codice_fiscale);
            this.tableLayout = itemView.findViewById(R.id.tableLayout);
        }
    }
}
