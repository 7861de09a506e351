/*
 * Shows a web portal in a WebView inside a navigation-drawer screen and, on launch, swaps to a
 * login form when no username is saved. The form writes five values to the "vidslogin" preferences
 * and then ends the process after three seconds, so the next launch sees the saved username and
 * keeps the portal. Most drawer items first check that the saved "ikagi" value equals the saved
 * username plus 878787, then open browser activities with a key or URL extra, or send a JSON
 * registration POST. That POST runs on a worker thread, and its last responseMessage is shown as a
 * toast on the UI thread.
 */
package aim.crewlink;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Every preference read and write here uses the file name "vidslogin" spelled out as a literal, so
 * a rename has to touch each call site.
 */
public class Activ_utama1 extends AppCompatActivity {
    /**
     * Built when the activity object is constructed on the main thread, so the delayed exit it
     * posts in loginAction runs on the UI looper.
     */
    private Handler mHandler = new Handler();
    WebView myWebView;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    NavigationView navigation;
    private static final String PASSWORD = "password";
    private static final String USERNAME = "username";
    private static final String SPF_NAME = "vidslogin";
    private static final String USERINTRA = "userintra";
    private static final String PASSINTRA = "passintra";
    private static final String IKAGI = "ikagi";
    /**
     * Written by the worker thread in send_post and not read anywhere else in this class.
     */
    String ids;
    /**
     * These five fields are bound only after the login layout is set, by drawer item 1 or by
     * loginAction; before that they are null.
     */
    EditText etUserName;
    EditText etPassword;
    EditText etpassintra;
    EditText etuserintra;
    EditText etikagi;
    /**
     * "1" means no username is stored yet and check() must show the login layout; "0" means one is
     * stored.
     */
    String chk;
    int jumlah;
    char kata;
    /**
     * Static, so it outlives the activity: it is written by the worker thread in send_post and
     * read by the toast Runnable on the UI thread. If a response has no lines, the toast shows
     * whatever an earlier call left here, or "" on the first call.
     */
    private static String responseMessage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_utama1);

        // Must follow setContentView because initInstances looks up the drawer and navigation
        // views in the menu_utama1 layout.
        initInstances();

        // The empty-string default means a first run, with nothing saved, yields "" rather than
        // null, which sets chk to "1".
        SharedPreferences preferences_n = getSharedPreferences("vidslogin", Context.MODE_PRIVATE);
        if (preferences_n.getString("username", "") != null) {
            if (preferences_n.getString("username", "").equals("")) {
                chk = "1";
            } else chk = "0";
        }

        // Looked up in menu_utama1; if check() later replaces the layout, this field still points
        // at the detached WebView.
        myWebView = (WebView) findViewById(R.id.webView_utama);
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        myWebView.loadUrl("http://union-portal.example/");


        // Having any WebViewClient makes links open inside this WebView instead of an outside
        // browser app; the super call returns false, so the WebView loads each URL itself.
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                System.out.println("on start...!!!");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // Runs last so the drawer and WebView are already set up; if it swaps in the login layout,
        // those objects stay in memory but are off screen.
        check();
    }

    /**
     * Replaces the whole content view with the login form when chk is "1"; otherwise it leaves the
     * portal layout in place.
     */
    private void check()
    {
        if (chk.equals("1")) {
            setContentView(R.layout.login);
        }
    }

    /**
     * Wires the action-bar home button to the drawer and installs one listener that handles every
     * navigation item.
     */
    private void initInstances() {
        //Action bar
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //View reference
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        // The same string resource is passed for both the open and close accessibility
        // descriptions.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.hello_world, R.string.hello_world);
        drawerLayout.setDrawerListener(drawerToggle);

        navigation = (NavigationView) findViewById(R.id.navigation_view);
        navigation.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Most cases repeat one gate: parse the stored username, add 878787, and compare
                // the decimal text with the stored "ikagi". Only a match opens the target; any
                // mismatch shows the same error toast.
                switch (item.getItemId()) {
                    // Shows the login form again with all five saved values filled in, so
                    // click_login can re-save them after edits.
                    case R.id.navigation_item_1:
                        setContentView(R.layout.login);
                        etUserName = (EditText) findViewById(R.id.tf_userName);
                        etPassword = (EditText) findViewById(R.id.tf_password);
                        etuserintra = (EditText) findViewById(R.id.tf_user_intra);
                        etpassintra = (EditText) findViewById(R.id.tf_pass_intra);
                        etikagi = (EditText) findViewById(R.id.tf_ikagi);
                        SharedPreferences preferences1 = getSharedPreferences("vidslogin", Context.MODE_PRIVATE);
                        String name=preferences1.getString("username","");
                        String pass=preferences1.getString("password","");
                        String userintra=preferences1.getString("userintra","");
                        String passintra=preferences1.getString("passintra","");
                        String ikagi=preferences1.getString("ikagi","");

                        etUserName.setText(name);
                        etPassword.setText(pass);
                        etuserintra.setText(userintra);
                        etpassintra.setText(passintra);
                        etikagi.setText(ikagi);
                        break;
                    // Gate example: username "12345" gives 12345 + 878787 = 891132, so "ikagi"
                    // must be exactly "891132" to open Activ_browser with extra "4".
                    case R.id.navigation_item_2: {
                        SharedPreferences preferences3 = getSharedPreferences("vidslogin", Context.MODE_PRIVATE);
                        String username3, passkey3;
                        username3 = preferences3.getString("username", "");
                        passkey3 = preferences3.getString("ikagi", "");

                        int final_pass;
                        int awalan_pass = 878787;
                        int codes;
                        String final_codes;

                        // The "0" prefix lets an empty username parse as 0, so the expected code
                        // becomes "878787". The username must hold only digits and stay within int
                        // range, or parseInt throws NumberFormatException. Values above 2146604860
                        // make the sum wrap to a negative number.
                        codes = Integer.parseInt("0" + username3);
                        final_pass = codes + awalan_pass;
                        final_codes = Integer.toString(final_pass);

                        System.out.println("HASIL BASE :" + final_pass);
                        System.out.println("HASIL ikagi :" + passkey3);

                        // This is a plain string comparison, so an "ikagi" of "0891132" or "
                        // 891132" does not match "891132".
                        if (final_codes.equals(passkey3)) {
                            Intent in2 = new Intent(getApplicationContext(), Activ_browser.class);
                            // The meaning of "4" under "alamat_kirim" is set by Activ_browser, not
                            // here.
                            in2.putExtra("alamat_kirim", "4");
                            startActivity(in2);
                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(), "No App anda salah ,check user setting atau hubungi admin Dpc trmksh.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        break;
                    }
                    // The same gate as above, but a match sends the registration POST instead of
                    // opening a screen.
                    case R.id.navigation_item_7: {
                        SharedPreferences preferences4 = getSharedPreferences("vidslogin", Context.MODE_PRIVATE);
                        String username4, passkey4;
                        username4 = preferences4.getString("username", "");
                        passkey4 = preferences4.getString("ikagi", "");
                        int final_pass;
                        int awalan_pass = 878787;
                        int codes;
                        String final_codes;
                        codes = Integer.parseInt("0" + username4);
                        final_pass = codes + awalan_pass;
                        final_codes = Integer.toString(final_pass);
                        System.out.println("HASIL BASE :" + final_pass);
                        System.out.println("HASIL ikagi :" + passkey4);
                        if (final_codes.equals(passkey4)) {
                            send_post();
                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(), "No App anda salah ,check user setting atau hubungi admin Dpc trmksh.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        break;
                    }
                    // On a match, a long toast tells the user to turn on the VPN client, and
                    // Activ_browser1 then opens with "kode_kirim" set to "c".
                    case R.id.navigation_item_8: {
                        SharedPreferences preferences2 = getSharedPreferences("vidslogin", Context.MODE_PRIVATE);
                        String username2, passkey2;
                        username2 = preferences2.getString("username", "");
                        passkey2 = preferences2.getString("ikagi", "");
                        int final_pass;
                        int awalan_pass = 878787;
                        int codes;
                        String final_codes;
                        codes = Integer.parseInt("0" + username2);
                        final_pass = codes + awalan_pass;
                        final_codes = Integer.toString(final_pass);
                        System.out.println("HASIL BASE :" + final_pass);
                        System.out.println("HASIL ikagi :" + passkey2);
                        if (final_codes.equals(passkey2)) {
                            Toast toast = Toast.makeText(getApplicationContext(), "Pastikan Aplikasi VPN Aviana (FortiClient) dalam Keadaan Actived atau ON sebelum membuka FATA", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            Intent in1 = new Intent(getApplicationContext(), Activ_browser1.class);
                            in1.putExtra("kode_kirim", "c");
                            startActivity(in1);
                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(), "No App anda salah ,check user setting atau hubungi admin Dpc trmksh.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        break;
                    }
                    // Identical to item 8 except that Activ_browser1 receives "d".
                    case R.id.navigation_item_9: {
                        SharedPreferences preferences5 = getSharedPreferences("vidslogin", Context.MODE_PRIVATE);
                        String username5, passkey5;
                        username5 = preferences5.getString("username", "");
                        passkey5 = preferences5.getString("ikagi", "");
                        int final_pass;
                        int awalan_pass = 878787;
                        int codes;
                        String final_codes;
                        codes = Integer.parseInt("0" + username5);
                        final_pass = codes + awalan_pass;
                        final_codes = Integer.toString(final_pass);
                        System.out.println("HASIL BASE :" + final_pass);
                        System.out.println("HASIL ikagi :" + passkey5);
                        if (final_codes.equals(passkey5)) {
                            Toast toast = Toast.makeText(getApplicationContext(), "Pastikan Aplikasi VPN Aviana (FortiClient) dalam Keadaan Actived atau ON sebelum membuka FATA", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            Intent in2 = new Intent(getApplicationContext(), Activ_browser1.class);
                            in2.putExtra("kode_kirim", "d");
                            startActivity(in2);
                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(), "No App anda salah ,check user setting atau hubungi admin Dpc trmksh.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        break;
                    }
                    // After the gate, this starts an activity through an action string. It
                    // resolves only if some activity declares that action in the manifest,
                    // otherwise startActivity throws ActivityNotFoundException.
                    case R.id.navigation_item_11: {
                        SharedPreferences preferences1z = getSharedPreferences("vidslogin", Context.MODE_PRIVATE);
                        String username1z, passkey1z;
                        username1z = preferences1z.getString("username", "");
                        passkey1z = preferences1z.getString("ikagi", "");

                        int final_pass;
                        int awalan_pass = 878787;
                        int codes;
                        String final_codes;

                        codes = Integer.parseInt("0" + username1z);
                        final_pass = codes + awalan_pass;
                        final_codes = Integer.toString(final_pass);

                        System.out.println("HASIL BASE :" + final_pass);
                        System.out.println("HASIL ikagi :" + passkey1z);

                        if (final_codes.equals(passkey1z)) {
                            Intent in1 = new Intent("aim.crewlink.Activ_fata");
                            startActivity(in1);
                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(), "No App anda salah ,check user setting atau hubungi admin Dpc trmksh.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        break;
                    }
                    // Sends the registration POST directly, without the ikagi gate that item 7
                    // applies.
                    case R.id.navigation_item_c3:
                        send_post();
                        break;
                    // Gated like the others; on a match, Activ_browser gets the short key "1"
                    // rather than a full URL.
                    case R.id.navigation_item_15: {
                        SharedPreferences preferences1w = getSharedPreferences("vidslogin", Context.MODE_PRIVATE);
                        String username1w, passkey1w;
                        username1w = preferences1w.getString("username", "");
                        passkey1w = preferences1w.getString("ikagi", "");

                        int final_pass;
                        int awalan_pass = 878787;
                        int codes;
                        String final_codes;

                        codes = Integer.parseInt("0" + username1w);
                        final_pass = codes + awalan_pass;
                        final_codes = Integer.toString(final_pass);

                        System.out.println("HASIL BASE :" + final_pass);
                        System.out.println("HASIL ikagi :" + passkey1w);

                        if (final_codes.equals(passkey1w)) {
                            Intent in1 = new Intent(getApplicationContext(), Activ_browser.class);
                            in1.putExtra("alamat_kirim", "1");
                            startActivity(in1);
                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(), "No App anda salah ,check user setting atau hubungi admin Dpc trmksh.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        break;
                    }
                    // Items 16, 17, a6, a7, a4 and a3 share the same gate and differ only in the
                    // full portal URL passed as "alamat_kirim".
                    case R.id.navigation_item_16: {
                        SharedPreferences preferences1u = getSharedPreferences("vidslogin", Context.MODE_PRIVATE);
                        String username1u, passkey1u;
                        username1u = preferences1u.getString("username", "");
                        passkey1u = preferences1u.getString("ikagi", "");

                        int final_pass;
                        int awalan_pass = 878787;
                        int codes;
                        String final_codes;

                        codes = Integer.parseInt("0" + username1u);
                        final_pass = codes + awalan_pass;
                        final_codes = Integer.toString(final_pass);

                        System.out.println("HASIL BASE :" + final_pass);
                        System.out.println("HASIL ikagi :" + passkey1u);

                        if (final_codes.equals(passkey1u)) {
                            Intent in1 = new Intent(getApplicationContext(), Activ_browser.class);
                            in1.putExtra("alamat_kirim", "https://dpc.crew-portal.example/panduan/");
                            startActivity(in1);
                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(), "No App anda salah ,check user setting atau hubungi admin Dpc trmksh.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        break;
                    }
                    case R.id.navigation_item_17: {
                        SharedPreferences preferences1x = getSharedPreferences("vidslogin", Context.MODE_PRIVATE);
                        String username1x, passkey1x;
                        username1x = preferences1x.getString("username", "");
                        passkey1x = preferences1x.getString("ikagi", "");

                        int final_pass;
                        int awalan_pass = 878787;
                        int codes;
                        String final_codes;

                        codes = Integer.parseInt("0" + username1x);
                        final_pass = codes + awalan_pass;
                        final_codes = Integer.toString(final_pass);

                        System.out.println("HASIL BASE :" + final_pass);
                        System.out.println("HASIL ikagi :" + passkey1x);

                        if (final_codes.equals(passkey1x)) {
                            Intent in1 = new Intent(getApplicationContext(), Activ_browser.class);
                            in1.putExtra("alamat_kirim", "https://dpc.crew-portal.example/bod/");
                            startActivity(in1);
                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(), "No App anda salah ,check user setting atau hubungi admin Dpc trmksh.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        break;
                    }
                    case R.id.navigation_item_a6: {
                        SharedPreferences preferences1y = getSharedPreferences("vidslogin", Context.MODE_PRIVATE);
                        String username1y, passkey1y;
                        username1y = preferences1y.getString("username", "");
                        passkey1y = preferences1y.getString("ikagi", "");

                        int final_pass;
                        int awalan_pass = 878787;
                        int codes;
                        String final_codes;

                        codes = Integer.parseInt("0" + username1y);
                        final_pass = codes + awalan_pass;
                        final_codes = Integer.toString(final_pass);

                        System.out.println("HASIL BASE :" + final_pass);
                        System.out.println("HASIL ikagi :" + passkey1y);

                        if (final_codes.equals(passkey1y)) {
                            Intent in1 = new Intent(getApplicationContext(), Activ_browser.class);
                            in1.putExtra("alamat_kirim", "https://dpc.crew-portal.example/struktur/");
                            startActivity(in1);
                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(), "No App anda salah ,check user setting atau hubungi admin Dpc trmksh.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        break;
                    }
                    case R.id.navigation_item_a7: {
                        SharedPreferences preferences1q = getSharedPreferences("vidslogin", Context.MODE_PRIVATE);
                        String username1q, passkey1q;
                        username1q = preferences1q.getString("username", "");
                        passkey1q = preferences1q.getString("ikagi", "");

                        int final_pass;
                        int awalan_pass = 878787;
                        int codes;
                        String final_codes;

                        codes = Integer.parseInt("0" + username1q);
                        final_pass = codes + awalan_pass;
                        final_codes = Integer.toString(final_pass);

                        System.out.println("HASIL BASE :" + final_pass);
                        System.out.println("HASIL ikagi :" + passkey1q);

                        if (final_codes.equals(passkey1q)) {
                            Intent in1 = new Intent(getApplicationContext(), Activ_browser.class);
                            in1.putExtra("alamat_kirim", "https://dpc.crew-portal.example/tentang/");
                            startActivity(in1);
                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(), "No App anda salah ,check user setting atau hubungi admin Dpc trmksh.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        break;
                    }
                    case R.id.navigation_item_a4: {
                        SharedPreferences preferences1r = getSharedPreferences("vidslogin", Context.MODE_PRIVATE);
                        String username1r, passkey1r;
                        username1r = preferences1r.getString("username", "");
                        passkey1r = preferences1r.getString("ikagi", "");

                        int final_pass;
                        int awalan_pass = 878787;
                        int codes;
                        String final_codes;

                        codes = Integer.parseInt("0" + username1r);
                        final_pass = codes + awalan_pass;
                        final_codes = Integer.toString(final_pass);

                        System.out.println("HASIL BASE :" + final_pass);
                        System.out.println("HASIL ikagi :" + passkey1r);

                        if (final_codes.equals(passkey1r)) {
                            Intent in1 = new Intent(getApplicationContext(), Activ_browser.class);
                            in1.putExtra("alamat_kirim", "https://dpc.crew-portal.example/kritik/");
                            startActivity(in1);
                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(), "No App anda salah ,check user setting atau hubungi admin Dpc trmksh.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        break;
                    }
                    case R.id.navigation_item_a3: {
                        SharedPreferences preferences1s = getSharedPreferences("vidslogin", Context.MODE_PRIVATE);
                        String username1s, passkey1s;
                        username1s = preferences1s.getString("username", "");
                        passkey1s = preferences1s.getString("ikagi", "");

                        int final_pass;
                        int awalan_pass = 878787;
                        int codes;
                        String final_codes;

                        codes = Integer.parseInt("0" + username1s);
                        final_pass = codes + awalan_pass;
                        final_codes = Integer.toString(final_pass);

                        System.out.println("HASIL BASE :" + final_pass);
                        System.out.println("HASIL ikagi :" + passkey1s);

                        if (final_codes.equals(passkey1s)) {
                            Intent in1 = new Intent(getApplicationContext(), Activ_browser.class);
                            in1.putExtra("alamat_kirim", "https://dpc.crew-portal.example/lapor/");
                            startActivity(in1);
                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(), "No App anda salah ,check user setting atau hubungi admin Dpc trmksh.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        break;
                    }
                    // Opens the public portal home page with no gate.
                    case R.id.navigation_item_c1:
                        Intent in1 = new Intent(getApplicationContext(), Activ_browser.class);
                        in1.putExtra("alamat_kirim", "https://www.union-portal.example/");
                        startActivity(in1);
                        break;
                }
                // Returning false tells NavigationView not to show the tapped item as selected;
                // each case has already done its work.
                return false;
            }
        });
    }

    /**
     * syncState runs after the activity state is restored so the toggle icon matches whether the
     * drawer is open or closed.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded so the toggle can refresh its drawable after a rotation or other configuration
        // change.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_utama, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the home or up button by opening or closing the drawer, and those
        // taps stop here.
        if (drawerToggle.onOptionsItemSelected(item))
            return true;
        int id = item.getItemId();
        // The settings item is consumed and does nothing.
        if (id == R.id.menu_settings)
            return true;
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's page history, and only leaves the activity once
        // there is no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && myWebView.canGoBack()) {
            myWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The public void method taking a View is the form an android:onClick layout attribute calls;
     * this one only delegates to loginAction.
     */
    public void click_login(View v) {
        loginAction();
    }

    /**
     * Opens the registration page in Activ_browser; no saved credentials are needed.
     */
    public void click_daftar(View v) {
        Intent in1 = new Intent(getApplicationContext(), Activ_browser.class);
        in1.putExtra("alamat_kirim", "https://www.crew-portal.example/daftar");
        startActivity(in1);
    }

    /**
     * Network calls run on a new Thread because Android throws NetworkOnMainThreadException for
     * network access on the main thread; the UI is touched only through runOnUiThread.
     */
    public void send_post() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Plain HTTP on port 8080, so the body is sent unencrypted.
                    String adres_ui = "http://registration.crew-api.example:8080/aimsCrew/registration";

                    URL url = new URL(adres_ui);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                    conn.setRequestProperty("Accept","application/json");
                    // Both flags are set because the body is written first and the reply is read
                    // afterwards on the same connection.
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    // The preferences are read on the worker thread, so the latest saved username
                    // is used at send time, and an empty one is sent as "".
                    SharedPreferences preferences_n = getSharedPreferences("vidslogin", Context.MODE_PRIVATE);
                    // Mendapatkan Nilai dari Shared Preferences
                    ids = preferences_n.getString("username", "");

                    // The body carries the stored username under "nopeg" together with two fixed
                    // API credential fields.
                    JSONObject jsonParam = new JSONObject();
                    jsonParam.put("nopeg", ids);
                    jsonParam.put("username", "YOUR_API_USERNAME");
                    jsonParam.put("password", "YOUR_API_PASSWORD");

                    // Log only the non-secret part of the request
                    Log.i("JSON", "nopeg=" + ids);
                    // Getting the output stream opens the connection; the bytes are flushed before
                    // getInputStream so the request is complete when the reply is read.
                    DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                    os.writeBytes(jsonParam.toString());

                    os.flush();

                    // Each response line is parsed as a separate JSON object
                    try(BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                        // With several lines, responseMessage ends up as the last line's message.
                        // A line that is not a JSON object, or lacks either key, throws
                        // JSONException and skips the toast.
                        String responseLine = null;
                        while ((responseLine = br.readLine()) != null) {
                            JSONObject jsonObj = new JSONObject(responseLine);
                            responseMessage = jsonObj.getString("responseMessage");
                            Log.i("CODE", jsonObj.getString("responseCode"));
                            Log.i("MSG", responseMessage);
                        }
                    }
                    // Toasts need a Looper thread, so the message is posted to the UI thread after
                    // all lines are read.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast toast = Toast.makeText(getApplicationContext(), responseMessage, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });

                    // The stream is closed only after the reply has been read; an exception
                    // earlier on skips these closes.
                    os.close();
                    conn.disconnect();
                } catch( Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * The login layout must be the current content view, or these lookups return null and the
     * getText calls fail.
     */
    private void loginAction() {


        etUserName = (EditText) findViewById(R.id.tf_userName);
        etPassword = (EditText) findViewById(R.id.tf_password);
        etuserintra = (EditText) findViewById(R.id.tf_user_intra);
        etpassintra = (EditText) findViewById(R.id.tf_pass_intra);
        etikagi = (EditText) findViewById(R.id.tf_ikagi);


        // Trimming means input made only of spaces counts as empty and fails the checks below.
        String userName = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String userintra = etuserintra.getText().toString().trim();
        String passintra = etpassintra.getText().toString().trim();
        String ikagi = etikagi.getText().toString().trim();


        // Checking User Name Is Empty Or Not
        if (userName == null || userName.length() == 0) {
            Toast toast = Toast.makeText(getApplicationContext(), "Enter Your Name", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
            etUserName.requestFocus();
        }
        // Checking Password Is Empty Or Not
        else if (password == null || password.length() == 0) {
            Toast toast = Toast.makeText(getApplicationContext(), "Enter Your Password", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
            etPassword.requestFocus();
        }
        else {
            // commit writes to disk synchronously, so the values are stored before System.exit
            // ends the process three seconds later.
            SharedPreferences preferences = getSharedPreferences("vidslogin", Context.MODE_PRIVATE);
            preferences.edit().putString("username", userName).putString("password", password).putString("userintra", userintra).putString("passintra", passintra).putString("ikagi", ikagi).commit();

            // The three-second delay lets the toast below be seen. On the next launch the saved
            // username sets chk to "0", so the portal stays on screen.
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    System.exit(0);
                }
            }, 3000);
            // Shown right after the exit is scheduled; the process ends without going through the
            // normal activity shutdown.
            Toast toast = Toast.makeText(getApplicationContext(), "Saving And Exit.....", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
        }
    }
}
