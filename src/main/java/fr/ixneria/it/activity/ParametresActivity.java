package fr.ixneria.it.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.ToggleButton;

import fr.ixneria.it.activity.actionbar.ActionBarActivity;

/**
 * The Class ParametresActivity.
 */
public class ParametresActivity extends ActionBarActivity {
	/** Choix du type de menu en mode dynamique. */
	private static final int TYPE_MENU_DYNAMIQUE = 0;

	/** Choix du type de menu en mode classique. */
	private static final int TYPE_MENU_CLASSIQUE = 1;

	/** Choix du type de menu par défaut. */
	private static final int TYPE_MENU_DEFAUT = TYPE_MENU_DYNAMIQUE;

	/** Paramètre sauvegarder numéro sécu par défaut. */
	private static final boolean NUM_SECU_SAUVEGARDER_DEFAUT = Boolean.FALSE;

	/** Preferences de l'application. */
	private SharedPreferences preferences;

	/** Accueil dynamique. */
	private RadioButton dynamique;

	/** Accueil classique. */
	private RadioButton classique;

	/** Sauvegarde du numero de sécu dans le téléphone. */
	private ToggleButton numSecu;

	/** Rejouer didacticiel */
	private ToggleButton rejouerDidacticiel;

	/**
	 * Creation de l'activity à partir du savedInstance.
	 * 
	 * @param savedInstanceState
	 *            Instance qui contient les différentes préférences.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Accès à la vue
		setContentView(R.layout.parametres);
		// Liens vers les vues
		this.dynamique = (RadioButton) findViewById(R.id.dynamique);
		this.classique = (RadioButton) findViewById(R.id.classique);
		this.numSecu = (ToggleButton) findViewById(R.id.numsecu);
		this.rejouerDidacticiel = (ToggleButton) findViewById(R.id.rejouer_aide);

		// Paramètre inclus dans la vue
		this.preferences = getSharedPreferences(getString(R.string.name_preferences),
				Context.MODE_PRIVATE);
		// Donnée sur le UI
		// Type de menu

		final int typeMenu = Integer.parseInt(this.preferences.getString(getResources().getString(
				R.string.param_key_typemenu), String.valueOf(TYPE_MENU_DEFAUT)));
		final boolean sauvegarderNumSecu = this.preferences.getBoolean(getResources().getString(
				R.string.param_key_numsecusave), NUM_SECU_SAUVEGARDER_DEFAUT);

		// Verification du type de menu
		switch (typeMenu) {
			case TYPE_MENU_DYNAMIQUE:
				selectDynamique();
				break;
			case TYPE_MENU_CLASSIQUE:
				selectClassique();
				break;
		}
		// Verification de la sauvegarde du numéro de sécurité sociale
		if (sauvegarderNumSecu) {
			// Writing the read value back also persists the default FALSE on first launch.
			checkNumSecu(Boolean.TRUE);
		} else {
			checkNumSecu(Boolean.FALSE);
		}
	}

	/**
	 * On back pressed.
	 */
	@Override
	public void onBackPressed() {
		// Redirection vers l'activity principale.
		final Intent intent = new Intent(getApplicationContext(), AmeliActivity.class);
		// Back opens the main activity and finishes this one.
		startActivity(intent);
		finish();
	}

	/**
	 * Retour en arrière en cliquant sur le bouton home.
	 * 
	 * @param v
	 *            La vue à laquelle s'applique le clique
	 */
	@Override
	public void onClickButtonLeft(final View v) {
		// Redirection vers l'activity principale.
		final Intent intent = new Intent(getApplicationContext(), AmeliActivity.class);
		startActivity(intent);
	}

	/**
	 * Selection du type de menu dynamique.
	 * 
	 * @param v
	 *            La vue à laquelle s'applique le clique
	 */
	public void selectTypeMenuDynamique(final View v) {
		// Met en place le type de menu dynamique
		selectDynamique();
		// Lance la sauvegarde
		this.preferences.edit().putString(getResources().getString(R.string.param_key_typemenu),
				String.valueOf(TYPE_MENU_DYNAMIQUE)).commit();
	}

	/**
	 * Selection du type de menu classique.
	 * 
	 * @param v
	 *            La vue à laquelle s'applique le clique
	 */
	public void selectTypeMenuClassique(final View v) {
		// Met en place le type de menu classique
		selectClassique();
		// Lance la sauvegarde
		this.preferences.edit().putString(getResources().getString(R.string.param_key_typemenu),
				String.valueOf(TYPE_MENU_CLASSIQUE)).commit();
	}

	/**
	 * Click sur la checkbox de sauvegarde du numéro de sécurité sociale.
	 * 
	 * @param v
	 *            La vue à laquelle s'applique le clique
	 */
	public void setSauvegardeNumSecu(final View v) {
		// Sets the opposite of the current checked state, for a click arriving before the toggle
		// updates itself.
		checkNumSecu(!this.numSecu.isChecked());
	}

	/**
	 * Click sur la checkbox de sauvegarde du numéro de sécurité sociale donc avec changement.
	 * 
	 * @param v
	 *            La vue à laquelle s'applique le clique
	 */
	public void setSauvegardeNumSecuCheck(final View v) {
		// Takes the toggle's state as is, for a click arriving after the toggle has already
		// changed.
		checkNumSecu(this.numSecu.isChecked());
	}

	/**
	 * Clic sur la checkbox de rejouer l'aide.
	 * 
	 * @param v
	 *            La vue à laquelle s'applique le clique
	 */
	public void setRejouerAide(final View v) {
		this.checkRejouerAide(this.rejouerDidacticiel.isChecked());
	}

	/**
	 * Permet la selection du menu de type dynamique.
	 */
	public void selectDynamique() {
		this.dynamique.setChecked(Boolean.TRUE);
		this.classique.setChecked(Boolean.FALSE);
	}

	/**
	 * Permet la selection du menu de type classique.
	 */
	public void selectClassique() {
		this.classique.setChecked(Boolean.TRUE);
		this.dynamique.setChecked(Boolean.FALSE);
	}

	/**
	 * Gere de la sauvegarde du numero de sécurité sociale.
	 * 
	 * @param checked
	 *            Valeur de sauvegarde du numéro de sécurité sociale
	 */
	public void checkNumSecu(final boolean checked) {
		this.numSecu.setChecked(checked);
		// Each change is written synchronously with commit().
		this.preferences.edit().putBoolean(getResources().getString(R.string.param_key_numsecusave),
				checked).commit();
	}

	/**
	 * Gere si l'utilisateur doit rejouer l'aide.
	 * 
	 * @param checked
	 *            Rejoue l'aide
	 */
	public void checkRejouerAide(final boolean checked) {
		this.rejouerDidacticiel.setChecked(checked);
		this.preferences.edit().putBoolean(getResources().getString(R.string.param_key_rejoueraide),
				checked).commit();
	}
}
