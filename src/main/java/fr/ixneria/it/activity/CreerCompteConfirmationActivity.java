/*
 * Shows the account-creation confirmation layout; the back key and the finish button both return
 * to LoginActivity in the same way.
 */
package fr.ixneria.it.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import fr.ixneria.it.activity.actionbar.ActionBarActivity;

public class CreerCompteConfirmationActivity extends ActionBarActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.creer_compte_confirmation);
	}
	
	@Override
	public void onBackPressed() {
		
		// FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing LoginActivity in the
		// task; noSplashScreen is passed as true, and finish closes this screen as well.
		Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
		intent.putExtra("noSplashScreen", Boolean.TRUE);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
	
	public void clickBtnTerminer(View v){
		Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
		intent.putExtra("noSplashScreen", Boolean.TRUE);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
	
}
