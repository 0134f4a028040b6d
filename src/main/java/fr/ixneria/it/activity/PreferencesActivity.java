package fr.ixneria.it.activity;

import android.content.Intent;
import android.os.Bundle;

import fr.ixneria.it.activity.actionbar.ActionBarPreferenceActivity;

/**
 * <b>Description :</b><br>
 * Activity par défaut de la gestion des préférences.
 * 
 */
public class PreferencesActivity extends ActionBarPreferenceActivity {

	/**
	 * Creation de l'activity à partir du savedInstance.
	 * 
	 * @param savedInstanceState
	 *            Instance qui contient les différentes préférences.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preferences_with_actionbar);
		// Preferences are loaded after the layout with the action bar is set.
		addPreferencesFromResource(R.xml.preferences);

		setActionBarTitle(R.string.param_titre);
	}

	/**
	 * Retour en arrière sur l'action du bouton retour de la barre du système.
	 */
	@Override
	public void onBackPressed() {
		// Redirection vers l'activity principale.
		final Intent intent = new Intent(getApplicationContext(), AmeliActivity.class);
		// Starts the main activity instead of returning to the previous screen.
		startActivity(intent);
		finish();
	}
}
