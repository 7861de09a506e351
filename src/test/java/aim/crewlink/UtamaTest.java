/*
 * Tests the first screen Activ_utama under Robolectric. Each test stores preferences and launches
 * the activity, then checks the settings form against them, the save flow, the countdown that
 * gates the Enter button, the main menu's buttons and the options menu's settings item.
 */
package aim.crewlink;

import static aim.crewlink.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class UtamaTest {
    @Test
    public void settingsFormIsFilledFromThePreferences() {
        prefs("username", "1234", "password", "pw", "ikagi", "99");
        Activ_utama activity = launch(Activ_utama.class);
        assertEquals("1234", text(activity, R.id.tf_userName));
        assertEquals("pw", text(activity, R.id.tf_password));
        assertEquals("99", text(activity, R.id.tf_ikagi));
    }

    @Test
    public void saveAsksForNameThenPasswordThenSavesAllFive() {
        saveForm(launch(Activ_utama.class));
    }

    @Test
    public void enterIsEnabledAfterTheCountdownAndShowsTheMainMenu() {
        prefs("username", "1234", "userintra", "crew");
        Activ_utama activity = launch(Activ_utama.class);
        // The start WebView's loaded address is checked before any time passes.
        assertEquals("http://dpc.crewportal.example/", url(activity, R.id.webView_awal));
        Button enter = activity.findViewById(R.id.btn_enter);
        // Five seconds in, Enter is still disabled and the timer shows only digits; after ten
        // seconds in all it is enabled.
        elapse(5);
        assertFalse(enter.isEnabled());
        assertTrue(text(activity, R.id.tv_timer1).matches("\\d+"));
        elapse(5);
        assertTrue(enter.isEnabled());
        click(activity, "Enter");
        // The welcome line shows the stored username after Enter.
        assertEquals("Welcome ID : 1234", text(activity, R.id.tv_welcome));
    }

    @Test
    public void mainMenuOpensItsScreensAndRefusesAWrongMemberCode() {
        prefs("username", "1234", "userintra", "crew", "ikagi", "1");
        Activ_utama activity = launch(Activ_utama.class);
        // Ten seconds runs the whole countdown, so the Enter click takes effect.
        elapse(10);
        click(activity, "Enter");
        links(activity, "Savings Club", "http://savingsclub.example/");
        click(activity, "Crewlink");
        assertTrue(follow() instanceof Activ_crewlink);
        click(activity, "APG");
        assertTrue(follow() instanceof Activ_apg);
        click(activity, "Social");
        assertTrue(follow() instanceof Activ_social);
        click(activity, "IKAGI");
        // With member code "1" the IKAGI button starts nothing and only shows the refusal toast.
        assertNull(started());
        assertEquals("No ID IKAGI anda salah ,check user setting atau hubungi admin ikagi trmksh.", toast());
        click(activity, "Setting");
        assertEquals("crew", text(activity, R.id.tf_user_intra));
    }

    @Test
    public void settingsMenuItemShowsNameAndPassword() {
        prefs("username", "1234", "password", "pw", "userintra", "crew");
        Activ_utama activity = launch(Activ_utama.class);
        assertNotNull(activity.getActionBar());
        // The fake menu checks that onCreateOptionsMenu adds the settings item; clickMenuItem then
        // sends the click through the activity's own handler.
        RoboMenu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertNotNull(menu.findItem(R.id.settings));
        assertTrue(shadowOf(activity).clickMenuItem(R.id.settings));
        assertEquals("1234", text(activity, R.id.tf_userName));
        assertEquals("pw", text(activity, R.id.tf_password));
        elapse(10);
    }
}
