/*
 * Opens a date dialog for a text view and writes the chosen date back into it. Both directions use
 * the "d. M. yyyy" pattern through GConv. The dialog starts from the text view's current date, or
 * the first day of the current month when the text is empty.
 */
package si.valrinia.next.mobile.common.misc.structs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import org.joda.time.DateTime;

import si.valrinia.next.mobile.android.common.view.FDatePicker;
import si.valrinia.next.mobile.common.conversion.GConv;

public class DynamicDatePicker extends FDatePicker {

    private TextView datePicker;

    /**
     * The text view is kept only in this field and not in arguments, so it is null whenever the
     * fragment is rebuilt with no factory call.
     */
    public static DynamicDatePicker newInstance(TextView datePicker) {
        DynamicDatePicker fragment = new DynamicDatePicker();
        fragment.datePicker = datePicker;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Re-created by the system, e.g. for a restored process, it has lost its view and closes.
        if (datePicker == null) {
            dismissAllowingStateLoss();
            return new Dialog(getActivity());
        }
        String labelValueString = datePicker.getText().toString();
        // Empty text falls back to the first day of the current month. Otherwise the text must
        // match the pattern for dtStrToDt.
        String datetimeString = labelValueString.equals("") ? firstDayOfMonth() : datePicker.getText().toString();
        DateTime datetime = GConv.dtStrToDt(datetimeString, "d. M. yyyy");
        // Joda months run 1 to 12 and DatePickerDialog months run 0 to 11, so one is subtracted
        // here. Passing this as the listener sends the result to onDateSet.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, datetime.getYear(), datetime.getMonthOfYear() - 1, datetime.getDayOfMonth());
        return dialog;
    }

    private String firstDayOfMonth() {
        return GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay().withDayOfMonth(1), "d. M. yyyy");
    }

    /**
     * Adds one to the zero-based month and formats midnight of that day into the text view, in the
     * same pattern the dialog parses on its next opening.
     */
    public void onDateSet(DatePicker view, int year, int month, int day) {
        String dateGeneralFormat = GConv.dtToDtStr(new DateTime(year, month + 1, day, 0, 0), "d. M. yyyy");
        datePicker.setText(dateGeneralFormat);
    }

}
