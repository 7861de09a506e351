/*
 * Tests Activ_browser, which is started with one extra that is either a page address or a short
 * code. Plain addresses load as given: the loading text follows page start and finish, Refresh
 * returns to the first page, and the back key steps back in history. Codes 1 to 4 open fixed pages
 * or post saved settings as URL-encoded forms. PostingWebView is the WebView shadow for every test
 * here so that these posts can be read, and Browser1Test reuses it.
 */
package aim.crewlink;

import static aim.crewlink.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Spinner;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BrowserTest.PostingWebView.class)
public class BrowserTest {
    /** Keeps what postUrl was given; Robolectric's own WebView shadow drops it. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Null until postUrl runs. Browser1Test sets it back to null between steps to tell a post
         * from a load.
         */
        String postedUrl;
        String postedBody;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            // The bytes are decoded as UTF-8 so that tests can compare the body as text.
            postedBody = new String(postData, StandardCharsets.UTF_8);
        }
    }

    private static Activ_browser open(String alamat) {
        return start(new Intent(app(), Activ_browser.class).putExtra("alamat_kirim", alamat));
    }

    private static PostingWebView posted(Activ_browser activity) {
        return Shadow.extract(activity.findViewById(R.id.webView1));
    }

    @Test
    public void pageLoadsWithLoadingTextRefreshAndBackKey() {
        String page = "http://www.host-d.example/guest/";
        Activ_browser activity = open(page);
        WebView web = activity.findViewById(R.id.webView1);
        assertEquals(page, url(activity, R.id.webView1));
        // The settings must refuse http resources on https pages entirely.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, page, null);
        assertEquals("Loading...", text(activity, R.id.tv_loading));
        client.onPageFinished(web, page);
        assertEquals(" ", text(activity, R.id.tv_loading));
        // A different page is loaded first, so Refresh is seen to return to the page from the
        // extra rather than reload the current one.
        web.loadUrl("http://www.host-d.example/other/");
        click(activity, "Refresh");
        assertEquals(page, url(activity, R.id.webView1));
        // Two history entries give the WebView somewhere to go back to, so the back key is
        // expected to call goBack exactly once.
        shadowOf(web).pushEntryToHistory(page);
        shadowOf(web).pushEntryToHistory("http://www.host-d.example/other/");
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    @Test
    public void toolsPostsTheSavedCredentialsUrlEncoded() {
        // Each value holds a space, an ampersand or an equals sign, so the body shows form
        // encoding: a space becomes a plus and the others become percent escapes, as in 12+34 and
        // crew%26x.
        prefs("username", "12 34", "userintra", "crew&x", "passintra", "p=w");
        Activ_browser activity = open("1");
        assertEquals("https://dpc.crewportal.example/tools.php", posted(activity).postedUrl);
        assertEquals("notrans=12+34&uin=crew%26x&pain=p%3Dw", posted(activity).postedBody);
    }

    @Test
    public void manualLibrariesAndTheirRefresh() {
        String library = "https://dmsga.garuda-indonesia.com/JKTOS/ManualsRules/";
        assertEquals(library + "Service/Forms/AllItems.aspx", url(open("2"), R.id.webView1));
        // This Intent has no action or component, so the activity is built directly from its class
        // instead of through start.
        ActivityController<Activ_browser> general =
                Robolectric.buildActivity(Activ_browser.class, new Intent().putExtra("alamat_kirim", "3")).setup();
        assertEquals(library + "General/Forms/AllItems.aspx", url(general.get(), R.id.webView1));
        click(general.get(), "Refresh");
        // elapse(0) lets the main looper run its queued tasks before the URL is read again.
        elapse(0);
        assertEquals(library + "General/Forms/AllItems.aspx", url(general.get(), R.id.webView1));
    }

    @Test
    public void ebriefLogsOutThenLogsInAtTheStationPicked() {
        prefs("userintra", "crew", "passintra", "p w");
        Activ_browser activity = open("4");
        // Code 4 loads the logout page first and then posts the login form, with station 1 before
        // any station is picked.
        assertEquals("https://ebrief.asyst.co.id/logout", url(activity, R.id.webView1));
        assertEquals("https://ebrief.asyst.co.id/login/authentification", posted(activity).postedUrl);
        assertEquals("txtUser=crew&txtPass=p+w&sltStation=1&btnLogin=Login", posted(activity).postedBody);
        // Spinner positions map in order to these station values, so position 2 posts
        // sltStation=19.
        String[] stations = {"1", "3", "19", "59", "5"};
        Spinner spinner = activity.findViewById(R.id.spin1);
        for (int position = 0; position < stations.length; position++) {
            spinner.setSelection(position);
            click(activity, "Login E-Brief");
            assertEquals("txtUser=crew&txtPass=p+w&sltStation=" + stations[position] + "&btnLogin=Login",
                    posted(activity).postedBody);
        }
    }

    @Test
    public void pdfLinksGoToAViewerOtherLinksLoadInPlaceButMp3() {
        Activ_browser activity = open("http://www.crewportal.example/");
        WebView web = activity.findViewById(R.id.webView1);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // An ordinary link is loaded in place, while the mp3 and pdf links below must leave the
        // loaded URL unchanged.
        client.shouldOverrideUrlLoading(web, "http://www.crewportal.example/news/");
        assertEquals("http://www.crewportal.example/news/", url(activity, R.id.webView1));
        client.shouldOverrideUrlLoading(web, "http://www.crewportal.example/song.mp3");
        client.shouldOverrideUrlLoading(web, "http://www.crewportal.example/roster.pdf");
        assertEquals("http://www.crewportal.example/news/", url(activity, R.id.webView1));
        // A PDF download must be handed on as an ACTION_VIEW Intent on the same address.
        shadowOf(web).getDownloadListener().onDownloadStart("http://www.crewportal.example/roster.pdf", "", "", "application/pdf", 1);
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.crewportal.example/roster.pdf", view.getDataString());
    }
}
