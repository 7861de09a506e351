/*
 * Checks what the two launcher screens show on first start. Each falls back to the settings form
 * when the setting it needs is missing. With a saved username, Activ_utama1 shows its portal page,
 * an action bar and a drawer whose first item is Setting.
 */
package aim.crewlink;

import static aim.crewlink.Screens.*;
import static org.junit.Assert.*;

import com.google.android.material.navigation.NavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void utamaWithoutIntranetUserShowsTheSettingsForm() {
        Activ_utama activity = launch(Activ_utama.class);
        assertNotNull(activity.findViewById(R.id.tf_userName));
        assertNotNull(find(activity.getWindow().getDecorView(), "Save"));
    }

    @Test
    public void utama1WithoutUsernameShowsTheSettingsForm() {
        Activ_utama1 activity = launch(Activ_utama1.class);
        assertNotNull(activity.findViewById(R.id.tf_userName));
        // The portal WebView being absent proves that the form replaced the portal layout rather
        // than covering it.
        assertNull(activity.findViewById(R.id.webView_utama));
    }

    @Test
    public void utama1WithUsernameShowsThePortalAndDrawer() {
        prefs("username", "1234");
        Activ_utama1 activity = launch(Activ_utama1.class);
        assertEquals("http://union-portal.example/", url(activity, R.id.webView_utama));
        assertNotNull(activity.getSupportActionBar());
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        assertEquals("Setting", drawer.getMenu().findItem(R.id.navigation_item_1).getTitle().toString());
    }
}
