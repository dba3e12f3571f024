/*
 * Forwards a tap on a row's delete button to the adapter's WorkerActionListener. It passes the
 * holder's position as read at tap time, not at bind time.
 */
package app.ui.workers;

import android.view.View;

public final class DeleteWorkerListener implements View.OnClickListener {

    public final WorkerAdapter adapter;
    public final WorkerAdapter.WorkerViewHolder holder;

    public DeleteWorkerListener(WorkerAdapter adapter, WorkerAdapter.WorkerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onWorkerDeleted(holder.getAdapterPosition());
    }
}
