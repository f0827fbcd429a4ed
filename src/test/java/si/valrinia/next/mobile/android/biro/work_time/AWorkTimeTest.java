/*
 * Robolectric tests for the work-time overview and the iGuard presence screen. They filter by
 * period, employee and direction or type, then check which timestamps appear. A third test makes
 * the employee list fail to load and checks for the no-data outcome.
 */
package si.valrinia.next.mobile.android.biro.work_time;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

import si.valrinia.next.mobile.AppTest;
import si.valrinia.next.mobile.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AWorkTimeTest extends AppTest {

    @Test
    public void workTimeOfAnEmployeeAndTypeWithEmployeesOfThePeriod() throws Exception {
        loginAsAna();
        AWorkTimeOverview overview = start(AWorkTimeOverview.class, new Intent());
        ((TextView) overview.findViewById(R.id.WorkTimeOverview_DatePicker_0)).setText("1. 12. 2026");
        ((TextView) overview.findViewById(R.id.WorkTimeOverview_DatePicker_1)).setText("2. 12. 2026");
        // With Ana selected the employee spinner holds three items for this period.
        select(overview, R.id.WorkTimeOverview_Spinner_0, "Ana Kovač");
        assertEquals(3, ((Spinner) overview.findViewById(R.id.WorkTimeOverview_Spinner_0)).getCount());
        select(overview, R.id.WorkTimeOverview_Spinner_1, "Prihod");

        overview.findViewById(R.id.WorkTimeOverview_Button_0).performClick();
        // Rows appear after the search returns, so the later entry is awaited before the earlier
        // one is asserted.
        waitFor(() -> shows(overview, "02.12.2026 07:10"));
        assertTrue(shows(overview, "01.12.2026 07:02"));
        // Type "Prihod" excludes every "Odhod" row.
        assertFalse(shows(overview, "Odhod"));
    }

    @Test
    public void iGuardPresenceOfAnEmployeeAndDirection() throws Exception {
        loginAsAna();
        APresenceIGuard presence = start(APresenceIGuard.class, new Intent());
        ((TextView) presence.findViewById(R.id.PresenceIGuard_DatePicker_0)).setText("1. 12. 2026");
        ((TextView) presence.findViewById(R.id.PresenceIGuard_DatePicker_1)).setText("3. 12. 2026");
        select(presence, R.id.PresenceIGuard_Spinner_0, "Cene Potočnik");
        // Direction "OUT" keeps 14:58 on 3. 12. and drops 06:55 of the same day.
        select(presence, R.id.PresenceIGuard_Spinner_1, "OUT");

        presence.findViewById(R.id.PresenceIGuard_Button_0).performClick();
        waitFor(() -> shows(presence, "03.12.2026 14:58"));
        assertFalse(shows(presence, "03.12.2026 06:55"));
        // Only Cene's rows remain, so no row names Ana.
        assertFalse(shows(presence, "Ana Kovač"));
    }

    @Test
    public void showWithAnEmployeeListThatFailedToLoadSaysNoData() throws Exception {
        loginAsAna();
        failLoading("SifreOperaterjev");
        // The employee list is made to fail before the screen starts; the shared helper presses
        // show and checks for no data.
        pressWithoutItsList(start(APresenceIGuard.class, new Intent()), R.id.PresenceIGuard_Button_0);
    }
}
