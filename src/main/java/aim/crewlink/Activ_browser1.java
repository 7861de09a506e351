/*
 * Signs the user into a web portal inside a WebView and then walks to a target page over several
 * loads, driven by the kode_kirim code in the starting intent. onCreate builds the addresses and
 * the intranet login body from credentials in the vidslogin shared preferences, starts the first
 * load and sets kode. Each onPageFinished then reads kode, starts the next load and advances kode,
 * until kode b hides the WebView and clears the status label.
 */
package aim.crewlink;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

public class Activ_browser1 extends Activity {

    WebView myWebView;
    ProgressDialog pd;
    /**
     * Target addresses and the login form body are filled once in onCreate and reused by the
     * page-finished steps.
     */
    String web, web_intra, login_intra, web_fata, web_slip, web_cons, web_message;
    private static final String SPF_NAME = "vidslogin";
    /**
     * get_kode holds the code as received, while kode is the current step of the load sequence.
     * kode is changed only in onCreate and onPageFinished.
     */
    String get_kode, kode;
    String alamat;

    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";
    private static final String USERINTRA = "userintra";
    private static final String PASSINTRA = "passintra";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_browser1);

        Intent intent = getIntent();
        get_kode ="";
        get_kode = intent.getStringExtra("kode_kirim");
        System.out.println("get kode :"+get_kode);

        final TextView t1 = (TextView) findViewById(R.id.tv_loading);

        myWebView = (WebView) findViewById(R.id.webView2);
        SharedPreferences preferences = getSharedPreferences(SPF_NAME, MODE_PRIVATE);

        // Uri.encode escapes the stored user name and password so they can sit in the query
        // string; missing preferences give empty values.
        web = "https://crewlink.garuda-indonesia.com/crewlink/clApp?crewlinkService=crewlinkForCrew&crewlinkOperation=loadMainFrameSet&crewlinkSourcePage=spStartup&crewlinkUserName="
                + Uri.encode(preferences.getString(USERNAME, "")) + "&crewlinkPassword="+
                Uri.encode(preferences.getString(PASSWORD,""));

        web_message = "https://crewlink.garuda-indonesia.com/crewlink/clApp?crewlinkService=msgToCrewContact&crewlinkOperation=showDetails&crewlinkSourcePage=spCrew&crewlinkUserName="
                + Uri.encode(preferences.getString(USERNAME, "")) + "&crewlinkPassword="+
                Uri.encode(preferences.getString(PASSWORD,""));
        web_intra = "http://intra.garuda-indonesia.com:50000/irj/portal?NavigationTarget=navurl://c55d8091a44903d7e8992ae1733f01b8";
        // j_salt is sent empty, and this string is the POST body for every intranet login in the
        // class.
        login_intra = "j_salt=&j_username="+
                Uri.encode(preferences.getString(USERINTRA,""))+"&j_password="+
                Uri.encode(preferences.getString(PASSINTRA,""));

        web_fata = "http://intra.garuda-indonesia.com/hconline/newhc_2015_dev/ess_mss/Slip_fata";
        web_slip = "http://intra.garuda-indonesia.com/hconline/newhc_2015_dev/ess_mss/Slip_online";
        web_cons = "http://intra.garuda-indonesia.com/hconline/konsesi_201509";


        // Only a, c, d, e and g set kode. The step machine in onPageFinished reads kode, so the
        // caller is expected to send one of these.
        if (get_kode.equals("a")) {
            kode = get_kode;
            t1.setText("Login Crewlink..");
            myWebView.loadUrl(web);
        } else if (get_kode.equals("c")) {
            kode = get_kode;
            t1.setText("Login Intranet..");
            myWebView.postUrl(web_intra, login_intra.getBytes());
        } else if (get_kode.equals("d")) {
            kode = get_kode;
            t1.setText("Login Intranet..");
            myWebView.postUrl(web_intra, login_intra.getBytes());
        } else if (get_kode.equals("e")) {
            // Code e starts directly at step b, so the message page is hidden as soon as it
            // finishes loading.
            kode = "b";
            t1.setText("Message To Crew Schedule..");
            myWebView.loadUrl(web_message);
        }  else if (get_kode.equals("g")) {
            kode = get_kode;
            t1.setText("Login Intranet..");
            myWebView.postUrl(web_intra, login_intra.getBytes());
        }

        System.out.println("load url = CREWLINK MESSAGE ");


        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) { //mengizinkan to URL
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                System.out.println("on start...!!!");

            }

            // kode selects the next page to open after each finished load; "b" is the final step
            public void onPageFinished(WebView view, String url) {

                System.out.println("on page finished...!!!");

                // Trace for code c: onCreate posts the login and sets kode to c, and the first
                // finish posts the login again and sets f. The next finish loads the FATA page and
                // sets b, and the finish after that hides the view. Codes d and g follow the same
                // pattern through j and h to the slip and concession pages.
                if (kode.equals("a")) {
                    kode = "b";
                    t1.setText("Open Miscellaneous..");
                    // Code a takes one extra step: after the login page finishes, the message page
                    // is loaded and kode becomes b.
                    myWebView.loadUrl("https://crewlink.garuda-indonesia.com/crewlink/MessagePage.jsp");
                } else if (kode.equals("b")) {
                    // Step b ends the sequence. Any later finished load also sees kode b, so the
                    // view stays invisible for those pages too.
                    myWebView.setVisibility(View.INVISIBLE);
                    t1.setText(" ");
                } else if (kode.equals("c")) {
                    t1.setText("Open FATA..");
                    myWebView.postUrl(web_intra, login_intra.getBytes());
                    kode = "f";
                } else if (kode.equals("f")) {
                    kode = "b";
                    t1.setText("Open FATA...");
                    myWebView.loadUrl(web_fata);
                } else if (kode.equals("d")) {
                    t1.setText("Open Slip Gaji..");
                    myWebView.postUrl(web_intra, login_intra.getBytes());
                    kode = "j";
                } else if (kode.equals("j")) {
                    t1.setText("Open Slip Gaji...");
                    myWebView.loadUrl(web_slip);
                    kode = "b";
                } else if (kode.equals("g")) {
                    t1.setText("Open Concession..");
                    myWebView.postUrl(web_intra, login_intra.getBytes());
                    kode = "h";
                } else if (kode.equals("h")) {
                    kode = "b";
                    t1.setText("Open Concession...");
                    myWebView.loadUrl(web_cons);
                }

                super.onPageFinished(view, url);
            }
        });

        final WebSettings settings = myWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
    }

}
