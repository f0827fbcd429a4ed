/*
 * Base form for the partner screens: subclasses call setLayout to replace the contents of
 * viewLayoutParams with their own layout, then set the title and the sliding panel.
 */
package si.valrinia.next.mobile.android.biro.lists.partners;

import android.os.Bundle;

import si.valrinia.next.mobile.android.AForm;

public class APartners extends AForm {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //region Functions

    protected void setLayout(int functionalityName, int layout) {

        viewLayoutParams.removeAllViews();
        getLayoutInflater().inflate(layout, viewLayoutParams);
        setTitle(functionalityName);
        setSlidingPanel();
    }
    //endregion
}
