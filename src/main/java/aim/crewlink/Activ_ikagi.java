/*
 * Menu whose buttons each open Activ_browser with a fixed page address in the alamat_kirim extra.
 * Unlike the gated handlers in Activ_crewlink, none of them reads preferences, checks the stored
 * IKAGI value or adds credentials.
 */
package aim.crewlink;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Activ_ikagi extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.menu_ikagi);
	}
	/**
	 * The handlers differ only in the path they pass, so a new button needs one more method of
	 * this shape named in the layout's onClick attribute.
	 */
	public void click_lapkeg(View v){

			Intent in = new Intent(getApplicationContext(), Activ_browser.class);
			in.putExtra("alamat_kirim", "http://www.host-d.example/lapkeg/");
			startActivity(in);
	
	}
	public void click_lapkeu(View v){

		Intent in = new Intent(getApplicationContext(), Activ_browser.class);
		in.putExtra("alamat_kirim", "http://www.host-d.example/lapkeu/");
		startActivity(in);

	}
	public void click_lapper(View v){

		Intent in = new Intent(getApplicationContext(), Activ_browser.class);
		in.putExtra("alamat_kirim", "http://www.host-d.example/lapper/");
		startActivity(in);
	}
	public void click_kritik(View v){

		Intent in = new Intent(getApplicationContext(), Activ_browser.class);
		in.putExtra("alamat_kirim", "http://www.host-d.example/kritik/");
		startActivity(in);
	}
	public void click_biodata(View v){

		Intent in = new Intent(getApplicationContext(), Activ_browser.class);
		in.putExtra("alamat_kirim", "http://www.host-d.example/biodata/");
		startActivity(in);
	}
	public void click_konsesi(View v){

		Intent in = new Intent(getApplicationContext(), Activ_browser.class);
		// The path fkt does not follow the method name konsesi; the address, not the name, decides
		// which page opens.
		in.putExtra("alamat_kirim", "http://www.host-d.example/fkt/");
		startActivity(in);
	}
	public void click_quicktrans(View v){

		Intent in = new Intent(getApplicationContext(), Activ_browser.class);
		in.putExtra("alamat_kirim", "http://www.host-d.example/fap/");
		startActivity(in);
	}
}
