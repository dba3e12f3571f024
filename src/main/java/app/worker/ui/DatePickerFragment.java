package app.worker.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * The object returned by getActivity() must implement DatePickerDialog.OnDateSetListener, or the cast throws
 * ClassCastException.
 */
public class DatePickerFragment extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, as
        // DatePickerDialog expects.
        int year = calendar.get(1);
        int month = calendar.get(2);
        int day = calendar.get(5);

        DatePickerDialog dialog = new DatePickerDialog(getActivity(),(DatePickerDialog.OnDateSetListener)getActivity(),year,month,day);

        return dialog;
    }
}
