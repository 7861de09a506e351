/*
 * Duty-plan screen that fetches schedule PDFs through the system DownloadManager and opens them.
 * onCreate captures URL-encoded credentials from the shared "vidslogin" preferences and builds the
 * base query in dutyplanurl. download_k appends a begin and end date read from two DatePickers and
 * enqueues the file as schedule.pdf in the app's external files directory, which showPdf later
 * opens by the same name. The other handlers view or save a report whose dates are fixed in the
 * string.
 */
package aim.crewlink;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.DatePicker;

import java.io.File;

public class Activ_dutyplan extends Activity  {
	
	private static final String SPF_NAME = "vidslogin";
	private static final String USERNAME = "username";
	private static final String PASSWORD = "password";
	/**
	 * Text forms of the picked dates, filled by download_k and joined into the query.
	 */
	String startDayEdit,startYearEdit,startMonthEdit,endDayEdit,endYearEdit,endMonthEdit;
	/**
	 * Raw DatePicker values, with months zero-based as DatePicker returns them.
	 */
	private int startDay, startYear, startMonth, endDay, endYear, endMonth;
	
	/**
	 * dutyplanurl is the base query with credentials set in onCreate; download_k appends the dates
	 * to it.
	 */
	String dutyplanurl,dutyplanurl1;
	String un,ps;
	File file;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.m_dutyplan);
		
		// Creates a pdf folder at the root of shared external storage; mkdir returns false when
		// the folder already exists and the result is ignored, and the downloads below go
		// elsewhere.
		String dir = Environment.getExternalStorageDirectory().toString();
		File d = new File(dir,"pdf");
		
		d.mkdir();
		
		SharedPreferences spfs = getSharedPreferences(SPF_NAME, MODE_PRIVATE);
		un = Uri.encode(spfs.getString(USERNAME, ""));
		ps = Uri.encode(spfs.getString(PASSWORD, ""));

		dutyplanurl = "http://host-b.example/crewlink/v1.11/dutyplan.php?company=5&username=" + un + "&password=" + ps;
		
	}
	
	public void download_k(View v){
		
		DatePicker dp = (DatePicker)findViewById(R.id.date_Picker);
		this.startYear = dp.getYear();
		this.startMonth = dp.getMonth();
		this.startDay = dp.getDayOfMonth();
		// getMonth is zero-based, hence the +1 before mapping to a three-letter abbreviation:
		// March gives 2, then 3, then "Mar".
		if(startMonth+1 == 1)this.startMonthEdit = "Jan";
		else if(startMonth+1 == 2)this.startMonthEdit = "Feb";
		else if(startMonth+1 == 3)this.startMonthEdit = "Mar";
		else if(startMonth+1 == 4)this.startMonthEdit = "Apr";
		else if(startMonth+1 == 5)this.startMonthEdit = "May";
		else if(startMonth+1 == 6)this.startMonthEdit = "Jun";
		else if(startMonth+1 == 7)this.startMonthEdit = "Jul";
		else if(startMonth+1 == 8)this.startMonthEdit = "Aug";
		else if(startMonth+1 == 9)this.startMonthEdit = "Sep";
		else if(startMonth+1 == 10)this.startMonthEdit = "Oct";
		else if(startMonth+1 == 11)this.startMonthEdit = "Nov";
		else if(startMonth+1 == 12)this.startMonthEdit = "Dec";
		// Pads the day to two digits, so 5 becomes "05" and 14 stays "14".
		if(startDay < 10)this.startDayEdit = ""+"0"+startDay;
		else this.startDayEdit = ""+startDay;
		// Shortens the year by subtracting 2000, so 2017 gives "17"; only years 2010 through 2099
		// give two digits.
		this.startYearEdit = "" + (startYear - 2000);

		DatePicker dp1 = (DatePicker)findViewById(R.id.date_picker1);
		this.endYear = dp1.getYear();
		this.endMonth = dp1.getMonth();
		this.endDay = dp1.getDayOfMonth();
		if(endMonth+1 == 1)this.endMonthEdit = "Jan";
		else if(endMonth+1 == 2)this.endMonthEdit = "Feb";
		else if(endMonth+1 == 3)this.endMonthEdit = "Mar";
		else if(endMonth+1 == 4)this.endMonthEdit = "Apr";
		else if(endMonth+1 == 5)this.endMonthEdit = "May";
		else if(endMonth+1 == 6)this.endMonthEdit = "Jun";
		else if(endMonth+1 == 7)this.endMonthEdit = "Jul";
		else if(endMonth+1 == 8)this.endMonthEdit = "Aug";
		else if(endMonth+1 == 9)this.endMonthEdit = "Sep";
		else if(endMonth+1 == 10)this.endMonthEdit = "Oct";
		else if(endMonth+1 == 11)this.endMonthEdit = "Nov";
		else if(endMonth+1 == 12)this.endMonthEdit = "Dec";
		if(endDay < 10)this.endDayEdit = ""+"0"+endDay;
		else this.endDayEdit = ""+endDay;
		this.endYearEdit = "" + (endYear - 2000);
		
		// Worked example: a start of 5 March 2017 and an end of 31 March 2017 append
		// dataInizio=05Mar17&dataFine=31Mar17 to dutyplanurl.
		String url = dutyplanurl + "&dataInizio=" + startDayEdit + startMonthEdit + startYearEdit + "&dataFine=" + endDayEdit + endMonthEdit + endYearEdit;
		
	    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
	    request.setDescription("download schedule from crewlink");
	    request.setTitle("schedule.pdf");

	    // The media-scanner call and the notification on completion run only on API level 11 and
	    // above.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	        request.allowScanningByMediaScanner();
	        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
	    }
	    // A null type puts the file directly in getExternalFilesDir(null), the same path showPdf
	    // opens.
	    request.setDestinationInExternalFilesDir(getApplicationContext(), null, "schedule.pdf");

	    // get download service and enqueue file
	    DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
	    // enqueue returns at once with a download ID that is not kept, and the transfer continues
	    // in the system download service.
	    manager.enqueue(request);
	}
	
	public void download_dir1(View v){
		// ACTION_VIEW hands the report URL to whichever app handles http links, with its dates
		// fixed in the string.
		Uri uri = Uri.parse("http://host-c.example/crewlink/clApp?crewlinkService=individualDutyPlan&crewlinkOperation=makeReport&crewlinkSourcePage=spCrew&crewlinkUserName=" + un + "&crewlinkPassword=" + ps + "&endDate=19may17&beginDate=19may17");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}
	
	public void download_direct(View v){
		// Requests the same report URL as download_dir1, but saves it as direct.pdf instead of
		// showing it.
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://host-c.example/crewlink/clApp?crewlinkService=individualDutyPlan&crewlinkOperation=makeReport&crewlinkSourcePage=spCrew&crewlinkUserName=" + un + "&crewlinkPassword=" + ps + "&endDate=19may17&beginDate=19may17"));
	    request.setDescription("sample pdf file for testing");
	    request.setTitle("direct.pdf");

	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	        request.allowScanningByMediaScanner();
	        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
	    }
	    request.setDestinationInExternalFilesDir(getApplicationContext(), null, "direct.pdf");

	    // get download service and enqueue file
	    DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
	    manager.enqueue(request);
	}
	
	public void download_dpdf(View v) { 
		  
		   showPdf(); 
		  
		}

		public void showPdf() { 
		   // Points at the file download_k writes; if no download has finished yet, the viewer
		   // receives the path of a file that does not exist.
		   File file = new File(getExternalFilesDir(null), "schedule.pdf"); 
		   Intent intent = new Intent(); 
		   intent.setAction(Intent.ACTION_VIEW); 
		   intent.setDataAndType(Uri.fromFile(file), "application/pdf"); 
		   startActivity(intent); 
		  }
	
	/**
	 * Takes no View, so it cannot serve as a layout onClick handler; it saves a fixed-range plan
	 * from another server as sample.pdf.
	 */
	public void download(){
	    DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://www.host-a.example/crewlink/v1.3.1/dutyplan.php?username=" + un + "&password=" + ps + "&dataInizio=1Jul2015&dataFine=31Aug2015&company=5"));
	    request.setDescription("sample pdf file for testing");
	    request.setTitle("Sample.pdf");

	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	        request.allowScanningByMediaScanner();
	        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
	    }
	    request.setDestinationInExternalFilesDir(getApplicationContext(), null, "sample.pdf");

	    // get download service and enqueue file
	    DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
	    manager.enqueue(request);
    }

}
