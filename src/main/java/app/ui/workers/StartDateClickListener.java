/*
 * Opens a date picker when a worker row's start date is tapped. The picked day becomes both the
 * start and the end date, in the row's text and in the worker's fields.
 */
package app.ui.workers;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

import model.WorkerEntry;

public final class StartDateClickListener implements View.OnClickListener {
    public final WorkerAdapter adapter;
    public final WorkerAdapter.WorkerViewHolder holder;
    public final WorkerEntry worker;

    public StartDateClickListener(WorkerAdapter adapter, WorkerAdapter.WorkerViewHolder holder, WorkerEntry worker) {
        this.adapter = adapter;
        this.holder = holder;
        this.worker = worker;
    }

    @Override
    public final void onClick(View view) {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener dateSetListenerStart =
                (view1, year, month, day) -> {
                    // The month is shifted to one-based for display and shifted back for the
                    // calendar, so a picker month of 2 is shown as 03 and stored as March.
                    month = month + 1;
                    calendar.set(year, month - 1, day);
                    holder.startDateView.setText(
                            String.format("%02d", day) +
                                    "/" + String.format("%02d", month) +
                                    "/" + year
                    );
                    // Picking a start date resets the end date to the same day; a later end date
                    // must then be picked through the end date listener.
                    holder.endDateView.setText(
                            String.format("%02d", day) +
                                    "/" + String.format("%02d", month) +
                                    "/" + year
                    );
                    worker.startDate = calendar.getTime();
                    worker.endDate = calendar.getTime();
                };
        DatePickerDialog dpDialog = new DatePickerDialog(this.adapter.context, AlertDialog.THEME_HOLO_LIGHT, dateSetListenerStart,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dpDialog.show();
    }
}
