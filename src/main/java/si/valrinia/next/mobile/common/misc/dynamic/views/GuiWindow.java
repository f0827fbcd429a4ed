/*
 * Container layout whose getLayoutParams always returns one full-width, wrap-content LayoutParams
 * instance. addStyling sets a white background only when called.
 */
package si.valrinia.next.mobile.common.misc.dynamic.views;

import android.content.Context;
import android.widget.LinearLayout;

import si.valrinia.next.mobile.R;

public class GuiWindow extends LinearLayout {

	private final LayoutParams layoutParams = new LayoutParams(
			LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

	public GuiWindow(Context context) {

		super(context);
	}

	@Override
	public LayoutParams getLayoutParams() {

		return layoutParams;
	}

	public void addStyling() {

		this.setBackgroundColor(getResources().getColor(R.color.white));

	}

}
