package si.valrinia.next.mobile.common.misc.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

import si.valrinia.next.mobile.AppTest;
import si.valrinia.next.mobile.android.biro.pos.AOpenTablesOverview;
import si.valrinia.next.mobile.android.biro.valrinia.business.AToDo;
import si.valrinia.next.mobile.common.misc.dynamic.views.CodeListButton;
import si.valrinia.next.mobile.common.misc.dynamic.views.DllViewInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ADynamicTest extends AppTest {

    /** The form's widget with the code. */
    private static View widget(View view, String code) {
        if (view instanceof DllViewInterface && code.equals(((DllViewInterface) view).getCode())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = widget(((ViewGroup) view).getChildAt(i), code);
            if (found != null) return found;
        }
        return null;
    }

    private static View widget(Activity activity, String code) {
        return widget(activity.getWindow().getDecorView(), code);
    }

    private static String items(Spinner spinner) {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < spinner.getCount(); i++) items.append(spinner.getItemAtPosition(i)).append(";");
        return items.toString();
    }

    private static <T extends Activity> T open(Class<T> cls) throws InterruptedException {
        loginAsAna();
        T form = start(cls, new Intent());
        waitFor(() -> shows(form, "Prikaži"));
        return form;
    }

    @Test
    public void toDoListFromTheServersFormThenBackEnds() throws Exception {
        AToDo toDo = open(AToDo.class);
        tap(toDo, "Prikaži");
        waitFor(() -> shows(toDo, "Servis blagajne"));
        assertTrue(shows(toDo, "Letna pogodba"));
        assertFalse(shows(toDo, "Obisk stranke"));

        widget(toDo, "SamoOdprta").performClick();
        tap(toDo, "Prikaži");
        waitFor(() -> !shows(toDo, "Servis blagajne"));
        assertTrue(shows(toDo, "Pripravi ponudbo"));

        toDo.onBackPressed();
        toDo.onBackPressed();
        assertTrue(toDo.isFinishing());
    }

    @Test
    public void openTablesRefreshWhenTheStoreChanges() throws Exception {
        AOpenTablesOverview tables = open(AOpenTablesOverview.class);
        Spinner store = (Spinner) widget(tables, "MPO");
        assertEquals(";01;02;", items(store));
        assertEquals(";Miza 1;Miza 4;Šank 2;", items((Spinner) widget(tables, "Miza")));

        long now = SystemClock.uptimeMillis();
        store.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        store.setSelection(1);
        waitFor(() -> items((Spinner) widget(tables, "Miza")).equals(";Miza 1;Miza 4;"));

        tap(tables, "Prikaži");
        waitFor(() -> shows(tables, "Miza 4"));
        assertTrue(shows(tables, "31.20"));
        assertFalse(shows(tables, "Cene Potočnik"));
    }

    @Test
    public void aChangedDateRefreshesTheForm() throws Exception {
        AToDo toDo = open(AToDo.class);
        assertEquals(";Ana Kovač;Bor Mlakar;", items((Spinner) widget(toDo, "Izvajalec")));

        ((TextView) widget(toDo, "DatumOd")).setText("10. 12. 2026");
        waitFor(() -> items((Spinner) widget(toDo, "Izvajalec")).equals(";Ana Kovač;"));
        assertEquals("10. 12. 2026", ((TextView) widget(toDo, "DatumOd")).getText().toString());
    }

    @Test
    public void aCodeListRowFillsTheKeyAndValue() throws Exception {
        AToDo toDo = open(AToDo.class);
        View lookup = widget(toDo.getWindow().getDecorView(), "Partner");
        ViewGroup row = (ViewGroup) lookup.getParent();
        for (int i = 0; i < row.getChildCount(); i++) if (row.getChildAt(i) instanceof CodeListButton) row.getChildAt(i).performClick();
        waitFor(() -> widget(toDo, "Naziv") != null && !dialog().isShowing());

        ((TextView) widget(toDo, "Naziv")).setText("Petrol");
        tap(toDo, "Prikaži");
        waitFor(() -> shows(toDo, "Petrol d.d."));
        tap(toDo, "Petrol d.d.");
        waitFor(() -> widget(toDo, "PartnerSifra") != null);
        assertEquals("P016", ((DllViewInterface) widget(toDo, "PartnerSifra")).getValue());
        assertEquals("Petrol d.d.", ((DllViewInterface) widget(toDo, "Partner")).getValue());

        tap(toDo, "Prikaži");
        waitFor(() -> shows(toDo, "Servis blagajne"));
        assertFalse(shows(toDo, "Pripravi ponudbo"));
    }
}
