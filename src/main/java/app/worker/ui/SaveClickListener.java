/*
 * Handles the save button of WorkerEditDialog: it validates the name and company tax code, copies
 * the field values onto the dialog's worker, and writes that worker to the Worker table as an
 * insert or update depending on the dialog's mode. It then notifies the dialog's listener and
 * closes the sheet. On invalid input it marks a field with an error and the sheet stays open.
 */
package app.worker.ui;

import android.content.ContentValues;
import android.view.View;

import com.app.intermittentiplus.R;

import database.AppDatabaseHolder;
import model.WorkerEntry;

public final class SaveClickListener implements View.OnClickListener {
    public final WorkerEditDialog sheet;

    @Override
    public final void onClick(View view) {
        String communicationCode;
        boolean isValid = true;
        // Only the name is trimmed; the tax code is checked as typed, so spaces alone pass, and
        // the communication code may be empty.
        String name = sheet.nameField.getText().toString().trim();
        String companyTaxCode;
        if (name.length() > 0) {
            companyTaxCode = sheet.companyTaxCodeField.getText().toString();
            if (companyTaxCode.length() > 0) {
                communicationCode = sheet.communicationCodeField.getText().toString();
                // The worker is changed only once both checks pass, so a failed save leaves it
                // untouched.
                sheet.worker.name = name;
                sheet.worker.companyTaxCode = companyTaxCode;
                sheet.worker.communicationCode = communicationCode;
            } else {
                sheet.companyTaxCodeField.setError(sheet.getString(R.string.error_invalid_company_tax_code));
                sheet.companyTaxCodeField.requestFocus();
                isValid = false;
            }
        } else {
            // The tax code check is nested inside the name check, so only the first failing field
            // gets an error.
            sheet.nameField.setError(sheet.getString(R.string.error_invalid_name));
            sheet.nameField.requestFocus();
            isValid = false;
        }

        if (isValid) {
            /**
             * Insert
             */
            if (sheet.mode == 1) {
                WorkerEntry entry = sheet.worker;

                ContentValues values = new ContentValues();
                values.put("NAME", entry.name);
                values.put("COMPANY_TAX_CODE", entry.companyTaxCode);
                values.put("COMPANY_COMMUNICATION_CODE", entry.communicationCode);

                // The database is closed again through the holder right after each write.
                AppDatabaseHolder.getInstance().openDatabase().insert("Worker", null, values);
                AppDatabaseHolder.getInstance().closeDatabase();

                // The listener hears of the change only after the row is written.
                sheet.listener.insert(sheet.worker);
            }
            /**
             * Update
             */
            else if (sheet.mode == 2) {
                WorkerEntry entry = sheet.worker;

                String updateQuery = " UPDATE Worker SET NAME=?, COMPANY_TAX_CODE=?, COMPANY_COMMUNICATION_CODE=? WHERE ID=?";

                // Placeholders bind in order name, tax code, communication code and the worker's
                // own id.
                AppDatabaseHolder.getInstance().openDatabase().execSQL(updateQuery,
                        new Object[]{entry.name, entry.companyTaxCode, entry.communicationCode, entry.id});
                AppDatabaseHolder.getInstance().closeDatabase();

                sheet.listener.update(sheet.workerId, sheet.worker);
            }
            /**
             * Dismiss
             */
            sheet.dismiss();
        }
    }

    /**
     * A mode other than 1 or 2 writes nothing but still dismisses the sheet.
     */
    public SaveClickListener(WorkerEditDialog workerEditDialog) {
        this.sheet = workerEditDialog;
    }
}
