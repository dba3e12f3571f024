/*
 * Opens a date picker when a worker row's end date is tapped. Once a day is picked, it is written
 * both to the row's end date text and to the worker's endDate field.
 */
package app.ui.workers;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

import model.WorkerEntry;

public final class EndDateClickListener implements View.OnClickListener {
    public final WorkerAdapter adapter;
    public final WorkerAdapter.WorkerViewHolder holder;
    public final WorkerEntry worker;

    public EndDateClickListener(WorkerAdapter adapter, WorkerAdapter.WorkerViewHolder holder, WorkerEntry worker) {
        this.adapter = adapter;
        this.holder = holder;
        this.worker = worker;
    }

    @Override
    public final void onClick(View view) {
        // The picker opens on today, and the picked day keeps this calendar's current time of day,
        // since set only changes year, month and day.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener dateSetListenerEnd =
                (view1, year, month, day) -> {
                    calendar.set(year, month, day);
                    // The picker's month is zero-based, hence the +1: month 2 is shown as 03, with
                    // day and month padded to two digits.
                    holder.endDateView.setText(
                            String.format("%02d", day) +
                                    "/" + String.format("%02d", (month + 1)) +
                                    "/" + year
                    );
                    worker.endDate = calendar.getTime();
                };
        DatePickerDialog dpDialog = new DatePickerDialog(this.adapter.context, AlertDialog.THEME_HOLO_LIGHT, dateSetListenerEnd,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dpDialog.show();
    }
}
