/*
 * Adds the ticked entries of WorkersActivity.workers to its selectedWorkers list, returns that
 * list to the caller in a RESULT_OK intent and closes the activity.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.app.intermittentiplus.activities.WorkersActivity;

import model.WorkerEntry;

public final class WorkersDoneListener implements View.OnClickListener {
  public final WorkersActivity activity;
  public WorkersDoneListener(WorkersActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    for (WorkerEntry entry : this.activity.workers) {
      if (entry.selected) {
       // Entries are appended to whatever selectedWorkers already holds. The list is not cleared
       // first, so the same entry can appear more than once.
       this.activity.selectedWorkers.add(entry);
      }
    }

    Intent intent = new Intent();
    intent.putParcelableArrayListExtra("worker_list", this.activity.selectedWorkers);
    // The list travels under "worker_list".
    this.activity.setResult(Activity.RESULT_OK, intent);
    this.activity.finish();
  }
}
