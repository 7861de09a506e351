/*
 * Tests the crewlink menu screen, opened after the given settings are saved. Roster buttons start
 * their own screens. The message buttons start Activ_browser1 with codes a and e. Link buttons
 * pass Activ_browser addresses that carry the URL-encoded username and password, and the
 * member-only buttons refuse a wrong member code with a toast.
 */
package aim.crewlink;

import static aim.crewlink.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CrewlinkTest {
    private static Activ_crewlink open(String... settings) {
        prefs(settings);
        return start(new Intent("aim.crewlink.Activ_crewlink"));
    }

    @Test
    public void rosterButtonsStartTheirScreens() {
        Activ_crewlink activity = open("username", "1234");
        click(activity, "Show Crew");
        // follow starts whatever Intent the click sent, so each instanceof check proves which
        // screen that button targets.
        assertTrue(follow() instanceof Activ_showcrew);
        click(activity, "Duty Plan");
        assertTrue(follow() instanceof Activ_dutyplan);
        click(activity, "Check In");
        assertTrue(follow() instanceof Activ_checkin);
        click(activity, "Check Out");
        assertTrue(follow() instanceof Activ_checkout);
    }

    @Test
    public void messagesAndHostALinks() {
        Activ_crewlink activity = open("username", "12 34", "password", "p&w");
        click(activity, "Message");
        assertEquals("a", extra(Activ_browser1.class, "kode_kirim"));
        click(activity, "Message To Crew Schedule");
        assertEquals("e", extra(Activ_browser1.class, "kode_kirim"));
        String host = "http://www.host-a.example/crewlink/v1.3.1/";
        // Each expected link repeats the encoded credentials, 12%2034 and p%26w, built from the
        // saved space and ampersand.
        links(activity,
                "Notification", host + "checknotification.php?company=5&username=12%2034&password=p%26w",
                "Download Notification", host + "download_new_notification.php?company=5&username=12%2034&password=p%26w",
                "Download Duty Plan", host + "dutyplan.php?company=5&username=12%2034&password=p%26w&dataInizio=1apr2016&dataFine=30apr2016",
                "Crew List", host + "showcrew.php?username=12%2034&password=p%26w&dataInizio=14apr2016&company=5");
    }

    @Test
    public void checkedButtonsRefuseAWrongMemberCode() {
        Activ_crewlink activity = open("username", "1234", "ikagi", "1");
        for (String button : new String[] {"FATA", "Concession", "Salary Slip", "Photo FATA", "Pax Forecast", "Safety",
                "E-Brief", "Service Manual", "General Manual"}) {
            // The toasts are reset for each button so that toast() reads this button's refusal,
            // and started() being null shows that no screen was opened.
            ShadowToast.reset();
            click(activity, button);
            assertNull(button, started());
            assertEquals("No ID IKAGI anda salah ,check user setting atau hubungi admin ikagi trmksh.", toast());
        }
    }
}
