/*
 * Robolectric tests for forms built from the server's form definitions, such as to-do and open
 * tables. Widgets are found by their code through a depth-first search of the view tree. Spinner
 * contents are compared as ";"-joined strings. Tests cover filtering, spinners that reload when
 * another field changes, repeated group names, and a date dialog surviving recreation. They also
 * cover code-list lookups that fill key and value, or fail with a toast while the server is down.
 */
package si.valrinia.next.mobile.common.misc.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import si.valrinia.next.mobile.AppTest;
import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.biro.pos.AOpenTablesOverview;
import si.valrinia.next.mobile.android.biro.valrinia.business.AToDo;
import si.valrinia.next.mobile.common.misc.dynamic.views.CodeListButton;
import si.valrinia.next.mobile.common.misc.dynamic.views.DllViewInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ADynamicTest extends AppTest {

    /** The form's widget with the code. */
    private static View widget(View view, String code) {
        // Depth-first over the tree: the first widget in child order with the code wins, and null
        // means none.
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
        // Every item is followed by ";", so an empty first item shows as a leading ";": ";01;02;"
        // is an empty item, then 01 and 02.
        for (int i = 0; i < spinner.getCount(); i++) items.append(spinner.getItemAtPosition(i)).append(";");
        return items.toString();
    }

    private static <T extends Activity> T open(Class<T> cls) throws InterruptedException {
        loginAsAna();
        T form = start(cls, new Intent());
        // "Prikaži" shows once the form's definition has been built.
        waitFor(() -> shows(form, "Prikaži"));
        return form;
    }

    @Test
    public void toDoListFromTheServersFormThenBackEnds() throws Exception {
        AToDo toDo = open(AToDo.class);
        tap(toDo, "Prikaži");
        waitFor(() -> shows(toDo, "Servis blagajne"));
        assertTrue(shows(toDo, "Letna pogodba"));
        // Only some tasks show under the default filter.
        assertFalse(shows(toDo, "Obisk stranke"));

        // SamoOdprta changes the list: "Servis blagajne" drops out and "Pripravi ponudbo" appears.
        widget(toDo, "SamoOdprta").performClick();
        tap(toDo, "Prikaži");
        waitFor(() -> !shows(toDo, "Servis blagajne"));
        assertTrue(shows(toDo, "Pripravi ponudbo"));

        toDo.onBackPressed();
        // The second back press finishes the form.
        toDo.onBackPressed();
        assertTrue(toDo.isFinishing());
    }

    @Test
    public void openTablesRefreshWhenTheStoreChanges() throws Exception {
        AOpenTablesOverview tables = open(AOpenTablesOverview.class);
        Spinner store = (Spinner) widget(tables, "MPO");
        // The store spinner's first item is empty.
        assertEquals(";01;02;", items(store));
        assertEquals(";Miza 1;Miza 4;Šank 2;", items((Spinner) widget(tables, "Miza")));

        long now = SystemClock.uptimeMillis();
        // A down touch reaches the spinner before the selection is set.
        store.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        store.setSelection(1);
        // Selecting store 01 reloads the tables to Miza 1 and Miza 4, dropping Šank 2.
        waitFor(() -> items((Spinner) widget(tables, "Miza")).equals(";Miza 1;Miza 4;"));

        tap(tables, "Prikaži");
        waitFor(() -> shows(tables, "Miza 4"));
        // The amount 31.20 shows beside Miza 4.
        assertTrue(shows(tables, "31.20"));
        assertFalse(shows(tables, "Cene Potočnik"));
    }

    @Test
    public void aChangedDateRefreshesTheForm() throws Exception {
        AToDo toDo = open(AToDo.class);
        // Before the date changes both performers are offered.
        assertEquals(";Ana Kovač;Bor Mlakar;", items((Spinner) widget(toDo, "Izvajalec")));

        ((TextView) widget(toDo, "DatumOd")).setText("10. 12. 2026");
        // Setting DatumOd to 10. 12. 2026 reloads the performers to Ana alone; the date itself
        // must stay as typed.
        waitFor(() -> items((Spinner) widget(toDo, "Izvajalec")).equals(";Ana Kovač;"));
        assertEquals("10. 12. 2026", ((TextView) widget(toDo, "DatumOd")).getText().toString());
    }

    @Test
    public void aGroupNameThatComesAgainShowsBothGroups() throws Exception {
        JsonArray groups = server.getData().getAsJsonObject("forms").getAsJsonObject("CRMToDo").getAsJsonArray("groups");
        // The copy keeps the group's name but gets codes ending in "2", so both groups' widgets
        // can be told apart.
        JsonObject again = groups.get(0).getAsJsonObject().deepCopy(); // "Obdobje" again after "Filter"
        for (JsonElement element : again.getAsJsonArray("Elements")) element.getAsJsonObject().addProperty("Code", element.getAsJsonObject().get("Code").getAsString() + "2");
        groups.add(again);
        // The copy is removed in finally, so the shared form data returns to its first state for
        // later tests even when the assertion fails.
        try {
            AToDo toDo = open(AToDo.class);
            assertTrue(widget(toDo, "DatumOd") != null && widget(toDo, "DatumOd2") != null);
        } finally {
            groups.remove(again);
        }
    }

    @Test
    public void aDateDialogThatTheSystemBringsBackCloses() throws Exception {
        loginAsAna();
        // A controller is kept so the activity can be recreated below.
        ActivityController<AToDo> controller = Robolectric.buildActivity(AToDo.class, new Intent(RuntimeEnvironment.getApplication(), AToDo.class)).setup();
        waitFor(() -> shows(controller.get(), "Prikaži"));
        widget(controller.get(), "DatumOd").performClick();
        // Idling the main looper lets the dialog fragment be added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().getFragmentManager().findFragmentByTag("datepicker") != null);

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation no "datepicker" fragment remains.
        assertEquals(null, controller.get().getFragmentManager().findFragmentByTag("datepicker"));
    }

    /** Taps the code-list button beside the field. */
    private static void codeList(AToDo toDo, String code) {
        // The code-list button sits in the same parent row as the field with the code.
        ViewGroup row = (ViewGroup) widget(toDo.getWindow().getDecorView(), code).getParent();
        // Every CodeListButton in the row is clicked.
        for (int i = 0; i < row.getChildCount(); i++) if (row.getChildAt(i) instanceof CodeListButton) row.getChildAt(i).performClick();
    }

    @Test
    public void aCodeListRowFillsTheKeyAndValue() throws Exception {
        AToDo toDo = open(AToDo.class);
        codeList(toDo, "Partner");
        // The code list opens as a form with a Naziv field.
        waitFor(() -> widget(toDo, "Naziv") != null && !dialog().isShowing());

        ((TextView) widget(toDo, "Naziv")).setText("Petrol");
        tap(toDo, "Prikaži");
        waitFor(() -> shows(toDo, "Petrol d.d."));
        tap(toDo, "Petrol d.d.");
        waitFor(() -> widget(toDo, "PartnerSifra") != null);
        // Tapping a row fills the key, PartnerSifra = P016, and the name, Partner = "Petrol d.d.".
        assertEquals("P016", ((DllViewInterface) widget(toDo, "PartnerSifra")).getValue());
        assertEquals("Petrol d.d.", ((DllViewInterface) widget(toDo, "Partner")).getValue());

        tap(toDo, "Prikaži");
        waitFor(() -> shows(toDo, "Servis blagajne"));
        // With Petrol as the partner, only Petrol's tasks remain.
        assertFalse(shows(toDo, "Pripravi ponudbo"));

        // While the server is down the code list shows a toast, does not open Naziv, and leaves
        // Partner in place.
        whileTheServerIsDown(() -> {
            codeList(toDo, "Partner");
            waitFor(() -> !dialog().isShowing());
            assertEquals(toDo.getString(R.string.getting_data_unsuccessful), ShadowToast.getTextOfLatestToast());
            assertTrue(widget(toDo, "Naziv") == null && widget(toDo, "Partner") != null);
        });
    }
}
