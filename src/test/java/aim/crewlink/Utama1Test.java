/*
 * Tests the drawer screen Activ_utama1 under Robolectric. Each test stores preferences, launches
 * the activity and fires drawer items through select, then checks the result: the settings form
 * filled and saved, a refusal toast with nothing started, a browser screen with its address, or
 * Back stepping back inside the portal WebView.
 */
package aim.crewlink;

import static aim.crewlink.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;
import com.google.android.material.navigation.NavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Utama1Test {
    private static void select(Activ_utama1 activity, int item) {
        // performIdentifierAction runs the item's handler as a tap would, without the drawer
        // having to be opened.
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void settingItemShowsTheFilledFormWhichSavesAsTheFirstScreenDoes() {
        prefs("username", "1234", "password", "pw", "userintra", "crew", "passintra", "ip", "ikagi", "5");
        Activ_utama1 activity = launch(Activ_utama1.class);
        select(activity, R.id.navigation_item_1);
        // The five fields are joined with spaces so one assertion checks them all, in the order
        // they were stored.
        assertEquals("1234 pw crew ip 5", text(activity, R.id.tf_userName) + " " + text(activity, R.id.tf_password) + " "
                + text(activity, R.id.tf_user_intra) + " " + text(activity, R.id.tf_pass_intra) + " " + text(activity, R.id.tf_ikagi));
        saveForm(activity);
    }

    @Test
    public void checkedItemsRefuseAWrongMemberCode() {
        // Member code "1" is the one each listed item must refuse.
        prefs("username", "1234", "ikagi", "1");
        Activ_utama1 activity = launch(Activ_utama1.class);
        for (int item : new int[] {R.id.navigation_item_2, R.id.navigation_item_7, R.id.navigation_item_8,
                R.id.navigation_item_9, R.id.navigation_item_11, R.id.navigation_item_15, R.id.navigation_item_16,
                R.id.navigation_item_17, R.id.navigation_item_a6, R.id.navigation_item_a7, R.id.navigation_item_a4,
                R.id.navigation_item_a3}) {
            // Clearing recorded toasts keeps the previous item's message from satisfying this
            // item's assertion.
            ShadowToast.reset();
            select(activity, item);
            assertNull(started());
            assertEquals("No App anda salah ,check user setting atau hubungi admin Dpc trmksh.", toast());
        }
    }

    @Test
    public void websiteAndDaftarOpenTheirPagesAndBackStepsBackInThePortal() {
        prefs("username", "1234");
        Activ_utama1 activity = launch(Activ_utama1.class);
        select(activity, R.id.navigation_item_c1);
        assertEquals("https://www.union-portal.example/", extra(Activ_browser.class, "alamat_kirim"));
        links(activity, "Daftar", "https://www.crew-portal.example/daftar");
        WebView portal = activity.findViewById(R.id.webView_utama);
        // Two history entries give the WebView a page to go back to.
        shadowOf(portal).pushEntryToHistory("http://union-portal.example/");
        shadowOf(portal).pushEntryToHistory("http://union-portal.example/news/");
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back must call goBack exactly once and leave the activity open instead of finishing it.
        assertEquals(1, shadowOf(portal).getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }
}
