/*
 * Shows a list of workers in a RecyclerView, one row per WorkerEntry, and routes row actions out.
 * Delete and selection go to a WorkerActionListener, the edit button opens a dialog, and update
 * writes an edited worker back. The date listeners write picked dates straight into the entries.
 * The two flags are read when each holder is created: showDates adds editable start and end dates,
 * and selectionMode swaps edit and delete for a checkbox. The workers list is shared, since
 * listeners read and write its entries by position.
 */
package app.ui.workers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.app.intermittentiplus.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import app.pdf.DateFormats;
import app.worker.ui.WorkerEditDialog;
import model.WorkerEntry;

public final class WorkerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements WorkerEditDialog.WorkerEditDialogListener {

    /**
     * Shared with the listeners, which look up entries by the holder's current position; it must
     * stay in step with what the RecyclerView has been told.
     */
    public List<WorkerEntry> workers;
    public boolean showDates;
    public Context          context;
    public WorkerActionListener listener;
    public boolean          selectionMode;

    public WorkerAdapter(Context context, List<WorkerEntry> items, WorkerActionListener listener, boolean selectionMode, boolean showDates) {
        this.workers = items;
        this.context = context;
        this.listener = listener;
        this.selectionMode = selectionMode;
        this.showDates = showDates;
    }

    @Override
    public final int getItemCount() {
        return this.workers.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_worker, parent, false);
        return new WorkerViewHolder(view);
    }

    /**
     * Text and listeners are reset on every bind, because holders are recycled between workers; a
     * worker's dates are set only while it has none.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
        WorkerViewHolder holder = (WorkerViewHolder)holder_;
        WorkerEntry item = this.workers.get(position);
        holder.nameView.setText(item.name);
        holder.fiscalCodeView.setText(this.context.getString(R.string.CF) + item.companyTaxCode);
        // communicationCode must not be null here; an empty code hides the line and clears its
        // text, so a recycled holder shows nothing from a previous worker.
        if (!item.communicationCode.isEmpty()) {
            holder.codeView.setVisibility(View.VISIBLE);
            holder.codeView.setText(this.context.getString(R.string.COD) + item.communicationCode);
        } else {
            holder.codeView.setVisibility(View.GONE);
            holder.codeView.setText("");
        }

        // New listeners are made on each bind; they read the position when tapped, so they stay
        // correct if the row moves.
        holder.editButton.setOnClickListener(new OpenWorkerDialogListener(this, holder));
        holder.deleteButton.setOnClickListener(new DeleteWorkerListener(this, holder));
        // The old listener is removed before setChecked; otherwise restoring the state of a
        // recycled holder would fire it and report a selection change the user never made.
        holder.selectBox.setOnCheckedChangeListener(null);
        holder.selectBox.setChecked(item.selected);
        holder.selectBox.setOnCheckedChangeListener(new WorkerCheckListener(this, holder));

        // A worker without dates starts with tomorrow for both; dates picked earlier are kept.
        if (showDates) {
            SimpleDateFormat dateFormat = DateFormats.slashDateFormat;
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            if (item.startDate == null) item.startDate = calendar.getTime();
            final Calendar finalCalendar = Calendar.getInstance();
            finalCalendar.add(Calendar.DAY_OF_MONTH, 1);
            if (item.endDate == null) item.endDate = finalCalendar.getTime();
            holder.startDateView.setText(context.getString(R.string.start_date) + DateFormats.formatSlash(item.startDate));
            holder.endDateView.setText(context.getString(R.string.end_date) + DateFormats.formatSlash(item.endDate));

          // Date listeners are set only when showDates is on; they hold this worker, so a picked
          // date goes straight into its entry.
          holder.startDateView.setOnClickListener(new StartDateClickListener(this, holder, item));
          holder.endDateView.setOnClickListener(new EndDateClickListener(this, holder, item));
        }
    }

  @Override
  public final void insert(WorkerEntry model) {
    }

    @Override
    public final void update(int position, WorkerEntry model) {
        // Replaces the entry at position and redraws every row, then confirms with a toast;
        // position must be within the list.
        this.workers.set(position, model);
        this.notifyDataSetChanged();
        Toast.makeText(context, context.getString(R.string.worker_edited_successfully), Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Receives row actions; each position is the holder's adapter position at the time of the tap
     * or check.
     */
    public interface WorkerActionListener {
        void onWorkerDeleted(int position);
        void onWorkerSelectionChanged(int position, boolean isChecked);
    }

    /**
     * Non-static, so it reads the adapter's showDates and selectionMode when constructed.
     * Visibility set here is not undone on bind, so flipping a flag later affects only new
     * holders.
     */
    public final class WorkerViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView fiscalCodeView;
        public TextView codeView;
        public TextView startDateView;
        public TextView endDateView;
        public ImageView editButton;
        public ImageView deleteButton;
        public CheckBox selectBox;
        public LinearLayout dateLayout;

        public WorkerViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.tv_name);
            this.fiscalCodeView = itemView.findViewById(R.id.tvCF);
            this.codeView = itemView.findViewById(R.id.tvCOD);
            this.startDateView = itemView.findViewById(R.id.tv_start_date);
            this.endDateView = itemView.findViewById(R.id.tv_end_date);
            this.editButton = itemView.findViewById(R.id.iv_edit);
            this.deleteButton = itemView.findViewById(R.id.iv_delete);
            this.selectBox = itemView.findViewById(R.id.cb_worker);
            this.dateLayout = itemView.findViewById(R.id.ll_date);
            if (showDates) {
                this.editButton.setVisibility(View.GONE);
                this.dateLayout.setVisibility(View.VISIBLE);
            }
            if (selectionMode) {
                this.editButton.setVisibility(View.GONE);
                this.deleteButton.setVisibility(View.GONE);
                this.selectBox.setVisibility(View.VISIBLE);
            }
        }
    }
}
