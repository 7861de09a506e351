/*
 * Shows a page in a WebView while a seven-second countdown runs, then enables the check-in button.
 * Clicking that button loads a check-in address that carries the stored user name and password.
 * onCreate sets up the WebView, its loading label and the timer, and click_checkin only loads the
 * prepared checkin_url.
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

public class Activ_checkin extends Activity {

    ProgressDialog pd;
    private WebView myWebView;
    private static final String SPF_NAME = "vidslogin";
    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";
    String checkin_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_checkin);

        final TextView t1 = (TextView) findViewById(R.id.tv_loading);

        myWebView = (WebView) findViewById(R.id.webView1);
        myWebView.loadUrl("http://crewportal.example/adata/ads.html");
        System.out.println("Load URL ADS.html");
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
        // The credentials come from the vidslogin preferences shared with the other screens and
        // are escaped with Uri.encode; missing keys give empty values.
        checkin_url = "https://crewlink.garuda-indonesia.com/crewlink/clApp?crewlinkService=checkIn&crewlinkOperation=default&crewlinkUserName="+Uri.encode(preferences.getString(USERNAME,""))+"&crewlinkPassword="+Uri.encode(preferences.getString(PASSWORD,""));

        // the check-in button is enabled only after the countdown
        final TextView t2 = (TextView) findViewById(R.id.tv_timer);
        // Runs for 7000 ms with a tick about every 1000 ms. The label shows whole seconds left, so
        // 4980 ms remaining displays 4 because of integer division.
        CountDownTimer myCountDownTimer = new CountDownTimer(7000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                t2.setText(""+millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                t2.setText("");
                // The button is looked up when the timer ends, which needs the m_checkin layout to
                // still be the content view.
                Button btn_in = (Button) findViewById(R.id.btn_in);
                btn_in.setEnabled(true);

            }
        }.start();

    }

    public void click_checkin(View view) {
        // checkin_url is set in onCreate, so this works only after onCreate has run. Each click
        // sends the request again.
        myWebView.loadUrl(checkin_url);
    }

}
