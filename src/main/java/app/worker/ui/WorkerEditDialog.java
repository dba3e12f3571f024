/*
 * Bottom sheet that edits one WorkerEntry, either new (mode 1) or existing (mode 2), chosen by
 * which constructor is used. onCreateView inflates the form, fills it in update mode and attaches
 * close, save and cancel handlers, which read and change the sheet's public fields. The worker, id
 * and mode go into the saved instance state and are read back in onCreate, where the host activity
 * becomes the listener.
 */
package app.worker.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.app.intermittentiplus.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import model.WorkerEntry;

public final class WorkerEditDialog extends BottomSheetDialogFragment {
    /**
     * Receives insert or update after SaveClickListener has written the row.
     */
    public WorkerEditDialogListener listener;

    public View rootView;
    public EditText nameField;
    public EditText companyTaxCodeField;
    public EditText communicationCodeField;
    public Button cancelButton;
    public Button saveButton;

    /**
     * 1 = insert, 2 = update
     */
    public int mode;

    public WorkerEntry worker;
    /**
     * Set only by the update constructor; SaveClickListener passes it to update.
     */
    public int workerId;

    public interface WorkerEditDialogListener {
        void insert(WorkerEntry entry);

        /**
         * id is the workerId the sheet was built with.
         */
        void update(int id, WorkerEntry entry);
    }

    public WorkerEditDialog(WorkerEditDialogListener listener, WorkerEntry worker) {
        this.listener = listener;
        this.worker = worker;

        this.mode = 1;
    }

    public WorkerEditDialog(WorkerEditDialogListener listener, WorkerEntry worker, int workerId) {
        this.listener = listener;
        this.worker = worker;
        this.workerId = workerId;

        this.mode = 2;
    }

    /**
     * Used when the sheet is recreated; onCreate takes the mode, worker and id back from the saved
     * state, and the host activity as the listener.
     */
    public WorkerEditDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the constructor's values stand; a no-argument instance without saved
        // state keeps mode 0, so saving writes nothing.
        if (savedInstanceState != null) {
            // The cast throws ClassCastException if the activity does not implement
            // WorkerEditDialogListener.
            this.listener = (WorkerEditDialogListener) requireActivity();
            this.worker = savedInstanceState.getParcelable("worker");
            this.workerId = savedInstanceState.getInt("workerId");
            this.mode = savedInstanceState.getInt("mode");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("worker", this.worker);
        outState.putInt("workerId", this.workerId);
        outState.putInt("mode", this.mode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.bottom_sheet, null);

        this.nameField = this.rootView.findViewById(R.id.et_name);
        this.companyTaxCodeField = this.rootView.findViewById(R.id.et_company_tax_code);
        this.communicationCodeField = this.rootView.findViewById(R.id.et_communicaion_code);
        this.cancelButton = this.rootView.findViewById(R.id.alert_dialog_cancel_button);
        this.saveButton = this.rootView.findViewById(R.id.btn_save);

        // In insert mode the fields start empty even if the worker already holds values.
        if (this.mode == 2) {
            this.nameField.setText(this.worker.name);
            this.companyTaxCodeField.setText(this.worker.companyTaxCode);
            this.communicationCodeField.setText(this.worker.communicationCode);
        }
        this.rootView.findViewById(R.id.iv_close).setOnClickListener(new DismissClickListener(this));
        this.saveButton.setOnClickListener(new SaveClickListener(this));
        this.cancelButton.setOnClickListener(new CancelClickListener(this));
        return this.rootView;
    }
}
