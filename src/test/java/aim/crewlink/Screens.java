package aim.crewlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the tests do as a user: settings saved, screens started by the app's own Intents, views clicked by their text. */
final class Screens {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Saves key, value, ... in vidslogin, as the settings form does. */
    static void prefs(String... pairs) {
        android.content.SharedPreferences.Editor editor = app().getSharedPreferences("vidslogin", 0).edit();
        for (int i = 0; i < pairs.length; i += 2) editor.putString(pairs[i], pairs[i + 1]);
        editor.commit();
    }

    static String pref(String key) {
        return app().getSharedPreferences("vidslogin", 0).getString(key, null);
    }

    /** Starts the activity that the Intent resolves to through the manifest. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) {
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity for " + intent, info);
        try {
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            return (T) Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts a launcher through the manifest's MAIN/LAUNCHER entry. */
    static <T extends Activity> T launch(Class<T> type) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        for (ResolveInfo info : app().getPackageManager().queryIntentActivities(main, 0)) {
            if (info.activityInfo.name.equals(type.getName())) return start(main.setClassName(app(), type.getName()));
        }
        throw new AssertionError(type + " is no launcher");
    }

    /** The Intent that the app started last, or null. */
    static Intent started() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Starts the screen that the app has just asked for. */
    static <T extends Activity> T follow() {
        Intent intent = started();
        assertNotNull("nothing started", intent);
        return start(intent);
    }

    /** The extra that the app put on the Intent it started last, checking that it is for that screen. */
    static String extra(Class<? extends Activity> screen, String key) {
        Intent intent = started();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(key);
    }

    /** Clicks each text and checks the page that Activ_browser is given: text, url, ... */
    static void links(Activity activity, String... textsAndUrls) {
        for (int i = 0; i < textsAndUrls.length; i += 2) {
            click(activity, textsAndUrls[i]);
            assertEquals(textsAndUrls[i], textsAndUrls[i + 1], extra(Activ_browser.class, "alamat_kirim"));
        }
    }

    /** The settings form: no name, then no password, is refused with its message; then all five fields are saved. */
    static void saveForm(Activity form) {
        type(form, R.id.tf_userName, " ");
        type(form, R.id.tf_password, "");
        click(form, "Save");
        assertEquals("Enter Your Name", toast());
        type(form, R.id.tf_userName, " 4321 ");
        click(form, "Save");
        assertEquals("Enter Your Password", toast());
        assertNotEquals("4321", pref("username"));
        type(form, R.id.tf_password, "new");
        type(form, R.id.tf_user_intra, "crew");
        type(form, R.id.tf_pass_intra, "ip");
        type(form, R.id.tf_ikagi, "5");
        click(form, "Save");
        assertEquals("Saving And Exit.....", toast());
        assertEquals("4321 new crew ip 5", pref("username") + " " + pref("password") + " " + pref("userintra")
                + " " + pref("passintra") + " " + pref("ikagi"));
    }

    static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        assertTrue(view.performClick());
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String url(Activity activity, int webView) {
        return shadowOf((WebView) activity.findViewById(webView)).getLastLoadedUrl();
    }

    static String text(Activity activity, int textView) {
        return ((TextView) activity.findViewById(textView)).getText().toString();
    }

    static void type(Activity activity, int editText, String text) {
        ((TextView) activity.findViewById(editText)).setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void elapse(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
