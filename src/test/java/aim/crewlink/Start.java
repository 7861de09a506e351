/*
 * Starts each launcher activity and prints what its first screen shows, by walking the window's
 * view tree depth first. The settings loop runs before any activity is built, so screens that read
 * those preferences when created already see them. For each resolved launcher the activity is
 * built, set up and made visible, its title printed, and then print turns each visible text field,
 * web page and drawer menu into one indented line.
 */
package aim.crewlink;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.google.android.material.navigation.NavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in its host, Robolectric: each LAUNCHER activity of the manifest is started and
 * its first screen printed. Settings given as -Dvidslogin.username=... (and password, userintra,
 * passintra, ikagi) are saved first, as the settings form saves them. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launchers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only properties actually given are written, so a missing one leaves whatever value is
        // already stored; commit writes at once, before the first activity reads the file.
        for (String key : new String[] {"username", "password", "userintra", "passintra", "ikagi"}) {
            String value = System.getProperty("vidslogin." + key);
            if (value != null) app.getSharedPreferences("vidslogin", 0).edit().putString(key, value).commit();
        }
        // setPackage limits the query to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(main, 0)) {
            // asSubclass fails with a ClassCastException if the manifest names a class that is not
            // an Activity, which fails the test.
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // A copy of the launcher intent made explicit for this class is given to the activity;
            // visible() attaches the window so the decor view has its children.
            Activity activity = Robolectric.buildActivity(type, new Intent(main).setClass(app, type)).setup().visible().get();
            System.out.println("== " + info.activityInfo.name + " (title: " + activity.getTitle() + ")");
            print(activity.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // The drawer menu is printed before the visibility test, so its items appear even when the
        // NavigationView is not VISIBLE; as a ViewGroup, a visible drawer's children are walked
        // too.
        if (view instanceof NavigationView) {
            StringBuilder items = new StringBuilder("  drawer menu:");
            for (int i = 0; i < ((NavigationView) view).getMenu().size(); i++) {
                MenuItem item = ((NavigationView) view).getMenu().getItem(i);
                // For titles A and B this builds "  drawer menu: A, B".
                items.append(i == 0 ? " " : ", ").append(item.getTitle());
            }
            System.out.println(items);
        }
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // WebView is a ViewGroup, so it is tested first and printed as one line instead of having
        // its children walked.
        if (view instanceof WebView) {
            System.out.println("  web page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint in brackets, so an empty field hinted Password
            // prints EditText: [Password]; a null hint gives "[null]", which is not printed.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            if (!shown.equals("[null]")) System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
