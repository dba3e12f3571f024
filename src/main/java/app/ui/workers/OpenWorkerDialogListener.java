/*
 * Opens the worker edit dialog for the tapped row, handing it the adapter, the worker at the
 * holder's current position and that position.
 */
package app.ui.workers;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.worker.ui.WorkerEditDialog;

public final class OpenWorkerDialogListener implements View.OnClickListener {

    public final WorkerAdapter adapter;
    public final WorkerAdapter.WorkerViewHolder holder;

    public OpenWorkerDialogListener(WorkerAdapter adapter, WorkerAdapter.WorkerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        WorkerEditDialog dialog = new WorkerEditDialog(
                adapter,
                adapter.workers.get(this.holder.getAdapterPosition()),
                this.holder.getAdapterPosition()
        );
        // The adapter's context must be an AppCompatActivity, since its support fragment manager
        // hosts the dialog; any other context throws ClassCastException.
        dialog.show(
                ((AppCompatActivity) this.adapter.context).getSupportFragmentManager(),
                null
        );
    }
}
