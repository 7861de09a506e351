/*
 * Runs the check-in and check-out screens through one shared scenario: an ads page loads first,
 * the action button stays locked until seven seconds have passed, and the button then loads the
 * crewlink request for its service with the saved credentials.
 */
package aim.crewlink;

import static aim.crewlink.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckTest {
    /** The ads page, the button enabled after 7 s, then the crewlink service with the encoded credentials. */
    private static void check(String action, int button, String service) {
        prefs("username", "1234", "password", "p w");
        Activity activity = start(new Intent(action));
        assertEquals("http://crewportal.example/adata/ads.html", url(activity, R.id.webView1));
        View enabled = activity.findViewById(button);
        // Six seconds must leave the button disabled and the seventh must enable it and blank the
        // timer text, which pins the countdown to exactly seven seconds.
        elapse(6);
        assertFalse(enabled.isEnabled());
        elapse(1);
        assertTrue(enabled.isEnabled());
        assertEquals("", text(activity, R.id.tv_timer));
        enabled.performClick();
        // The saved password p w shows that the space is sent as %20 in this URL.
        assertEquals("https://crewlink.garuda-indonesia.com/crewlink/clApp?crewlinkService=" + service
                + "&crewlinkOperation=default&crewlinkUserName=1234&crewlinkPassword=p%20w", url(activity, R.id.webView1));
    }

    @Test
    public void checkIn() {
        check("aim.crewlink.Activ_checkin", R.id.btn_in, "checkIn");
    }

    @Test
    public void checkOut() {
        check("aim.crewlink.Activ_checkout", R.id.btn_out, "checkOut");
    }
}
