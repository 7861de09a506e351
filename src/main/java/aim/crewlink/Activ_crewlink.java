/*
 * Main crewlink menu, where each public method taking a View is a button handler that opens
 * another screen. onCreate reads the saved username and password from the "vidslogin" preferences
 * once and keeps URL-encoded copies in un and ps. The notification, download and show-crew
 * handlers splice those copies into query strings passed to Activ_browser. Several handlers first
 * re-read preferences and compare the stored IKAGI value with a number derived from the username;
 * they open their screen only on a match and otherwise show a centered short toast. The remaining
 * handlers start activities by action string or give Activ_browser1 a one-letter kode_kirim code.
 */
package aim.crewlink;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

public class Activ_crewlink extends Activity {
	/**
	 * Activ_dutyplan and Activ_fata use the same preference file name and key strings, so a change
	 * here alone would make the screens read different stores.
	 */
	private static final String SPF_NAME = "vidslogin";
	private static final String USERNAME = "username";
	private static final String PASSWORD = "password";
	/**
	 * Key of the IKAGI value checked by the gated handlers; this class only reads it and never
	 * writes it.
	 */
	private static final String IKAGI= "ikagi";	
	/**
	 * kata holds the first character of the stored username and jumlah its length; onCreate fills
	 * both.
	 */
	char kata; 
	int jumlah; 
	/**
	 * URL-encoded username and password, set once in onCreate; later changes to the preferences
	 * are not seen until the activity is created again.
	 */
	String un, ps;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.menu_crewlink);
		
		SharedPreferences spfs = getSharedPreferences(SPF_NAME, MODE_PRIVATE);
		// Requires a saved username, because charAt(0) on the empty default throws
		// StringIndexOutOfBoundsException before the menu can be used.
		kata = spfs.getString(USERNAME, "").charAt(0); 
		jumlah = spfs.getString(USERNAME, "").length(); 
		// Uri.encode escapes reserved characters, so a password like a&b becomes a%26b and stays a
		// single value in the query strings built below.
		un = Uri.encode(spfs.getString(USERNAME, ""));
		ps = Uri.encode(spfs.getString(PASSWORD, ""));
		
	}
	public void click_showcrew(View v){
		// Implicit intent: Android starts whichever activity declares this action string in an
		// intent filter, and with no match startActivity throws ActivityNotFoundException.
		Intent in = new Intent("aim.crewlink.Activ_showcrew");
		startActivity(in);		
	}
	public void click_dutyplan(View v){
		Intent in = new Intent("aim.crewlink.Activ_dutyplan");
		startActivity(in);		
	}
	public void click_checkin(View v){
		Intent in = new Intent("aim.crewlink.Activ_checkin");
		startActivity(in);		
	}
	public void click_message(View v){
		// click_message, click_fata, click_cons, click_slip and click_oj send Activ_browser1 the
		// codes a, c, g, d and e respectively.
		Intent in = new Intent(getApplicationContext(), Activ_browser1.class);
		in.putExtra("kode_kirim", "a");
		startActivity(in);
	}
	public void click_fata(View v){
		
		// the stored IKAGI ID is valid when it equals the username plus 878787
		SharedPreferences spfs = getSharedPreferences(SPF_NAME, MODE_PRIVATE);
		String user = spfs.getString(USERNAME, "");
		String  ikag = spfs.getString(IKAGI, "");	
		// parseInt requires the username to be a decimal number within int range, else it throws
		// NumberFormatException; for usernames above 2146604860 the sum wraps to a negative value.
		int baseikagi = Integer.parseInt(user) + 878787;
		// System.out output appears in logcat on Android.
		System.out.println("HASIL BASE :"+baseikagi);
		System.out.println("HASIL ikagi :"+ikag);
		// Compares strings, so a stored value with leading zeros or spaces does not match even
		// when it is numerically equal.
		if(Integer.toString(baseikagi).equals(ikag)){
			Intent in = new Intent(getApplicationContext(), Activ_browser1.class);
			in.putExtra("kode_kirim", "c");
			startActivity(in);
			}
		else{
			Toast toast = Toast.makeText(getApplicationContext(), "No ID IKAGI anda salah ,check user setting atau hubungi admin ikagi trmksh.",
					Toast.LENGTH_SHORT);

			// Gravity.CENTER with zero offsets puts the toast in the middle of the screen instead
			// of its default bottom position.
			toast.setGravity(Gravity.CENTER, 0, 0);

			toast.show();
		}
	
	}
	public void click_cons(View v){
		
		SharedPreferences spfs = getSharedPreferences(SPF_NAME, MODE_PRIVATE);
		String user = spfs.getString(USERNAME, "");
		String  ikag = spfs.getString(IKAGI, "");	
		// Worked example of the gate: username "12345" gives 12345 + 878787 = 891132, so only a
		// stored IKAGI of "891132" opens this screen.
		int baseikagi = Integer.parseInt(user) + 878787;
		System.out.println("HASIL BASE :"+baseikagi);
		System.out.println("HASIL ikagi :"+ikag);
		if(Integer.toString(baseikagi).equals(ikag)){
			
			Intent in = new Intent(getApplicationContext(), Activ_browser1.class);
			in.putExtra("kode_kirim", "g");
			startActivity(in);
			}
		else{
			Toast toast = Toast.makeText(getApplicationContext(), "No ID IKAGI anda salah ,check user setting atau hubungi admin ikagi trmksh.",
					Toast.LENGTH_SHORT);

			toast.setGravity(Gravity.CENTER, 0, 0);

			toast.show();
		}
	
	}
	public void click_slip(View v){
		
		SharedPreferences spfs = getSharedPreferences(SPF_NAME, MODE_PRIVATE);
		String user = spfs.getString(USERNAME, "");
		String  ikag = spfs.getString(IKAGI, "");	
		// The same gate is copied into click_slip, click_foto, click_paxfore, click_safety,
		// click_ebrief, click_service and click_general, so a change to the rule must be made in
		// every copy.
		int baseikagi = Integer.parseInt(user) + 878787;
		System.out.println("HASIL BASE :"+baseikagi);
		System.out.println("HASIL ikagi :"+ikag);
		if(Integer.toString(baseikagi).equals(ikag)){
			
			Intent in = new Intent(getApplicationContext(), Activ_browser1.class);
			in.putExtra("kode_kirim", "d");
			startActivity(in);
			}
		else{
			Toast toast = Toast.makeText(getApplicationContext(), "No ID IKAGI anda salah ,check user setting atau hubungi admin ikagi trmksh.",
					Toast.LENGTH_SHORT);

			toast.setGravity(Gravity.CENTER, 0, 0);

			toast.show();
		}
	
	}
	/**
	 * Opens Activ_browser1 with code e without the IKAGI gate, unlike the slip and cons handlers.
	 */
	public void click_oj(View v){
		
		Intent in = new Intent(getApplicationContext(), Activ_browser1.class);
		in.putExtra("kode_kirim", "e");
		startActivity(in);	
	
	}
	public void click_checkout(View v){
		Intent in = new Intent("aim.crewlink.Activ_checkout");
		startActivity(in);		
	}
	public void click_foto(View v){
		
		SharedPreferences spfs = getSharedPreferences(SPF_NAME, MODE_PRIVATE);
		String user = spfs.getString(USERNAME, "");
		String  ikag = spfs.getString(IKAGI, "");	
		int baseikagi = Integer.parseInt(user) + 878787;
		System.out.println("HASIL BASE :"+baseikagi);
		System.out.println("HASIL ikagi :"+ikag);
		if(Integer.toString(baseikagi).equals(ikag)){
			// On a match this handler starts an activity by action string rather than a browser
			// screen.
			Intent in = new Intent("aim.crewlink.Activ_fata");
			startActivity(in);		
			}
		else{
			Toast toast = Toast.makeText(getApplicationContext(), "No ID IKAGI anda salah ,check user setting atau hubungi admin ikagi trmksh.",
					Toast.LENGTH_SHORT);

			toast.setGravity(Gravity.CENTER, 0, 0);

			toast.show();
		}
		
	}
	public void click_notif(View v){
		Intent in = new Intent(getApplicationContext(), Activ_browser.class);
		// The query fixes company=5 and takes its credentials from the un and ps fields captured
		// in onCreate; the full address goes to Activ_browser under alamat_kirim.
		in.putExtra("alamat_kirim", "http://www.host-a.example/crewlink/v1.3.1/checknotification.php?company=5&username=" + un + "&password=" + ps);
		startActivity(in);		
	}
	public void click_notifdown(View v){
		Intent in = new Intent(getApplicationContext(), Activ_browser.class);
		in.putExtra("alamat_kirim", "http://www.host-a.example/crewlink/v1.3.1/download_new_notification.php?company=5&username=" + un + "&password=" + ps);
		startActivity(in);		
	}
	public void click_down(View v){
		Intent in = new Intent(getApplicationContext(), Activ_browser.class);
		// The date range is fixed in this string, unlike Activ_dutyplan.download_k, which builds
		// it from date pickers.
		in.putExtra("alamat_kirim", "http://www.host-a.example/crewlink/v1.3.1/dutyplan.php?company=5&username=" + un + "&password=" + ps + "&dataInizio=1apr2016&dataFine=30apr2016");
		startActivity(in);		
	}
	public void click_showc(View v){
		Intent in = new Intent(getApplicationContext(), Activ_browser.class);
		in.putExtra("alamat_kirim", "http://www.host-a.example/crewlink/v1.3.1/showcrew.php?username=" + un + "&password=" + ps + "&dataInizio=14apr2016&company=5");
		startActivity(in);		
	}
	public void click_paxfore(View v){
		
		SharedPreferences spfs = getSharedPreferences(SPF_NAME, MODE_PRIVATE);
		String user = spfs.getString(USERNAME, "");
		String  ikag = spfs.getString(IKAGI, "");	
		int baseikagi = Integer.parseInt(user) + 878787;
		System.out.println("HASIL BASE :"+baseikagi);
		System.out.println("HASIL ikagi :"+ikag);
		if(Integer.toString(baseikagi).equals(ikag)){
			
			Intent in = new Intent(getApplicationContext(), Activ_browser.class);
			// This address is passed without un or ps; only the IKAGI gate decides whether it
			// opens.
			in.putExtra("alamat_kirim", "http://www.host-d.example/guest/");
			startActivity(in);		
			}
		else{
			Toast toast = Toast.makeText(getApplicationContext(), "No ID IKAGI anda salah ,check user setting atau hubungi admin ikagi trmksh.",
					Toast.LENGTH_SHORT);

			toast.setGravity(Gravity.CENTER, 0, 0);

			toast.show();
		}
			
	}
	public void click_safety(View v){
		SharedPreferences spfs = getSharedPreferences(SPF_NAME, MODE_PRIVATE);
		String user = spfs.getString(USERNAME, "");
		String  ikag = spfs.getString(IKAGI, "");	
		int baseikagi = Integer.parseInt(user) + 878787;
		System.out.println("HASIL BASE :"+baseikagi);
		System.out.println("HASIL ikagi :"+ikag);
		if(Integer.toString(baseikagi).equals(ikag)){
			
			Intent in = new Intent(getApplicationContext(), Activ_browser.class);
			// Instead of an address, the safety, service, general and ebrief handlers pass "1",
			// "2", "3" and "4" under alamat_kirim, the same extra key that carries full addresses
			// elsewhere.
			in.putExtra("alamat_kirim","1");
			startActivity(in);		
			}
		else{
			Toast toast = Toast.makeText(getApplicationContext(), "No ID IKAGI anda salah ,check user setting atau hubungi admin ikagi trmksh.",
					Toast.LENGTH_SHORT);

			toast.setGravity(Gravity.CENTER, 0, 0);

			toast.show();
		}
	}
	public void click_ebrief(View v){
		SharedPreferences spfs = getSharedPreferences(SPF_NAME, MODE_PRIVATE);
		String user = spfs.getString(USERNAME, "");
		String  ikag = spfs.getString(IKAGI, "");	
		int baseikagi = Integer.parseInt(user) + 878787;
		System.out.println("HASIL BASE :"+baseikagi);
		System.out.println("HASIL ikagi :"+ikag);
		if(Integer.toString(baseikagi).equals(ikag)){
			
			Intent in = new Intent(getApplicationContext(), Activ_browser.class);
			in.putExtra("alamat_kirim","4");
			startActivity(in);		
			}
		else{
			Toast toast = Toast.makeText(getApplicationContext(), "No ID IKAGI anda salah ,check user setting atau hubungi admin ikagi trmksh.",
					Toast.LENGTH_SHORT);

			toast.setGravity(Gravity.CENTER, 0, 0);

			toast.show();
		}
	}
	public void click_service(View v){
		SharedPreferences spfs = getSharedPreferences(SPF_NAME, MODE_PRIVATE);
		String user = spfs.getString(USERNAME, "");
		String  ikag = spfs.getString(IKAGI, "");	
		int baseikagi = Integer.parseInt(user) + 878787;
		System.out.println("HASIL BASE :"+baseikagi);
		System.out.println("HASIL ikagi :"+ikag);
		if(Integer.toString(baseikagi).equals(ikag)){
			
			Intent in = new Intent(getApplicationContext(), Activ_browser.class);
			in.putExtra("alamat_kirim","2");
			startActivity(in);		
			}
		else{
			Toast toast = Toast.makeText(getApplicationContext(), "No ID IKAGI anda salah ,check user setting atau hubungi admin ikagi trmksh.",
					Toast.LENGTH_SHORT);

			toast.setGravity(Gravity.CENTER, 0, 0);

			toast.show();
		}
	}
	public void click_general(View v){
		SharedPreferences spfs = getSharedPreferences(SPF_NAME, MODE_PRIVATE);
		String user = spfs.getString(USERNAME, "");
		String  ikag = spfs.getString(IKAGI, "");	
		int baseikagi = Integer.parseInt(user) + 878787;
		System.out.println("HASIL BASE :"+baseikagi);
		System.out.println("HASIL ikagi :"+ikag);
		if(Integer.toString(baseikagi).equals(ikag)){
			
			Intent in = new Intent(getApplicationContext(), Activ_browser.class);
			in.putExtra("alamat_kirim","3");
			startActivity(in);		
			}
		else{
			Toast toast = Toast.makeText(getApplicationContext(), "No ID IKAGI anda salah ,check user setting atau hubungi admin ikagi trmksh.",
					Toast.LENGTH_SHORT);

			toast.setGravity(Gravity.CENTER, 0, 0);

			toast.show();
		}
	}


}
