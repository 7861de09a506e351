/*
 * Shows a web page for a number the user types. onCreate reads the stored username and sets the
 * WebView to fit pages to its width. click_viewfata builds a fixed-server address with the
 * EditText text, as typed, as the notrx parameter and loads it in place.
 */
package aim.crewlink;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

public class Activ_fata extends Activity {
	private static final String SPF_NAME = "vidslogin";
	private static final String USERNAME = "username";
	String user,alamat,tahun,bulan,periode;  
	WebView myWebView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_fata);
		
		SharedPreferences spfs = getSharedPreferences(SPF_NAME, MODE_PRIVATE);
		user = spfs.getString(USERNAME, "");
		
		myWebView = (WebView) findViewById(R.id.web_1);
		myWebView.getSettings().setLoadWithOverviewMode(true);
		myWebView.getSettings().setUseWideViewPort(true);
		// Setting any WebViewClient makes links open inside this WebView rather than in an
		// external browser; the override keeps that default.
		myWebView.setWebViewClient(new WebViewClient(){
			@Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
		});
		
	}
	public void click_viewfata(View v){
		EditText etFata = (EditText)findViewById(R.id.et_foto);
		alamat = "http://media.host-d.example/0PP1.php?notrx="+ etFata.getText().toString();
		myWebView.loadUrl(alamat);
	}


}
