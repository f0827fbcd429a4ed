/*
 * Sets up a dynamic screen for the open-tables overview: it marks the activity dynamic, names the
 * functionality and button label, inflates the open-tables layout and then calls
 * initializeDynamism.
 */
package si.valrinia.next.mobile.android.biro.pos;

import android.os.Bundle;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.common.misc.dynamic.ADynamic;

public class AOpenTablesOverview extends ADynamic {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.isDynamic = true;
        super.onCreate(savedInstanceState);
        activity = this;
        functionalityName = "POSPregledOdprtihMiz";
        buttonLabels = "Prikaži";
        mainWindowId = R.id.OpenTables_MainWindow;

        setLayout(R.string.open_tables, R.layout.biro_hotelier_opentables);

        initializeDynamism();
    }

}
