/*
 * Tests registration against a local RegistrationService. Before each test the JVM's HTTP proxy is
 * pointed at the service, and afterwards both are undone. The drawer item registers the saved
 * username and shows the reply as a toast, and send_post on Activ_utama registers a fixed crew
 * number.
 */
package aim.crewlink;

import static aim.crewlink.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.android.material.navigation.NavigationView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import registration.RegistrationService;

/** The registration service's stand-in runs on a free port; the app's host names reach it through the JVM's proxy settings. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    private RegistrationService service;

    @Before
    public void startService() throws Exception {
        service = new RegistrationService(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(service.port()));
    }

    @After
    public void stopService() {
        service.stop();
        // Clearing the proxy properties keeps later tests in the same JVM from reaching the
        // stopped service.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static String nextToast(int toastsBefore) throws InterruptedException {
        // The reply comes asynchronously, so this waits up to 100 rounds of 50 ms, about five
        // seconds, and idles the main looper each round so that the toast can be shown.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == toastsBefore; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one new toast is expected, counted from the number shown before the action.
        assertEquals("no reply shown", toastsBefore + 1, ShadowToast.shownToastCount());
        return toast();
    }

    @Test
    public void drawerRegistrationShowsTheServiceReply() throws Exception {
        prefs("username", "4321");
        Activ_utama1 activity = launch(Activ_utama1.class);
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.navigation_item_c3, 0);
        assertEquals("Crew 4321 registered", nextToast(0));
        drawer.getMenu().performIdentifierAction(R.id.navigation_item_c3, 0);
        // A second request for the same number gets the already-registered reply, which shows that
        // the service keeps its state between requests.
        assertEquals("Crew 4321 is already registered", nextToast(1));
    }

    @Test
    public void utamaSendPostRegistersItsCrewNumber() throws Exception {
        launch(Activ_utama.class).send_post();
        for (int i = 0; i < 100 && !service.isRegistered("11111"); i++) Thread.sleep(50);
        assertTrue(service.isRegistered("11111"));
    }
}
