/*
 * Shows the finaliser_compte_refuser layout; retour reopens LoginActivity with noSplashScreen set
 * to true, clears the activities above it, and closes this screen.
 */
package fr.ixneria.it.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class FinalisationCompteRefuserActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.finaliser_compte_refuser);
	}
	
	public void retour(View v){
		Intent intent = new Intent(this, LoginActivity.class);
		intent.putExtra("noSplashScreen", Boolean.TRUE);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
}
