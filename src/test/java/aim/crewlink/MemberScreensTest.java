/*
 * Checks that the photo screen loads the page for the typed transaction number, and that each link
 * button on the other member screen hands its page to Activ_browser.
 */
package aim.crewlink;

import static aim.crewlink.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens behind the member check, started with the Intents that the check sends. */
@RunWith(RobolectricTestRunner.class)
public class MemberScreensTest {
    @Test
    public void fataLoadsThePhotoOfTheTypedTransaction() {
        prefs("username", "1234");
        Activity activity = start(new Intent("aim.crewlink.Activ_fata"));
        type(activity, R.id.et_foto, "778899");
        click(activity, "View");
        // The typed number is appended unchanged as the notrx query value.
        assertEquals("http://media.host-d.example/0PP1.php?notrx=778899", url(activity, R.id.web_1));
    }

    @Test
    public void ikagiLinks() {
        String host = "http://www.host-d.example/";
        // links clicks each label in turn and compares the address extra of the Intent started
        // last.
        links(start(new Intent("aim.crewlink.Activ_ikagi")), "Laporan Kegiatan", host + "lapkeg/",
                "Laporan Keuangan", host + "lapkeu/", "Laporan Pertanggungjawaban", host + "lapper/",
                "Kritik", host + "kritik/", "Biodata", host + "biodata/", "Konsesi", host + "fkt/",
                "Quick Transport", host + "fap/");
    }
}
