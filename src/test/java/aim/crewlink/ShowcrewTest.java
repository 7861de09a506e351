/*
 * Tests the show crew screen. An ads page loads first and the Show Crew button stays disabled for
 * seven seconds. Clicking it then loads the crew list for the picked date, written as a two-digit
 * day, a month name and a two-digit year.
 */
package aim.crewlink;

import static aim.crewlink.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.DatePicker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowcrewTest {
    private static final String SHOWCREW = "http://rosterhost.example/crewlink/v1.11/showcrew.php?username=1234&password=pw&company=5";

    private static Activ_showcrew open() {
        prefs("username", "1234", "password", "pw");
        return start(new Intent("aim.crewlink.Activ_showcrew"));
    }

    private static String showFor(Activ_showcrew activity, int year, int month, int day) {
        ((DatePicker) activity.findViewById(R.id.date_Picker)).updateDate(year, month, day);
        click(activity, "Show Crew");
        return url(activity, R.id.webView1);
    }

    @Test
    public void showCrewAfterTheCountdownLoadsTheChosenDay() {
        Activ_showcrew activity = open();
        assertEquals("http://crewportal.example/adata/ads.html", url(activity, R.id.webView1));
        assertFalse(activity.findViewById(R.id.btn_show).isEnabled());
        // Idling seven seconds of main looper time runs the countdown that enables the button.
        elapse(7);
        assertTrue(activity.findViewById(R.id.btn_show).isEnabled());
        assertEquals(SHOWCREW + "&dataInizio=05Mar17", showFor(activity, 2017, 2, 5));
    }

    @Test
    public void dateTextIsDayMonthNameYear() {
        Activ_showcrew activity = open();
        String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        for (int month = 0; month < 12; month++) {
            // Months 0 to 11 with days 10 to 21 cover every month name; for example, month 3 gives
            // 13Apr24.
            assertEquals(SHOWCREW + "&dataInizio=" + (10 + month) + months[month] + "24", showFor(activity, 2024, month, 10 + month));
        }
        // Day 9 must be padded to 09, and month 11 is December.
        assertEquals(SHOWCREW + "&dataInizio=09Dec19", showFor(activity, 2019, 11, 9));
    }
}
