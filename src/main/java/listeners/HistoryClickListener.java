/*
 * One listener class serves two HistoryActivity buttons, told apart by the which index fixed at
 * construction; any other index does nothing.
 */
package listeners;

import android.view.View;

import com.app.intermittentiplus.activities.HistoryActivity;

import app.worker.ui.DatePickerFragment;

/**
 * Case 0: the start-date button opens the date picker; case 1: the save button makes the report
 * and shares it.
 */
public final class HistoryClickListener implements View.OnClickListener {
    public final HistoryActivity activity;
    public final int which;

    public HistoryClickListener(HistoryActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public final void onClick(View view) {
        switch (which) {
            case 0:
                // Set before the picker opens, so the picked date is taken as the start;
                // SelectWorkersClickListener case 1 sets it false for the end date.
                activity.pickingStartDate = true;
                new DatePickerFragment().show(activity.getSupportFragmentManager(), "datePicker");
                break;
            case 1:
                // Raised before the share; ResultCallback lowers it when the chooser returns.
                activity.launchingForResult = true;
                activity.createPdf();
                activity.shareFilePdf();
                break;
        }
    }
}
