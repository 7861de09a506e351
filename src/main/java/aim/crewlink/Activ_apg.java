/*
 * Serves as a menu screen whose public click_ methods take a View, the signature Android uses for
 * layout onClick handlers. Most handlers open Activ_browser with a fixed web address in the
 * alamat_kirim extra, which Activ_browser reads in onCreate and loads. click_unlock shows the
 * hidden menu area when the typed key matches. click_ann, click_welcome and back_utama swap the
 * whole content view, and click_belum only shows a short toast.
 */
package aim.crewlink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

public class Activ_apg extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.menu_apg);
    }

    /**
     * Each browser handler builds an explicit intent from the application context. The extra key
     * must stay alamat_kirim because Activ_browser looks up exactly that name. Any value other
     * than the codes 1 to 4 is loaded there as a URL.
     */
    public void click_webapg (View view) {

        Intent intent_webapg = new Intent(getApplicationContext(), Activ_browser.class);
        intent_webapg.putExtra("alamat_kirim", "http://www.pilotassoc.example/");
        startActivity(intent_webapg);
    }

    public void click_lapkeg (View view) {

        Intent intent_lapkeg = new Intent(getApplicationContext(), Activ_browser.class);
        intent_lapkeg.putExtra("alamat_kirim", "http://www.crewportal.example/laporan-apg/");
        startActivity(intent_lapkeg);
    }

    public void click_lapper (View view) {

        Intent intent_lapper = new Intent(getApplicationContext(), Activ_browser.class);
        intent_lapper.putExtra("alamat_kirim", "http://www.crewportal.example/lapper/");
        startActivity(intent_lapper);
    }

    public void click_unlock (View view) {

        // findViewById searches only the layout set by the latest setContentView. This handler
        // therefore works only while a layout holding scmenu and edit_unlock is shown; after
        // click_ann or click_welcome the lookups target the new layout.
        ScrollView scrollView = (ScrollView) findViewById(R.id.scmenu) ;
        EditText et1 = (EditText) findViewById(R.id.edit_unlock);
        String unlock_key = "0487";
        String st_et1 = et1.getText().toString();

        // The match is exact and case-sensitive via equals, so extra spaces or a partial entry
        // fall to the toast branch.
        if (st_et1.equals(unlock_key)) {
            // menghidupkan visibility mode
            scrollView.setVisibility(View.VISIBLE);
            // Clearing the field after a match keeps the key from staying on screen once the menu
            // is shown.
            et1.setText("");
        } else {
            // menyisipkan notifikasi jika unlock tidak benar
            Context context = getApplicationContext();
            CharSequence text = "UNLOCK KEY SALAH!!!";
            int duration = Toast.LENGTH_LONG;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

        }

    }

    public void click_kritik (View view) {
        Intent intent_kritik = new Intent(getApplicationContext(), Activ_browser.class);
        intent_kritik.putExtra("alamat_kirim", "http://www.crewportal.example/kritik/");
        startActivity(intent_kritik);
    }

    public void click_biodata (View view) {
        Intent intent_biodata = new Intent(getApplicationContext(), Activ_browser.class);
        intent_biodata.putExtra("alamat_kirim", "http://www.crewportal.example/pengurus-apg/");
        startActivity(intent_biodata);
    }

    public void click_lapkeu (View view) {
        Intent intent_lapkeu = new Intent(getApplicationContext(), Activ_browser.class);
        intent_lapkeu.putExtra("alamat_kirim", "http://www.crewportal.example/lap-keuangan-apg/");
        startActivity(intent_lapkeu);
    }

    public void click_transport (View view) {
        Intent intent_transport = new Intent(getApplicationContext(), Activ_browser.class);
        intent_transport.putExtra("alamat_kirim", "http://www.crewportal.example/fap/");
        startActivity(intent_transport);
    }

    public void click_ann (View view) {
        // Replacing the content view drops the current layout's views, so later handlers act on
        // whatever the new layout contains.
        setContentView(R.layout.menu_ann);
    }

    public void click_welcome (View view) {
        setContentView(R.layout.welcome_1);
    }

    /**
     * Loads the same layout as click_ann, so both handlers lead to menu_ann.
     */
    public void back_utama (View view) {
        setContentView(R.layout.menu_ann);
    }

    public void click_chat (View view) {
        Intent intent_chat = new Intent(getApplicationContext(), Activ_browser.class);
        intent_chat.putExtra("alamat_kirim", "http://www.crewportal.example/openchat/");
        startActivity(intent_chat);
    }

    public void click_belum (View view) {
        Context context = getApplicationContext();
        CharSequence text = "Ini hanya sample jadi konten belum ada";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
    }

    public void click_konsesi (View view) {
        Intent intent_web = new Intent(getApplicationContext(), Activ_browser.class);
        intent_web.putExtra("alamat_kirim", "http://www.crewportal.example/fkt/");
        startActivity(intent_web);
    }

    public void click_req (View view) {
        Intent intent_web = new Intent(getApplicationContext(), Activ_browser.class);
        intent_web.putExtra("alamat_kirim", "http://www.crewportal.example/quickrequest/");
        startActivity(intent_web);
    }

    public void click_pinjam (View view) {
        Intent intent_web = new Intent(getApplicationContext(), Activ_browser.class);
        intent_web.putExtra("alamat_kirim", "http://www.crewportal.example/pinjam-cepat/");
        startActivity(intent_web);
    }

}
