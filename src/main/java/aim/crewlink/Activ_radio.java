/*
 * Shows one screen whose WebView, with JavaScript turned on, loads the crew radio page as soon as
 * the activity is created.
 */
package aim.crewlink;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class Activ_radio extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_radio);

		WebView myWebView = (WebView) findViewById(R.id.web_radio);
		myWebView.getSettings().setJavaScriptEnabled(true);
		myWebView.loadUrl("http://www.crewportal.example/onair/");
	}
}
