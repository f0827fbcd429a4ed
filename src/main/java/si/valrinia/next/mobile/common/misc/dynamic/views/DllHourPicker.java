/*
 * Builds a form field from a DllView description that lets the user pick an hour of the day. The
 * constructor copies the description's code, value, group, flags, type and label into fields. It
 * also wires a click listener that opens a 24-hour TimePickerDialog and writes only the chosen
 * hour back as two-digit text. A DynamicTextWatcher attached last passes later text changes to the
 * DynamicContext. getValue returns the raw text, while getTextInVisualFormat keeps only what
 * precedes a colon and pads it to two digits.
 */
package si.valrinia.next.mobile.common.misc.dynamic.views;

import android.app.TimePickerDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TimePicker;

import java.util.Calendar;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.common.misc.listeners.DynamicTextWatcher;
import si.valrinia.next.mobile.common.misc.structs.DllView;
import si.valrinia.next.mobile.common.misc.structs.DynamicContext;
import si.valrinia.next.mobile.common.misc.structs.DynamicTextView;

public class DllHourPicker extends DynamicTextView implements DllViewInterface {

	// Properties
	private String code;
	private String group;
	private String type;
	private boolean hasButton;
	private boolean hasEvent;
	private String codeListKeyColumn;
	private String label;

	/**
	 * setDynamicContext assigns this and setStyling reads it for resources, so it has to be set
	 * before styling runs.
	 */
	private DynamicContext dynamicContext;
	private DllView dllView;

	/**
	 * Text view that opens a TimePickerDialog on click and keeps only the
	 * selected hour, formatted as two digits.
	 */
	public DllHourPicker(DynamicContext dynamicContext, DllView dllViewStruct) {

		super(dynamicContext.activity);

		setCode(dllViewStruct.getCode());
		// The stored value becomes the text before any watcher is attached, so this initial text
		// never reaches the DynamicTextWatcher.
		setText(dllViewStruct.getValue());
		setGroup(dllViewStruct.getGroup());
		setHasButton(dllViewStruct.getHasButton());
		setHasEvent(dllViewStruct.getHasEvent());
		setCodeListKeyColumn(dllViewStruct.getCodeListKeyColumn());
		this.addTimePickerOnClickListenerToTextView(this, dynamicContext);
		// Read-only fields are disabled, so taps no longer reach the click listener added just
		// above and the picker does not open.
		if (dllViewStruct.getReadOnly()) {
			setEnabled(false);
		}
		setBackgroundResource(R.color.transparent);
		setFocusable(false);

		setType(dllViewStruct.getType());
		setLabel(dllViewStruct.getLabel());

		// setDllView and setDynamicContext must run before setStyling, which reads both fields;
		// moving them after it would leave setStyling dereferencing null.
		setDllView(dllViewStruct);

		setDynamicContext(dynamicContext);

		setStyling();

		DynamicTextWatcher notifyDoc = new DynamicTextWatcher(dynamicContext);
		setDynamicTextWatcher(notifyDoc);
		// Added last, after the initial setText, so only text written afterwards, such as a chosen
		// hour, notifies the dynamic context.
		this.addTextChangedListener(notifyDoc);

		// Stores the widget type as a view tag under the widget_type key, alongside the same value
		// kept in the type field by setType.
		this.setTag(R.string.widget_type, dllViewStruct.getType());

	}

	private void addTimePickerOnClickListenerToTextView(
			final DynamicTextView textView, final DynamicContext dynamicContext) {
		
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The dialog opens at the current time of day, using the 24-hour field (0 to 23)
				// rather than the 12-hour one.
				Calendar currentTime = Calendar.getInstance();

				int hour = currentTime.get(Calendar.HOUR_OF_DAY);
				int minute = currentTime.get(Calendar.MINUTE);

				// The final true argument selects the 24-hour clock. The dialog is built on
				// dynamicContext.aDynamic, not on the activity passed to super.
				TimePickerDialog mTimePicker = new TimePickerDialog(dynamicContext.aDynamic, new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker view, int selectedHour, int selectedMinute) {

						// Only the hour is kept, zero-padded to two digits: picking 7:45 sets the
						// text to "07", and picking 14:05 sets "14". The minute is discarded.
						textView.setText(String.format("%02d", selectedHour));
					}
				}, hour, minute, true);
				mTimePicker.setTitle(R.string.select_time);
				mTimePicker.show();
			}
		});
		
	}

	@Override
	public String getCode() {

		return code;
	}

	@Override
	public void setCode(String code) {

		this.code = code;

	}

	@Override
	public String getValue() {

		return getTextInDllFormat();
	}

	@Override
	public void setValue(String value) {

	}

	@Override
	public String getGroup() {

		return group;
	}

	@Override
	public void setGroup(String group) {

		this.group = group;

	}

	@Override
	public String getType() {

		return type;
	}

	@Override
	public void setType(String type) {

		this.type = type;

	}

	@Override
	public boolean getHasButton() {

		return hasButton;
	}

	@Override
	public void setHasButton(boolean hasButton) {

		this.hasButton = hasButton;

	}

	@Override
	public boolean getHasEvent() {

		return hasEvent;
	}

	@Override
	public void setHasEvent(boolean hasEvent) {

		this.hasEvent = hasEvent;

	}

	@Override
	public String getCodeListKeyCode() {
		// --- Not Implemented ---
		return null;
	}

	@Override
	public void setCodeListKeyCode(String codeListKeyCode) {

		// --- Not Implemented ---

	}

	@Override
	public String getCodeListKeyColumn() {

		return codeListKeyColumn;
	}

	@Override
	public void setCodeListKeyColumn(String codeListKeyColumn) {

		this.codeListKeyColumn = codeListKeyColumn;

	}

	@Override
	public String getCodeListValueColumn() {
		// --- Not Implemented ---
		return null;
	}

	@Override
	public void setCodeListValueColumn(String codeListValueColumn) {

		// --- Not Implemented ---

	}

	@Override
	public String getLabel() {

		return label;
	}

	@Override
	public void setLabel(String label) {

		this.label = label;

	}

	@Override
	public void setStyling() {

		// Alignment comes from the DllView description, while the text colour and vertical
		// centering are fixed whatever the description says.
		this.setTextAlignment(dllView.getTextAlignment());
		this.setTextColor(dynamicContext.activity.getResources().getColor(
				R.color.black));
		this.setGravity(Gravity.CENTER_VERTICAL);

	}

	/**
	 * Returns the part before the first colon, padded to two digits: "7:30" gives "07" and "14"
	 * stays "14". Empty text gives an empty string, because only a length of exactly one is
	 * padded.
	 */
	public String getTextInVisualFormat() {

		String formattedHour = this.getText().toString().split(":")[0];
		if (formattedHour.length() == 1) {
			formattedHour = "0" + formattedHour;
		}

		return formattedHour;

	}

	/**
	 * Returns the text unchanged, so getValue reports exactly what the picker wrote, e.g. "07".
	 */
	private String getTextInDllFormat() {

		return this.getText().toString();
	}

	public void setDllView(DllView dllView) {

		this.dllView = dllView;

	}

	public void setDynamicContext(DynamicContext dynamicContext) {

		this.dynamicContext = dynamicContext;

	}

}
