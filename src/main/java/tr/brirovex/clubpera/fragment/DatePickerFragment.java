/*
 * Shows a platform date picker preset to the current date and hands the chosen date to
 * populateSetDate, an empty hook for subclasses to override.
 */
package tr.brirovex.clubpera.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Date picker dialog that starts at today's date
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Calendar months count from 0, so a March pick arrives as 2 and is passed on as 3.
        populateSetDate(year, month + 1, day);
    }

    public void populateSetDate(int year, int month, int day) {}
}
