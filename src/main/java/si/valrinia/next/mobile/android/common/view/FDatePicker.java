/*
 * A dialog fragment that edits a date held as "d. M. yyyy" text in a given TextView. It opens a
 * date picker at the date parsed from that text and writes the picked date back in the same form.
 * The TextView is held only in a field, so the fragment must be built through newInstance.
 */
package si.valrinia.next.mobile.android.common.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import org.joda.time.DateTime;

import si.valrinia.next.mobile.common.conversion.GConv;

public class FDatePicker extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private TextView datePicker;

    public static FDatePicker newInstance(TextView datePicker) {
        FDatePicker frag = new FDatePicker();
        frag.datePicker = datePicker;
        return (frag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Re-created by the system, e.g. for a restored process, it has lost its view and closes.
        if (datePicker == null) {
            dismissAllowingStateLoss();
            return new Dialog(getActivity());
        }
        // Fallback for an empty field: the first day of the current month, formatted with the same
        // pattern so it parses back below.
        String firstDayOfMonth = GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay().withDayOfMonth(1), "d. M. yyyy");
        DateTime datetime = GConv.dtStrToDt(datePicker.getText().toString().equals("") ? firstDayOfMonth : datePicker.getText().toString(), "d. M. yyyy");
        // Joda months run 1 to 12 while the dialog expects 0 to 11, so month 3 is passed as 2.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, datetime.getYear(), datetime.getMonthOfYear() - 1, datetime.getDayOfMonth());

        return (dialog);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The reverse shift: dialog month 2 becomes Joda month 3, at midnight, before being
        // written back as text.
        DateTime datetime = new DateTime(year, month + 1, day, 0, 0);
        datePicker.setText(GConv.dtToDtStr(datetime, "d. M. yyyy"));
    }
}
