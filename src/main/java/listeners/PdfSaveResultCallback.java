/*
 * Reacts to a HistoryActivity result by repeating the save button's work when the user confirmed.
 */
package listeners;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.intermittentiplus.activities.HistoryActivity;

/**
 * On RESULT_OK the report is made and shared, as the save button does.
 */
public final class PdfSaveResultCallback implements ActivityResultCallback<ActivityResult> {
    public final HistoryActivity activity;

    public PdfSaveResultCallback(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Goes through HistoryClickListener case 1, so launchingForResult is raised again and
            // createPdf runs before shareFilePdf; a cancelled result does nothing.
            new HistoryClickListener(activity, 1).onClick(activity.saveButton);
        }
    }
}
