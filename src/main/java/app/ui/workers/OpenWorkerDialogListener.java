package app.ui.workers;

import android.view.View;

import d.h_2;
import dialog.WorkerEditDialog;

/**
 * Opens the edit dialog for the worker currently bound to the holder.
 */
public final class OpenWorkerDialogListener implements View.OnClickListener {

    public final WorkerAdapter adapter;
    public final WorkerAdapter.WorkerViewHolder holder;

    public OpenWorkerDialogListener(WorkerAdapter adapter, WorkerAdapter.WorkerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View __) {
        WorkerEditDialog dialog = new WorkerEditDialog(
                adapter,
                adapter.workers.get(this.holder.e()),
                this.holder.e()
        );
        dialog.b0(
                ((h_2) this.adapter.context).t(),
                null
        );
    }
}
