package aim.crewlink;

import static aim.crewlink.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DutyplanTest {
    static DownloadManager.Request lastDownload() {
        org.robolectric.shadows.ShadowDownloadManager downloads =
                shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE));
        assertTrue("nothing downloaded", downloads.getRequestCount() > 0);
        return downloads.getRequest(downloads.getRequestCount() - 1);
    }

    @Test
    public void openDutyPlanViewsTheDownloadedSchedule() {
        prefs("username", "1234", "password", "pw");
        Activ_dutyplan activity = start(new Intent("aim.crewlink.Activ_dutyplan"));
        click(activity, "Download Duty Plan");
        android.net.Uri saved = shadowOf(lastDownload()).getDestination();
        assertTrue(saved.toString(), saved.getPath().endsWith("/schedule.pdf"));
        click(activity, "Open Duty Plan");
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(saved, view.getData());
    }
}
