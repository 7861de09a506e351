/*
 * Checks the link buttons on the social screen, each of which hands its address to Activ_browser.
 * Also checks that On Air starts Activ_radio, whose WebView loads the radio page with JavaScript
 * on.
 */
package aim.crewlink;

import static aim.crewlink.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    @Test
    public void links() {
        String site = "http://www.crewportal.example/";
        // Screens.links is named in full because this class's own links method hides the static
        // import.
        Screens.links(start(new Intent("aim.crewlink.Activ_social")), "News", site + "news/",
                "Informasi", "http://crewportal.example/informasi/", "Survey", site + "survey/",
                "Cerita", "http://crewportal.example/diary/", "Crew Shop", "http://crewportal.example/crewshop/",
                "Tips", site + "tips-ngeron/", "Berita", site + "beritaawak/", "Insom", site + "insom/");
    }

    @Test
    public void onAirStartsTheCrewRadio() {
        Activ_social social = start(new Intent("aim.crewlink.Activ_social"));
        click(social, "On Air");
        // follow starts the Intent that the click sent, so the assignment fails with a cast error
        // if another screen was asked for.
        Activ_radio radio = follow();
        assertEquals("http://www.crewportal.example/onair/", url(radio, R.id.web_radio));
        assertTrue(((WebView) radio.findViewById(R.id.web_radio)).getSettings().getJavaScriptEnabled());
    }
}
