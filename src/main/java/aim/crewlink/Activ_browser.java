/*
 * Shows web content in a WebView, chosen by the alamat_kirim string passed in the starting intent.
 * The strings 1 to 4 select built-in targets, and two of them submit login forms built from
 * credentials stored in the vidslogin shared preferences; any other string is loaded as a URL. A
 * WebViewClient keeps link navigation inside the view, hands downloads to an external viewer once
 * a PDF link has been seen, and toggles the tv_loading label. click_loge re-submits a login with a
 * station picked from the spinner, click_refresh repeats the initial load, and the back key walks
 * the WebView history.
 */
package aim.crewlink;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Activ_browser extends Activity {

    String alamat;
    WebView myWebView;
    ProgressDialog pd;
    String ids, pass, user, station;
    Button btn;
    Spinner spn;
    private static final String SPF_NAME = "vidslogin";

    private static final String USERNAME = "username";
    private static final String USERINTRA = "userintra";
    private static final String PASSINTRA = "passintra";
    String fixurl;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_browser);

        final Intent intent = getIntent();
        alamat = intent.getStringExtra("alamat_kirim");

        final TextView t1 = (TextView) findViewById(R.id.tv_loading);

        // Missing preference keys fall back to empty strings, so the form bodies below are still
        // built, just with empty values.
        SharedPreferences preferences = getSharedPreferences(SPF_NAME, MODE_PRIVATE);
        ids = preferences.getString(USERNAME, "");
        user = preferences.getString(USERINTRA, "");
        pass = preferences.getString(PASSINTRA, "");

        btn = (Button) findViewById(R.id.btn_loge);
        spn = (Spinner) findViewById(R.id.spin1);

        myWebView = (WebView) findViewById(R.id.webView1);

        // "1".."4" are shortcut codes; anything else is loaded as a URL
        if (alamat.equals("1")) {
            String postData = null;
            try {
                // Each value is URL-encoded as UTF-8 so characters such as & or = in a stored
                // credential cannot split the form body; postUrl sends these bytes as the POST
                // body.
                postData = "notrans=" + URLEncoder.encode(ids, "UTF-8") + "&uin=" + URLEncoder.encode(user, "UTF-8") + "&pain=" + URLEncoder.encode(pass, "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
            myWebView.postUrl("https://dpc.crewportal.example/tools.php", postData.getBytes());
        } else if (alamat.equals("2")) {
            myWebView.loadUrl("https://dmsga.garuda-indonesia.com/JKTOS/ManualsRules/Service/Forms/AllItems.aspx");
        } else if (alamat.equals("3")) {
            myWebView.loadUrl("https://dmsga.garuda-indonesia.com/JKTOS/ManualsRules/General/Forms/AllItems.aspx");
        } else if (alamat.equals("4")) {
            // The logout page is requested first and the login form is posted right after, without
            // waiting for the first load to finish.
            myWebView.loadUrl("https://ebrief.asyst.co.id/logout");
            String postData2 = null;

            try {
                postData2 = "txtUser=" + URLEncoder.encode(user, "UTF-8") + "&txtPass=" + URLEncoder.encode(pass, "UTF-8") + "&sltStation=1&btnLogin=Login";
            } catch (UnsupportedEncodingException e) {
            }
            myWebView.postUrl("https://ebrief.asyst.co.id/login/authentification", postData2.getBytes());

        } else {
            myWebView.loadUrl(alamat);
        }
        System.out.println("load url = " + alamat);

        final WebSettings settings = myWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);

        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {		//mengizinkan to URL
                System.out.println("Should URL :" + url);
                // The download listener is attached only after a link containing .pdf is clicked.
                // From then on, every download the WebView starts, PDF or not, is handed to an
                // external app through ACTION_VIEW.
                if(url.contains(".pdf")) {
                    myWebView.setDownloadListener(new DownloadListener() {
                        @Override
                        public void onDownloadStart(String url, String userAgent,
                                                    String contentDisposition, String mimetype,
                                                    long contentLength) {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            startActivity(i);
                        }
                    });
                } else if (!url.endsWith(".mp3")) {
                    view.loadUrl(url);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                t1.setText("Loading...");
                super.onPageStarted(view, url, favicon);
                System.out.println("on start...!!!");
                System.out.println("url :" + url);


            }

            public void onPageFinished(WebView view, String url) {
                System.out.println("on page finished...!!!");

                t1.setText(" ");
                super.onPageFinished(view, url);
            }

        });


    }

    public void click_loge(View view) throws InterruptedException, UnsupportedEncodingException {

        // Maps spinner position to the sltStation form value: 0 gives 1, 1 gives 3, 2 gives 19, 3
        // gives 59 and 4 gives 5. Any other position leaves station as it was from an earlier
        // call.
        switch (spn.getSelectedItemPosition()) {
            case 1:
                station = "3";
                break;
            case 3:
                station = "59";
                break;
            case 2:
                station = "19";
                break;
            case 4:
                station = "5";
                break;
            case 0:
                station = "1";
                break;
            default:
                break;
        }
        System.out.println("Posisi item  :"+String.valueOf(spn.getSelectedItemPosition()));

        System.out.println("Posisi station  :"+station);
        myWebView.setVisibility(View.VISIBLE);
        String postData2 = null;

        // With position 2 picked, the body ends in &sltStation=19&btnLogin=Login, after the
        // encoded user and password.
        postData2 = "txtUser=" + URLEncoder.encode(user, "UTF-8") + "&txtPass=" + URLEncoder.encode(pass, "UTF-8") + "&sltStation=" + URLEncoder.encode(station, "UTF-8") + "&btnLogin=Login";
        myWebView.postUrl("https://ebrief.asyst.co.id/login/authentification", postData2.getBytes());
    }

    public void click_refresh(View view) {
        // A code from 1 to 4 recreates the activity so onCreate runs its branch again, including
        // any form post; a plain URL is simply reloaded.
        if (alamat.matches("[1-4]")) recreate(); else myWebView.loadUrl(alamat);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK)){
            // Back moves through the WebView history first. Only when there is nothing to go back
            // to does the default handling run.
            if (myWebView.canGoBack() == true) {
                myWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
