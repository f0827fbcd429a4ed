/*
 * Every row the adapter hands out, closed or dropped down, passes through one helper that restyles
 * the view the superclass built, so new and recycled rows end up with the same typeface and size.
 */
package si.valrinia.next.mobile.android.common.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import si.valrinia.next.mobile.android.ABase;

/**
 * ArrayAdapter whose rows take the app's spinner font, so updateFont reaches them through
 * notifyDataSetChanged.
 */
public class CArrayAdapter<T> extends ArrayAdapter<T> {

    public CArrayAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return setFont(super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return setFont(super.getDropDownView(position, convertView, parent));
    }

    /**
     * Only TextView rows are restyled, and other row layouts come back untouched. The size is set
     * in COMPLEX_UNIT_PX, so ABase.FONT_SIZE_SPINNER is taken as raw pixels with no density
     * scaling.
     */
    private View setFont(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(ABase.TYPEFACE_NORMAL);
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, ABase.FONT_SIZE_SPINNER);
        }

        return view;
    }
}
