/*
 * Tests the duty plan screen. Two date pickers set the range for a duty plan download queued with
 * DownloadManager, the report buttons view or download a fixed report, and Open Duty Plan views
 * the saved schedule as a PDF. Robolectric's DownloadManager shadow records each queued request,
 * and lastDownload reads the newest one.
 */
package aim.crewlink;

import static aim.crewlink.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.DatePicker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DutyplanTest {
    static DownloadManager.Request lastDownload() {
        org.robolectric.shadows.ShadowDownloadManager downloads =
                shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE));
        // Fails with a message rather than an index error when no request was queued. The newest
        // request sits at count minus one.
        assertTrue("nothing downloaded", downloads.getRequestCount() > 0);
        return downloads.getRequest(downloads.getRequestCount() - 1);
    }

    private static final String DUTYPLAN = "http://host-b.example/crewlink/v1.11/dutyplan.php?company=5&username=1234&password=pw";
    private static final String REPORT = "http://host-c.example/crewlink/clApp?crewlinkService=individualDutyPlan"
            + "&crewlinkOperation=makeReport&crewlinkSourcePage=spCrew&crewlinkUserName=1234"
            + "&crewlinkPassword=pw&endDate=19may17&beginDate=19may17";

    private static Activ_dutyplan open() {
        prefs("username", "1234", "password", "pw");
        return start(new Intent("aim.crewlink.Activ_dutyplan"));
    }

    /** Downloads the duty plan between the two dates and answers the URL asked for. */
    private static String download(Activ_dutyplan activity, int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        ((DatePicker) activity.findViewById(R.id.date_Picker)).updateDate(startYear, startMonth, startDay);
        ((DatePicker) activity.findViewById(R.id.date_picker1)).updateDate(endYear, endMonth, endDay);
        click(activity, "Download Duty Plan");
        return shadowOf(lastDownload()).getUri().toString();
    }

    @Test
    public void downloadAsksForTheDutyPlanBetweenTheTwoDates() {
        Activ_dutyplan activity = open();
        // DatePicker months start at zero, so month 2 is March and the start reads 05Mar17. Days
        // are padded to two digits and years are cut to two.
        assertEquals(DUTYPLAN + "&dataInizio=05Mar17&dataFine=30Apr17", download(activity, 2017, 2, 5, 2017, 3, 30));
        assertEquals("schedule.pdf", shadowOf(lastDownload()).getTitle().toString());
    }

    @Test
    public void dateTextsAreDayMonthNameYear() {
        Activ_dutyplan activity = open();
        String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        for (int month = 0; month < 12; month++) {
            // Each month is paired with its mirror, so the January start goes with the December
            // end, and days run from 10 to 21. For month 0 the expected range is 10Jan24 to
            // 21Dec25, which covers every month name and both years.
            assertEquals(DUTYPLAN + "&dataInizio=" + (10 + month) + months[month] + "24&dataFine=" + (21 - month) + months[11 - month] + "25",
                    download(activity, 2024, month, 10 + month, 2025, 11 - month, 21 - month));
        }
        // Single-digit days must keep their leading zero, as in 01Jan19 and 09Feb20.
        assertEquals(DUTYPLAN + "&dataInizio=01Jan19&dataFine=09Feb20", download(activity, 2019, 0, 1, 2020, 1, 9));
    }

    @Test
    public void reportIsViewedOrDownloadedAsDirectPdf() {
        Activ_dutyplan activity = open();
        click(activity, "View Report");
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(REPORT, view.getDataString());
        click(activity, "Download Report");
        assertEquals(REPORT, shadowOf(lastDownload()).getUri().toString());
        // The report is saved as direct.pdf, apart from the schedule.pdf used for the duty plan.
        assertTrue(shadowOf(lastDownload()).getDestination().getPath().endsWith("/direct.pdf"));
    }

    @Test
    public void openDutyPlanViewsTheDownloadedSchedule() {
        Activ_dutyplan activity = open();
        click(activity, "Download Duty Plan");
        android.net.Uri saved = shadowOf(lastDownload()).getDestination();
        assertTrue(saved.toString(), saved.getPath().endsWith("/schedule.pdf"));
        click(activity, "Open Duty Plan");
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The view Intent must point at the exact destination the download was given, with a PDF
        // type.
        assertEquals(saved, view.getData());
    }
}
