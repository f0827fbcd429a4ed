/*
 * Builds the picker and both buttons once in the constructor. OK reads the picker's current value
 * and passes it to the listener, while Cancel only closes the dialog.
 */
package si.valrinia.next.mobile.android.common.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.NumberPicker;

/**
 * Dialog that picks a whole number between min and max and hands it to the listener on OK.
 */
public class NumberPickerDialog extends AlertDialog {

    public interface OnNumberSetListener {
        void onNumberSet(int number);
    }

    public NumberPickerDialog(Context context, final OnNumberSetListener listener, int number, int min, int max, int title) {
        super(context);

        final NumberPicker picker = new NumberPicker(context);
        // Min and max go in before the value, so the starting number is set against this dialog's
        // range rather than the picker's default one.
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(number);

        setTitle(title);
        setView(picker);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clearing focus commits a number typed into the picker's text field, so that
                // getValue returns it rather than the last scrolled value.
                picker.clearFocus();
                listener.onNumberSet(picker.getValue());
            }
        });
        // A null click listener gives a Cancel button that closes the dialog without calling the
        // listener.
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
    }
}
