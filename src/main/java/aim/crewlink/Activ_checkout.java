/*
 * Works like the check-in screen but for check-out: a WebView shows a page, a seven-second
 * countdown runs, and when it ends the check-out button is enabled. The button's handler loads
 * checkout_url, which onCreate builds with the user name and password kept in the vidslogin
 * preferences.
 */
package aim.crewlink;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

public class Activ_checkout extends Activity {

    ProgressDialog pd;
    private WebView myWebView;
    private static final String SPF_NAME = "vidslogin";
    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";
    String checkout_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_checkout);

        final TextView t1 = (TextView) findViewById(R.id.tv_loading);

        myWebView = (WebView) findViewById(R.id.webView1);
        myWebView.loadUrl("http://crewportal.example/adata/ads.html");
        final WebSettings settings = myWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);

        myWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                t1.setText("Loading...");
                super.onPageStarted(view, url, favicon);
                System.out.println("on start...!!!");

            }

            public void onPageFinished(WebView view, String url) {
                System.out.println("on page finished...!!!");

                t1.setText(" ");
                super.onPageFinished(view, url);
            }
        });

        SharedPreferences preferences = getSharedPreferences(SPF_NAME, MODE_PRIVATE);
        // Uses the same address pattern as check-in but with crewlinkService=checkOut. Uri.encode
        // escapes the credentials, and missing preferences give empty strings.
        checkout_url = "https://crewlink.garuda-indonesia.com/crewlink/clApp?crewlinkService=checkOut&crewlinkOperation=default&crewlinkUserName="+Uri.encode(preferences.getString(USERNAME,""))+"&crewlinkPassword="+Uri.encode(preferences.getString(PASSWORD,""));

        // the check-out button is enabled only after the countdown
        final TextView t2 = (TextView) findViewById(R.id.tv_timer);
        // The timer runs 7000 ms in total with a 1000 ms tick interval. The display uses
        // millisUntilFinished / 1000, so 2999 ms left shows 2, and the label is cleared in
        // onFinish rather than showing 0.
        CountDownTimer myCountDownTimer = new CountDownTimer(7000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                t2.setText(""+millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                t2.setText("");
                // Enabling happens only in onFinish, so leaving the screen before seven seconds
                // pass leaves the check-out button as the layout defined it.
                Button btn_out = (Button) findViewById(R.id.btn_out);
                btn_out.setEnabled(true);

            }
        }.start();

    }

    public void click_checkout(View view) {
        // Each click loads checkout_url again, and the WebViewClient set in onCreate updates
        // tv_loading while it loads.
        myWebView.loadUrl(checkout_url);
    }

}
