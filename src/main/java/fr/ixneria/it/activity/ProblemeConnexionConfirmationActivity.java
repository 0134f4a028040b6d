/*
 * Shows a confirmation screen with HTML-formatted info text and switches to alternate texts when
 * the intent flag fromEtape2Bis is set. The back key and the finish button both return to
 * LoginActivity the same way.
 */
package fr.ixneria.it.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import fr.ixneria.it.activity.actionbar.ActionBarActivity;

public class ProblemeConnexionConfirmationActivity extends ActionBarActivity {

	/**
	 * Read once from the intent extras in onCreate; it defaults to false when the key is absent.
	 */
	private boolean fromEtape2Bis;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.probleme_connexion_confirmation);
		
		// Récupération des paramètres
		fromEtape2Bis = getIntent().getExtras().getBoolean("fromEtape2Bis", Boolean.FALSE);
		
	    final TextView info = (TextView) findViewById(R.id.info);
	    info.setText(Html.fromHtml(getString(R.string.pb_connexion_confirmation_info)));
	    
	    final TextView info2 = (TextView) findViewById(R.id.info2);
	    info2.setText("");
		
	    // When set, both info texts and the follow-up text use the etape3bis strings. Otherwise
	    // info2 stays empty.
	    if (fromEtape2Bis) {
    		info.setText(Html.fromHtml(getString(R.string.pb_connexion_confirmation_etape3bis_info)));
    		info2.setText(Html.fromHtml(getString(R.string.pb_connexion_confirmation_etape3bis_info2)));
    		final TextView infoSuite = (TextView) findViewById(R.id.infoSuite);
    		infoSuite.setText(this.getText(R.string.pb_connexion_confirmation_etape3bis_info_suite));
	    }
	}
	
	@Override
	 public void onBackPressed() {
		final Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
		intent.putExtra("noSplashScreen", Boolean.TRUE);
		// CLEAR_TOP closes any activities above an existing LoginActivity instance. The
		// noSplashScreen extra is passed along to LoginActivity.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	
	/**
	 * Same navigation as the back key, but triggered from a view click.
	 */
	public void clickBtnTerminer(final View v){
		final Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
		intent.putExtra("noSplashScreen", Boolean.TRUE);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
}
