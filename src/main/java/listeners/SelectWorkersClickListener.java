/*
 * Serves a button on two different activities, so it holds a plain Activity and casts it per case;
 * the which index must match the activity's type.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.app.intermittentiplus.activities.CommunicationActivity;
import com.app.intermittentiplus.activities.HistoryActivity;
import com.app.intermittentiplus.activities.WorkersActivity;

import app.worker.ui.DatePickerFragment;

/**
 * Case 0: the communication screen's button that opens the workers in pick mode; case 1: the
 * history screen's end-date button that opens the date picker.
 */
public final class SelectWorkersClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int which;

    public SelectWorkersClickListener(Activity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public final void onClick(View view) {
        switch (which) {
            case 0:
                // If case 0 is used from any other activity, this cast throws ClassCastException.
                CommunicationActivity communicationActivity = (CommunicationActivity) activity;
                // Mode 1 makes WorkersActivity open for picking, with its done button shown.
                communicationActivity.workerPickerLauncher.launch(
                        new Intent(activity, WorkersActivity.class).putExtra("mode", 1));
                break;
            case 1:
                HistoryActivity historyActivity = (HistoryActivity) activity;
                // False marks the end date; HistoryClickListener sets it true before opening the
                // same picker under the same tag.
                historyActivity.pickingStartDate = false;
                new DatePickerFragment().show(historyActivity.getSupportFragmentManager(), "datePicker");
                break;
        }
    }
}
