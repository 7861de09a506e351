/*
 * Entry screen that stores login details and routes to the app's menus. onCreate fills a login
 * form from the vidslogin preferences. If a userintra value is already saved, it switches to a
 * welcome layout with a web page and a ten-second countdown that enables the enter button.
 * loginAction validates and saves the form, then ends the process after three seconds, so the next
 * launch takes the saved-userintra path. click_enter shows the main menu, whose buttons open other
 * screens, the browser with a fixed address, or the ikagi check.
 */
package aim.crewlink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class Activ_utama extends Activity {
	/**
	 * The file name and the username and password keys match those read in Activ_showcrew, so
	 * renaming them there or here breaks that screen's query.
	 */
	private static final String SPF_NAME = "vidslogin";
	private static final String USERNAME = "username";
	private static final String PASSWORD = "password";
	private static final String USERINTRA = "userintra";
	private static final String PASSINTRA = "passintra";
	private static final String IKAGI = "ikagi";
	EditText etUserName;
	EditText etPassword;
	EditText etuserintra;
	EditText etpassintra;
	EditText etikagi;
	/**
	 * Set only on the saved-userintra path of onCreate; it stays null on the plain login form, and
	 * onKeyDown checks for that.
	 */
	WebView myWebView;
	String alamat_kirim;
	/**
	 * First character and length of the saved username, both set in click_enter.
	 */
	char kata;
	int jumlah;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		etUserName = (EditText) findViewById(R.id.tf_userName);
		etPassword = (EditText) findViewById(R.id.tf_password);
		etuserintra = (EditText) findViewById(R.id.tf_user_intra);
		etpassintra = (EditText) findViewById(R.id.tf_pass_intra);
		etikagi = (EditText) findViewById(R.id.tf_ikagi);
		SharedPreferences getPrefs = getSharedPreferences(SPF_NAME,
				Context.MODE_PRIVATE);

		etUserName.setText(getPrefs.getString(USERNAME, ""));
		etPassword.setText(getPrefs.getString(PASSWORD, ""));
		etuserintra.setText(getPrefs.getString(USERINTRA, ""));
		etpassintra.setText(getPrefs.getString(PASSINTRA, ""));
		etikagi.setText(getPrefs.getString(IKAGI, ""));
		String viewdata = etuserintra.getText().toString();
		// With an empty saved userintra the login layout set above stays on screen; otherwise
		// menu_awal replaces it.
		if (viewdata.equals("")) {

		} else {

			setContentView(R.layout.menu_awal);
			myWebView = (WebView) findViewById(R.id.webView_awal);
			WebSettings webSettings = myWebView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setSupportZoom(true);
			myWebView.loadUrl("http://dpc.crewportal.example/");
			myWebView.setWebViewClient(new WebViewClient() {

				public boolean shouldOverrideUrlLoading(WebView view, String url) {

					return super.shouldOverrideUrlLoading(view, url);
				}

				@Override
				public void onPageStarted(WebView view, String url,
						Bitmap favicon) {

					super.onPageStarted(view, url, favicon);
					System.out.println("on start...!!!");
				}

				@Override
				public void onPageFinished(WebView view, String url) {

					super.onPageFinished(view, url);

				}

			});

			final TextView tv_timer = (TextView) findViewById(R.id.tv_timer1);
			CountDownTimer enter = new CountDownTimer(10000, 1000) {

				public void onTick(long millisUntilFinished) {
					tv_timer.setText("" + millisUntilFinished / 1000);
				}

				public void onFinish() {
					tv_timer.setText("");
					Button enabled = (Button) findViewById(R.id.btn_enter);

					// findViewById returns null when the current layout has no btn_enter, for
					// example if click_enter or click_setting swapped layouts before the ten
					// seconds ran out.
					if (enabled != null) enabled.setEnabled(true);

				}
			}.start();

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_utama, menu);
		return true;
	}

	public void click_login(View vw) {
		loginAction();
	}

	public void click_enter(View vw) {
		SharedPreferences getPrefs = getSharedPreferences(SPF_NAME,
				Context.MODE_PRIVATE);

		setContentView(R.layout.menu_utama);

		TextView tv_wl = (TextView) findViewById(R.id.tv_welcome);
		tv_wl.setText("Welcome ID : " + getPrefs.getString(USERNAME, ""));
		// charAt(0) needs a non-empty saved username, which loginAction ensures by refusing to
		// save an empty one.
		kata = getPrefs.getString(USERNAME, "").charAt(0);
		jumlah = getPrefs.getString(USERNAME, "").length();

	}

	public void click_pundi(View vw) {
		Intent intent = new Intent(getApplicationContext(), Activ_browser.class);
		intent.putExtra("alamat_kirim", "http://savingsclub.example/");
		startActivity(intent);

	}

	public void click_crewlink(View vw) {
		// Screens started by action string need a matching intent filter in the manifest, or
		// startActivity throws ActivityNotFoundException.
		startActivity(new Intent("aim.crewlink.Activ_crewlink"));

	}

	public void click_ikagi(View vw) {
		SharedPreferences getPrefs = getSharedPreferences(SPF_NAME,
				Context.MODE_PRIVATE);
		String user_data = getPrefs.getString(USERNAME, "");
		String user_ikagi = getPrefs.getString(IKAGI, "");
		// The username must parse as a decimal int, or parseInt throws a NumberFormatException
		// that nothing here catches. The check passes when the stored ikagi equals username plus
		// 878787; for example, username 123 needs ikagi 878910.
		int base_user = Integer.parseInt(user_data) + 878787;
		System.out.println("HASIL BASE :" + base_user);
		System.out.println("HASIL ikagi :" + user_ikagi);
		String show_ikagi = Integer.toString(base_user);
		if (show_ikagi.equals(user_ikagi)) {
			{

				startActivity(new Intent("aim.crewlink.Activ_ikagi"));

			}

		} else {
			Toast toast = Toast
					.makeText(
							getApplicationContext(),
							"No ID IKAGI anda salah ,check user setting atau hubungi admin ikagi trmksh.",
							Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	public void click_apg(View vw) {
		startActivity(new Intent("aim.crewlink.Activ_apg"));

	}
	public void click_social(View vw) {
		startActivity(new Intent("aim.crewlink.Activ_social"));

	}

	public void send_post() {
		// The request runs on a new thread because Android throws NetworkOnMainThreadException for
		// network work on the UI thread; failures are only printed.
		final Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				try {

					URL url = new URL(
							"http://registry.example:8080/aimsCrew/registration");

					HttpURLConnection httpCon = (HttpURLConnection) url
							.openConnection();

					httpCon.setRequestMethod("POST");

					httpCon.setRequestProperty("Content-Type",
							"application/json;charset=UTF-8");
					httpCon.setRequestProperty("Accept", "application/json");

					httpCon.setDoOutput(true);
					httpCon.setDoInput(true);

					JSONObject jsonParam = new JSONObject();
					jsonParam.put("nopeg", "11111");
					jsonParam.put("username", "api2aims");
					jsonParam.put("password", "PLACEHOLDER_PASSWORD");

					DataOutputStream os = new DataOutputStream(
							httpCon.getOutputStream());
					os.writeBytes(jsonParam.toString());

					os.flush();
					os.close();

					// getResponseCode completes the exchange and reads the status, which is only
					// logged.
					Log.i("STATUS", String.valueOf(httpCon.getResponseCode()));
					Log.i("MSG", httpCon.getResponseMessage());

					httpCon.disconnect();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		thread.start();
	}

	/**
	 * Reloading the login layout replaces the old views, so every EditText has to be looked up
	 * again before it is filled.
	 */
	public void click_setting(View vw) {
		setContentView(R.layout.login);
		etUserName = (EditText) findViewById(R.id.tf_userName);
		etPassword = (EditText) findViewById(R.id.tf_password);
		etuserintra = (EditText) findViewById(R.id.tf_user_intra);
		etpassintra = (EditText) findViewById(R.id.tf_pass_intra);
		etikagi = (EditText) findViewById(R.id.tf_ikagi);

		SharedPreferences getPrefs = getSharedPreferences(SPF_NAME,
				Context.MODE_PRIVATE);

		etUserName.setText(getPrefs.getString(USERNAME, ""));
		etPassword.setText(getPrefs.getString(PASSWORD, ""));
		etuserintra.setText(getPrefs.getString(USERINTRA, ""));
		etpassintra.setText(getPrefs.getString(PASSINTRA, ""));
		etikagi.setText(getPrefs.getString(IKAGI, ""));

	}

	private void loginAction() {
		// Views are looked up again because click_setting or onOptionsItemSelected may have
		// replaced the layout since onCreate.
		etUserName = (EditText) findViewById(R.id.tf_userName);
		etPassword = (EditText) findViewById(R.id.tf_password);
		etuserintra = (EditText) findViewById(R.id.tf_user_intra);
		etpassintra = (EditText) findViewById(R.id.tf_pass_intra);
		etikagi = (EditText) findViewById(R.id.tf_ikagi);
		String username = etUserName.getText().toString().trim();
		String password = etPassword.getText().toString().trim();
		String userintra = etuserintra.getText().toString().trim();
		String passintra = etpassintra.getText().toString().trim();
		String ikagi = etikagi.getText().toString().trim();
		// After trim, input made only of whitespace counts as empty and is rejected.
		if ((username == null) || (username.length() == 0)) {
			// handle error
			Toast toast = Toast.makeText(getApplicationContext(),
					"Enter Your Name", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
			toast.show();
			etUserName.requestFocus();
			return;
		}
		if ((password == null) || (password.length() == 0)) {
			// handle error
			Toast toast = Toast.makeText(getApplicationContext(),
					"Enter Your Password", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
			toast.show();
			etPassword.requestFocus();
			return;
		}
		// form valid save the data
		SharedPreferences getPrefs = getSharedPreferences(SPF_NAME,
				Context.MODE_PRIVATE);
		// commit writes synchronously, so the values are stored before the delayed exit below ends
		// the process.
		getPrefs.edit().putString(USERNAME, username)
				.putString(PASSWORD, password)
				.putString(USERINTRA, userintra)
				.putString(PASSINTRA, passintra).putString(IKAGI, ikagi)
				.commit();

		final int splashTimeOut = 3000; // given for 3000ms=3s

		// After 3 s the whole process ends, and the next launch sees the saved userintra in
		// onCreate.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				System.exit(0);

			}
		}, splashTimeOut);
		// exit with texttoast
		Toast toast = Toast.makeText(getApplicationContext(),
				"Saving And Exit.....", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
		toast.show();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.settings) {
			// Only the username and password fields are refilled here; the other three show what
			// the layout itself defines until loginAction saves them.
			setContentView(R.layout.login);
			etUserName = (EditText) findViewById(R.id.tf_userName);
			etPassword = (EditText) findViewById(R.id.tf_password);
			SharedPreferences getPrefs = getSharedPreferences(SPF_NAME,
					Context.MODE_PRIVATE);

			etUserName.setText(getPrefs.getString(USERNAME, ""));
			etPassword.setText(getPrefs.getString(PASSWORD, ""));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Although declared below the methods, this field is initialized at construction on the UI
	 * thread, so it is ready before any click.
	 */
	private final Handler mHandler = new Handler();

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through web history only while the page view is visible and has history;
		// otherwise default Back handling applies.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && myWebView != null
				&& myWebView.isShown() && myWebView.canGoBack()) {
			myWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
