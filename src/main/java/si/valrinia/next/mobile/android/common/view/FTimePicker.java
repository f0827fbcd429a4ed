/*
 * A dialog fragment that edits a time of day held as "HH:mm" text in a TextView. It opens a
 * 24-hour time picker at the parsed hour and minute and writes the chosen time back in the same
 * form. The TextView is set only through newInstance.
 */
package si.valrinia.next.mobile.android.common.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.TimePicker;

import org.joda.time.DateTime;

import si.valrinia.next.mobile.common.conversion.GConv;

public class FTimePicker extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
    private TextView timePicker;

    public static FTimePicker newInstance(TextView timePicker) {
        FTimePicker frag = new FTimePicker();
        frag.timePicker = timePicker;
        return (frag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Re-created by the system, e.g. for a restored process, it has lost its view and closes.
        if (timePicker == null) {
            dismissAllowingStateLoss();
            return new Dialog(getActivity());
        }
        // The text must match "HH:mm"; "07:30" gives hour 7 and minute 30, and the date part of
        // the result is ignored.
        DateTime datetime = GConv.dtStrToDt(timePicker.getText().toString(), "HH:mm");
        // The final true selects the 24-hour picker, matching the HH pattern used for reading and
        // writing.
        TimePickerDialog dialog = new TimePickerDialog(getActivity(), this, datetime.getHourOfDay(), datetime.getMinuteOfHour(), true);

        return (dialog);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
        // The date fields are fixed and never reach the text; only hour and minute are formatted,
        // so 9 and 5 give "09:05".
        DateTime datetime = new DateTime(0, 1, 1, hourOfDay, minuteOfHour);
        timePicker.setText(GConv.dtToDtStr(datetime, "HH:mm"));
    }
}
