/*
 * Writes a row checkbox's new state into the worker at the holder's current position, then tells
 * the adapter's WorkerActionListener about the change.
 */
package app.ui.workers;

import android.widget.CompoundButton;

public final class WorkerCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final WorkerAdapter adapter;
    public final WorkerAdapter.WorkerViewHolder holder;

    public WorkerCheckListener(WorkerAdapter adapter, WorkerAdapter.WorkerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Updated before the listener call, so the listener already sees the new selected value.
        this.adapter.workers.get(this.holder.getAdapterPosition()).selected = isChecked;
        this.adapter.listener.onWorkerSelectionChanged(this.holder.getAdapterPosition(), isChecked);
    }
}
