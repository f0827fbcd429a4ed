/*
 * Robolectric tests for choosing company and business year per account. An account with nothing
 * stored is routed to the choice after login. Its choice is written to the server's AccountOption
 * rows, and later logins go straight to the tiles. The tiles' drawer reopens the choice with the
 * stored company and year selected.
 */
package si.valrinia.next.mobile.android.security;

import android.content.Intent;
import android.widget.Spinner;

import com.google.gson.JsonElement;

import org.junit.Test;

import si.valrinia.next.mobile.AppTest;
import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.biro.ABiro;

import static org.junit.Assert.assertEquals;

public class AAccountOptionTest extends AppTest {

    @Test
    public void anAccountWithoutCompanyChoosesCompanyAndYearOnce() throws Exception {
        // bor has no stored choice, so login leads to the option screen instead of the tiles.
        Intent next = login(openLogin(), "bor", "bor123");
        assertEquals(AAccountOption.class.getName(), next.getComponent().getClassName());

        AAccountOption options = start(AAccountOption.class, next);
        Spinner years = options.findViewById(R.id.AccountOption_Spinner_1);
        // Two years load for the first company, with "2025 - A25" selected by default.
        waitFor(() -> years.getCount() == 2 && "2025 - A25".equals(String.valueOf(years.getSelectedItem())));
        select(options, R.id.AccountOption_Spinner_0, "Bled hoteli d.d.");
        // Changing the company reloads the year list, whose first item becomes "2025 - B25".
        waitFor(() -> "2025 - B25".equals(String.valueOf(years.getItemAtPosition(0))));
        select(options, R.id.AccountOption_Spinner_1, "2026 - B26");
        // Button_1 confirms the choice and continues to the tiles.
        options.findViewById(R.id.AccountOption_Button_1).performClick();
        assertEquals(ABiro.class.getName(), nextStarted(options).getComponent().getClassName());

        StringBuilder stored = new StringBuilder();
        // Collects the name=value pairs of the rows whose fk_security_account_id is 2, the account
        // checked here, in row order.
        for (JsonElement option : server.getData().getAsJsonObject("tables").getAsJsonObject("AccountOption").getAsJsonArray("rows"))
            if (option.getAsJsonObject().get("fk_security_account_id").getAsInt() == 2)
                stored.append(option.getAsJsonObject().get("name").getAsString()).append("=").append(option.getAsJsonObject().get("value").getAsString()).append(" ");
        // The trailing space comes from the separator appended after each pair.
        assertEquals("SELECTEDCOMPANYID=2 SELECTEDYEARID=4 ", stored.toString());

        // After a restart the stored choice sends bor straight to the tiles.
        restartApp();
        Intent tiles = login(openLogin(), "bor", "bor123");
        assertEquals(ABiro.class.getName(), tiles.getComponent().getClassName());

        // Opened again, from the company list cached by the first opening, it shows bor's company.
        ABiro biro = start(ABiro.class, tiles);
        // Two openings check the choice twice on the same tiles screen.
        for (int opening = 0; opening < 2; opening++) {
            drawer(biro, R.id.MenuItem_AccountOption);
            AAccountOption again = start(AAccountOption.class, nextStarted(biro));
            Spinner yearsAgain = again.findViewById(R.id.AccountOption_Spinner_1);
            // The year is selected only after the lists load, and the dialog must close before
            // Button_1 is pressed.
            waitFor(() -> "2026 - B26".equals(String.valueOf(yearsAgain.getSelectedItem())) && !dialog().isShowing());
            assertEquals("Bled hoteli d.d.", String.valueOf(((Spinner) again.findViewById(R.id.AccountOption_Spinner_0)).getSelectedItem()));
            again.findViewById(R.id.AccountOption_Button_1).performClick();
            // Confirming from the drawer closes the screen.
            waitFor(again::isFinishing);
        }
    }

    @Test
    public void theDrawerOpensTheChoiceWithTheStoredCompany() throws Exception {
        ABiro biro = start(ABiro.class, login(openLogin(), "ana", "ana123"));
        drawer(biro, R.id.MenuItem_AccountOption);

        AAccountOption options = start(AAccountOption.class, nextStarted(biro));
        Spinner years = options.findViewById(R.id.AccountOption_Spinner_1);
        // ana's stored year "2026 - A26" is selected when the screen opens.
        waitFor(() -> "2026 - A26".equals(String.valueOf(years.getSelectedItem())));
        options.findViewById(R.id.AccountOption_Button_1).performClick();
        waitFor(options::isFinishing);
    }
}
