/*
 * Closes the given WorkerEditDialog on click without saving; the dialog attaches it to its cancel
 * button.
 */
package app.worker.ui;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final WorkerEditDialog sheet;

    @Override
    public final void onClick(View view) {
        this.sheet.dismiss();
    }

    public CancelClickListener(WorkerEditDialog workerEditDialog) {
        this.sheet = workerEditDialog;
    }
}
