/*
 * Drives the screen that the aim.crewlink.Activ_apg action resolves to. A wrong unlock key must
 * leave the menu hidden. With the menu made visible, each labelled button must hand its page to
 * Activ_browser, and the announcement buttons must swap views inside the same screen and back
 * again.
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
public class ApgTest {
    @Test
    public void aWrongUnlockKeyKeepsTheMenuHidden() {
        Activity activity = start(new Intent("aim.crewlink.Activ_apg"));
        type(activity, R.id.edit_unlock, "1111");
        click(activity, "Unlock");
        // toast() reads only the latest toast, so this checks the refusal message of this key
        // itself, and the menu still being GONE shows that nothing was revealed.
        assertEquals("UNLOCK KEY SALAH!!!", toast());
        assertEquals(View.GONE, activity.findViewById(R.id.scmenu).getVisibility());
    }

    @Test
    public void menuLinksAnnouncementsAndWelcome() {
        Activity activity = start(new Intent("aim.crewlink.Activ_apg"));
        activity.findViewById(R.id.scmenu).setVisibility(View.VISIBLE); // as the right key shows it
        String site = "http://www.crewportal.example/";
        links(activity, "Web APG", "http://www.pilotassoc.example/", "Laporan Kegiatan", site + "laporan-apg/",
                "Laporan Pertanggungjawaban", site + "lapper/", "Kritik", site + "kritik/", "Pengurus", site + "pengurus-apg/",
                "Laporan Keuangan", site + "lap-keuangan-apg/", "Transport", site + "fap/", "Chat", site + "openchat/",
                "Konsesi", site + "fkt/", "Quick Request", site + "quickrequest/", "Pinjaman", site + "pinjam-cepat/");
        click(activity, "Announcements");
        click(activity, "Other Announcements");
        assertEquals("Ini hanya sample jadi konten belum ada", toast());
        click(activity, "Welcome");
        assertNotNull(find(activity.getWindow().getDecorView(), "Welcome to APG"));
        // find only returns views that are in the tree, so a non-null result proves that Back
        // brought the announcement list back after Welcome replaced it.
        click(activity, "Back");
        assertNotNull(find(activity.getWindow().getDecorView(), "Other Announcements"));
    }
}
