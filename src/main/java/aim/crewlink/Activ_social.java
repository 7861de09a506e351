/*
 * Menu of social links in which most click handlers open Activ_browser with a fixed page address
 * under the extra key alamat_kirim. click_onair instead starts a screen by the action string
 * aim.crewlink.Activ_radio, which needs a matching manifest entry or startActivity throws
 * ActivityNotFoundException. Each handler is public, returns void and takes a View, the form that
 * Android's XML onClick binding requires.
 */
package aim.crewlink;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Activ_social extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_social);

	}

	public void click_news(View vw) {
		// The application context only names the target class; the launch itself goes through this
		// activity's startActivity.
		Intent intent = new Intent(getApplicationContext(), Activ_browser.class);
		intent.putExtra("alamat_kirim", "http://www.crewportal.example/news/");
		startActivity(intent);

	}

	public void click_informasi(View vw) {
		Intent intent = new Intent(getApplicationContext(), Activ_browser.class);
		intent.putExtra("alamat_kirim", "http://crewportal.example/informasi/");
		startActivity(intent);

	}
		public void click_survey(View vw) {
		Intent intent = new Intent(getApplicationContext(), Activ_browser.class);
		intent.putExtra("alamat_kirim", "http://www.crewportal.example/survey/");
		startActivity(intent);

	}

	public void click_cerita(View vw) {
		Intent intent = new Intent(getApplicationContext(), Activ_browser.class);
		intent.putExtra("alamat_kirim", "http://crewportal.example/diary/");
		startActivity(intent);

	}

	public void click_crewshop(View vw) {
		Intent intent = new Intent(getApplicationContext(), Activ_browser.class);
		intent.putExtra("alamat_kirim", "http://crewportal.example/crewshop/");
		startActivity(intent);

	}

	public void click_tips(View vw) {
		Intent intent = new Intent(getApplicationContext(), Activ_browser.class);
		intent.putExtra("alamat_kirim", "http://www.crewportal.example/tips-ngeron/");
		startActivity(intent);

	}
	public void click_onair(View vw) {
		startActivity(new Intent("aim.crewlink.Activ_radio"));

	}
	public void click_berita(View vw) {
		Intent intent = new Intent(getApplicationContext(), Activ_browser.class);
		intent.putExtra("alamat_kirim", "http://www.crewportal.example/beritaawak/");
		startActivity(intent);

	}
	public void click_insom(View vw) {
		Intent intent = new Intent(getApplicationContext(), Activ_browser.class);
		intent.putExtra("alamat_kirim", "http://www.crewportal.example/insom/");
		startActivity(intent);

	}

}
