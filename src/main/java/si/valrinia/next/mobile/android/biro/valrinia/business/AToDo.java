package si.valrinia.next.mobile.android.biro.valrinia.business;

import android.os.Bundle;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.common.misc.dynamic.ADynamic;

/*
 *  Aktivnost opravila.
 */
public class AToDo extends ADynamic {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is set before super.onCreate, so it is already true while the base setup runs.
        isDynamic = true;
        // The fields below are assigned after the base setup and before initializeDynamism, the
        // last call.
        super.onCreate(savedInstanceState);

        // activity
        activity = this;

        // ime funkcionalnosti
        functionalityName = "CRMToDo";

        // imena gumbov
        buttonLabels = "Prikaži";

        // ID vsebine, v katero se izrišejo forme
        mainWindowId = R.id.ToDo_MainWindow;

        // nastavitev layouta
        setLayout(R.string.to_do, R.layout.biro_hotelier_todo);

        // začetek dinamike
        initializeDynamism();
    }
}
