/*
 * Checks the page chains that Activ_browser1 runs for each code it is started with. Every finished
 * page must make the WebView load or post the next one, and finishing the last page must hide the
 * WebView and clear the loading text. The saved settings contain spaces, ampersands and equals
 * signs, so the expected URLs and bodies prove that they are URL-encoded.
 */
package aim.crewlink;

import static aim.crewlink.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BrowserTest.PostingWebView.class)
public class Browser1Test {
    private static final String CREWLINK = "https://crewlink.garuda-indonesia.com/crewlink/";
    private static final String CREDENTIALS = "&crewlinkUserName=12%2034&crewlinkPassword=p%26w";
    private static final String INTRANET = "http://intra.garuda-indonesia.com:50000/irj/portal?NavigationTarget="
            + "navurl://c55d8091a44903d7e8992ae1733f01b8";
    private static final String SIGN_IN = INTRANET + " posts j_salt=&j_username=crew&j_password=i%3Dp";
    private static final String HCONLINE = "http://intra.garuda-indonesia.com/hconline/";

    /** Starts Activ_browser1 with the code and finishes each page (loaded, or "url posts body") in turn: each must load the next, the last hides the WebView. */
    private static void chain(String code, String... pages) {
        prefs("username", "12 34", "password", "p&w", "userintra", "crew", "passintra", "i=p");
        Activ_browser1 activity = start(new Intent(app(), Activ_browser1.class).putExtra("kode_kirim", code));
        WebView web = activity.findViewById(R.id.webView2);
        BrowserTest.PostingWebView posted = Shadow.extract(web);
        for (String page : pages) {
            // A recorded post wins over the last loaded URL and is shown as url posts body, so a
            // step may either load or post. The code is the failure message, which tells the
            // chains apart.
            assertEquals(code, page, posted.postedUrl == null ? url(activity, R.id.webView2) : posted.postedUrl + " posts " + posted.postedBody);
            // Clearing the post lets the next step be read from a fresh load, unless the page
            // finishing now posts again.
            posted.postedUrl = null;
            assertEquals(View.VISIBLE, web.getVisibility());
            shadowOf(web).getWebViewClient().onPageFinished(web, page);
        }
        assertEquals(code, View.INVISIBLE, web.getVisibility());
        assertEquals(" ", text(activity, R.id.tv_loading));
    }

    @Test
    public void crewLoginThenTheMessagePage() {
        chain("a", CREWLINK + "clApp?crewlinkService=crewlinkForCrew&crewlinkOperation=loadMainFrameSet&crewlinkSourcePage=spStartup"
                + CREDENTIALS, CREWLINK + "MessagePage.jsp");
    }

    @Test
    public void eachIntranetCodeSignsInThenOpensItsPage() {
        // The intranet codes post the same sign-in twice before their own page loads, so SIGN_IN
        // appears twice in each chain. Code e loads its single page directly.
        chain("c", SIGN_IN, SIGN_IN, HCONLINE + "newhc_2015_dev/ess_mss/Slip_fata");
        chain("d", SIGN_IN, SIGN_IN, HCONLINE + "newhc_2015_dev/ess_mss/Slip_online");
        chain("g", SIGN_IN, SIGN_IN, HCONLINE + "konsesi_201509");
        chain("e", CREWLINK + "clApp?crewlinkService=msgToCrewContact&crewlinkOperation=showDetails&crewlinkSourcePage=spCrew"
                + CREDENTIALS);
    }
}
