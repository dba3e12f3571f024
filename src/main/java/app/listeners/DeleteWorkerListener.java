/*
 * Deletes a worker once its confirmation dialog is clicked. The dialog closes, the Worker row with
 * the entry's id is removed through AppDatabaseHolder, the same index is dropped from the
 * activity's list, a toast confirms it and the adapter is told to redraw.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.app.intermittentiplus.R;
import com.app.intermittentiplus.activities.WorkersActivity;

import database.AppDatabaseHolder;
import model.WorkerEntry;

public final class DeleteWorkerListener implements View.OnClickListener {
  public final WorkersActivity activity;
  public final Dialog dialog;
  public final int position;
  public DeleteWorkerListener(WorkersActivity activity, Dialog dialog, int position) {
    this.activity = activity;
    this.dialog = dialog;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    dialog.dismiss();
    // position is used twice, here for the id and again for the list removal, so the list must not
    // change between the dialog opening and this click.
    WorkerEntry entry = activity.workers.get(position);
    final StringBuilder sqlDelete = new StringBuilder()
      .append(" DELETE FROM Worker WHERE ID=")
      .append(entry.id);
    String sql = sqlDelete.toString();
    AppDatabaseHolder.getInstance().openDatabase().execSQL(sql);
    AppDatabaseHolder.getInstance().closeDatabase();
    activity.workers.remove(position);
    Toast.makeText(activity, activity.getString(R.string.worker_deleted_successfully), Toast.LENGTH_SHORT).show();
    activity.adapter.notifyDataSetChanged();
  }
}
