/*
 * Closes the given WorkerEditDialog on click; the dialog attaches it to its close icon.
 */
package app.worker.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final WorkerEditDialog sheet;

    @Override
    public final void onClick(View view) {
        this.sheet.dismiss();
    }

    public DismissClickListener(WorkerEditDialog workerEditDialog) {
        this.sheet = workerEditDialog;
    }
}
