/*
 * Shows a crew roster page in a WebView for a date the user picks. onCreate loads a start page and
 * builds the base roster query from the username and password saved in the shared preferences that
 * Activ_utama writes. It also starts a seven-second countdown that then enables the show button.
 * showcrew_k reads the DatePicker, formats the date as day, month abbreviation and year, and loads
 * the base query with that date appended. The base query is kept in showcrewUrl, so onCreate must
 * have run before showcrew_k.
 */
package aim.crewlink;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;

public class Activ_showcrew extends Activity {
	private static final String SPF_NAME = "vidslogin";
	private static final String USERNAME = "username";
	private static final String PASSWORD = "password";
	/**
	 * Last date read from the DatePicker; month is 0-based as the picker returns it, so January is
	 * 0.
	 */
	private int month, year;
	private int day;
	ProgressDialog pd;
	String month_edit;

	private WebView myWebView;
	String day_edit;
	String year_edit;

	private GoogleApiClient client;
	String showcrewUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.m_showcrew);

		SharedPreferences preferences = getSharedPreferences(SPF_NAME,
				Context.MODE_PRIVATE);

		myWebView = (WebView) findViewById(R.id.webView1);

		final TextView tv_load = (TextView) findViewById(R.id.tv_loading);

		myWebView.loadUrl("http://crewportal.example/adata/ads.html");

		WebSettings webSettings = myWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);

		myWebView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {

				// onPageFinished clears this again, so the label reads Loading only while a page
				// is in progress.
				tv_load.setText("Loading...");
				super.onPageStarted(view, url, favicon);
				System.out.println("on start...!!!");
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				System.out.println("on page finished...!!!");
				tv_load.setText(" ");
				super.onPageFinished(view, url);

			}

		});

		// Missing preferences yield empty strings, and the query is still built with an empty
		// username and password.
		String user = preferences.getString(USERNAME, "");
		String password = preferences.getString(PASSWORD, "");
		String company = "5";

		// Uri.encode percent-escapes reserved characters so a password containing & or = cannot
		// split the query; for example a&b becomes a%26b.
		showcrewUrl = "http://rosterhost.example/crewlink/v1.11/showcrew.php?username="
				+ Uri.encode(user) + "&password=" + Uri.encode(password) + "&company=" + company;

		final TextView tv_timer = (TextView) findViewById(R.id.tv_timer);
		// Ticks every second for 7 s, and the label shows whole seconds left by integer division;
		// for example 6400 ms shows 6.
		CountDownTimer timer = new CountDownTimer(7000, 1000) {

			public void onTick(long millisUntilFinished) {
				tv_timer.setText("" + millisUntilFinished / 1000);
			}

			public void onFinish() {
				tv_timer.setText("");
				// The button is looked up only when the timer ends, so it must exist in m_showcrew
				// or setEnabled throws NullPointerException.
				Button enabled = (Button) findViewById(R.id.btn_show);

				enabled.setEnabled(true);

			}
		}.start();
	}

	/**
	 * Reads the picker into the year, month and day fields and prints a label; the local
	 * month_edit shadows the field, so the label used by showcrew_k is untouched.
	 */
	public void setCurrentDate() {
		DatePicker datePicker = (DatePicker) findViewById(R.id.date_Picker);
		year = datePicker.getYear();
		month = datePicker.getMonth();
		day = datePicker.getDayOfMonth();
		String month_edit = "";
		if (month == 1) {
			month_edit = "Jan";
		} else if (month == 2) {
			month_edit = "Feb";
		} else if (month == 3) {
			month_edit = "Mar";
		} else if (month == 4) {
			month_edit = "Apr";
		} else if (month == 5) {
			month_edit = "May";
		} else if (month == 6) {
			month_edit = "Jun";
		} else if (month == 7) {
			month_edit = "Jul";
		} else if (month == 8) {
			month_edit = "Aug";
		} else if (month == 9) {
			month_edit = "Sep";
		} else if (month == 10) {
			month_edit = "Oct";
		} else if (month == 11) {
			month_edit = "Nov";
		} else if (month == 12) {
			month_edit = "Des";
		}
		System.out.println(month_edit);
	}

	public void showcrew_k(View vw) {
		DatePicker datePicker = (DatePicker) findViewById(R.id.date_Picker);
		year = datePicker.getYear();
		month = datePicker.getMonth();
		day = datePicker.getDayOfMonth();

		
		// The picker's month is 0-based, hence month + 1; a picked March gives month 2, and 2 + 1
		// = 3 selects Mar.
		if (month + 1 == 1) {
			month_edit = "Jan";
		} else if (month + 1 == 2) {
			month_edit = "Feb";
		} else if (month + 1 == 3) {
			month_edit = "Mar";
		} else if (month + 1 == 4) {
			month_edit = "Apr";
		} else if (month + 1 == 5) {
			month_edit = "May";
		} else if (month + 1 == 6) {
			month_edit = "Jun";
		} else if (month + 1 == 7) {
			month_edit = "Jul";
		} else if (month + 1 == 8) {
			month_edit = "Aug";
		} else if (month + 1 == 9) {
			month_edit = "Sep";
		} else if (month + 1 == 10) {
			month_edit = "Oct";
		} else if (month + 1 == 11) {
			month_edit = "Nov";
		} else if (month + 1 == 12) {
			month_edit = "Dec";
		}

		// Days 1 to 9 are zero-padded to two digits, so day 5 becomes 05.
		if (day < 10) {
			day_edit = ("0" + day);
		} else {
			day_edit = day + "";
		}

		year_edit = "" + (year - 2000);

		// For 5 March 2024 the year becomes 2024 - 2000 = 24, and dataInizio=05Mar24 is appended
		// to the base query.
		myWebView.loadUrl(showcrewUrl + "&dataInizio=" + day_edit + month_edit
				+ year_edit);

	}

	@Override
	public void onStart() {
		super.onStart();

		// the client is never built here, so only connect when one exists
		if (client != null) {
			client.connect();
		}

	}

	@Override
	public void onStop() {
		super.onStop();

	}

}
