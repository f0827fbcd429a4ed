/*
 * A dialog fragment that edits a whole number shown in a TextView. It opens a number picker dialog
 * at the field's current value with the given title resource and writes the chosen number back as
 * text.
 */
package si.valrinia.next.mobile.android.common.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.TextView;

public class FNumberPicker extends DialogFragment implements NumberPickerDialog.OnNumberSetListener {
    private TextView numberPicker;
    private int title;

    public static FNumberPicker newInstance(TextView numberPicker, int title) {
        FNumberPicker frag = new FNumberPicker();
        frag.numberPicker = numberPicker;
        frag.title = title;
        return (frag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The field must hold plain integer text; an empty or non-numeric value makes parseInt
        // throw here.
        int number = Integer.parseInt(numberPicker.getText().toString());
        NumberPickerDialog dialog = new NumberPickerDialog(getActivity(), this, number, 5, 50, title);

        return (dialog);
    }

    @Override
    public void onNumberSet(int number) {
        // Written back as decimal text, so the next open parses the same value.
        numberPicker.setText(String.valueOf(number));
    }
}
