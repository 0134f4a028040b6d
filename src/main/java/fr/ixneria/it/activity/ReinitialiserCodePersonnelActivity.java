/*
 * Lets the user choose a new numeric personal code and sends the change to the web service.
 * valider runs isValide, which reads both fields and stops at the first failing rule with an error
 * dialog. Only a code that passes every rule is packed, together with the old code taken from the
 * launching intent, into a change request. The answer arrives on webHandler, which hides the
 * blocking layout and shows a confirmation or error dialog chosen by message code. Several checks
 * also read the identity data held in LoginActivity.etatCivilTO.
 */
package fr.ixneria.it.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import fr.ixneria.it.TO.DemandeModificationElementTO;
import fr.ixneria.it.TO.DemandeModificationTO;
import fr.ixneria.it.activity.actionbar.ActionBarActivity;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.metier.UtilsMetier;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReinitialiserCodePersonnelActivity extends ActionBarActivity {

	private RelativeLayout block_layout;
	private String codeString;
	private String codeConfirmationString;
	/**
	 * Current code passed in by the launching activity under the extra "ancienCode"; it is sent as
	 * the old code and used to refuse reusing it.
	 */
	private String ancienCodeString;
	private EditText codePersonnel;
	private EditText codePersonnelConfirmation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reinitialiser_password);
		block_layout = (RelativeLayout) findViewById(R.id.block_layout);
		codePersonnel = (EditText) findViewById(R.id.reinit_mdp_code);
		// Both fields get a numeric keyboard and masked characters.
		codePersonnel.setInputType(InputType.TYPE_CLASS_NUMBER);
		codePersonnel.setTransformationMethod(PasswordTransformationMethod.getInstance());
		codePersonnelConfirmation = (EditText) findViewById(R.id.reinit_mdp_code_confirmation);
		codePersonnelConfirmation.setInputType(InputType.TYPE_CLASS_NUMBER);
		codePersonnelConfirmation.setTransformationMethod(PasswordTransformationMethod.getInstance());
		ancienCodeString = getIntent().getStringExtra("ancienCode");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	// Validation du formulaire
	public boolean isValide() {
		boolean valide = false;
		codeString = codePersonnel.getText().toString();
		codeConfirmationString = codePersonnelConfirmation.getText().toString();
		// Rules run in order, and the first failure shows its dialog and leaves valide false. The
		// digits-only check runs first, so every later rule sees 8 to 13 digits. For example,
		// "12345678" passes it and then fails isSuiteChiffre.
		if (codeString != null && codeString.length() != 0) {
			if (!isChiffreOnly(codeString)) {
				UtilsMetier.afficheAlertDialogOK(ReinitialiserCodePersonnelActivity.this, getString(R.string.titre_alert_erreur),
						getString(R.string.form_code_chiffre_exclusivement), null);
			} else if (!codeString.equals(codeConfirmationString)) {
				UtilsMetier.afficheAlertDialogOK(ReinitialiserCodePersonnelActivity.this, getString(R.string.titre_alert_erreur),
						getString(R.string.form_code_nouveau_identique_confirmation), null);
			} else if (LoginActivity.etatCivilTO.getNumSecuriteSociale().equals(codeString)) {
				UtilsMetier.afficheAlertDialogOK(ReinitialiserCodePersonnelActivity.this, getString(R.string.titre_alert_erreur),
						getString(R.string.form_code_nouveau_obligatoire), null);
			} else if (ancienCodeString.equals(codeString)) {
				UtilsMetier.afficheAlertDialogOK(ReinitialiserCodePersonnelActivity.this, getString(R.string.titre_alert_erreur),
						getString(R.string.form_code_ancien_identique_nouveau), null);
			} else if (isSuiteChiffre(codeString)) {
				UtilsMetier.afficheAlertDialogOK(ReinitialiserCodePersonnelActivity.this, getString(R.string.titre_alert_erreur),
						getString(R.string.form_code_nouveau_suite_chiffre), null);
			} else if (isRepetition(codeString)) {
				UtilsMetier.afficheAlertDialogOK(ReinitialiserCodePersonnelActivity.this, getString(R.string.titre_alert_erreur),
						getString(R.string.form_code_nouveau_repetition_chiffre), null);
			} else if (isDateNaissance(codeString)) {
				UtilsMetier.afficheAlertDialogOK(ReinitialiserCodePersonnelActivity.this, getString(R.string.titre_alert_erreur),
						getString(R.string.form_code_nouveau_date_naissance), null);
			} else {
				valide = true;
			}
		} else {
			// Reached when the first field is empty; the confirmation field is not looked at on
			// this path.
			UtilsMetier.afficheAlertDialogOK(ReinitialiserCodePersonnelActivity.this, getString(R.string.titre_alert_erreur),
					getString(R.string.form_code_actuel_obligatoire), null);
		}
		return valide;
	}

	public boolean isDateNaissance(String code) {
		// Builds a second form of the stored birth date from characters 6-8, then 4-6, then 0-4,
		// so "19800512" also yields "12051980". The code is refused if it equals either form. The
		// stored value needs at least eight characters or substring throws.
		String dateNaissanceUtilisateurDesordre = new String(LoginActivity.etatCivilTO.getDateNaissance().getDateNaissance());
		String dateNaissanceUtilisateurOrdre = new String(dateNaissanceUtilisateurDesordre.substring(6, 8)
				+ dateNaissanceUtilisateurDesordre.substring(4, 6) + dateNaissanceUtilisateurDesordre.substring(0, 4));
		return (dateNaissanceUtilisateurDesordre.equals(code) || dateNaissanceUtilisateurOrdre.equals(code));
	}

	public boolean isSuiteChiffre(String nouveauCode) {
		// Refused if the digits climb or fall by one all the way through.
		return (isSuiteChiffresCroissants(nouveauCode) || isSuiteChiffresDecroissants(nouveauCode));
	}

	public boolean isSuiteChiffresCroissants(String num) {
		boolean result = true;
		// Each character must be exactly one more than the one before, compared as char codes:
		// "23456789" gives true, while "12345679" stops at the last pair. An empty or
		// one-character string returns true because the loop never runs.
		for (int i = 1; i < num.length(); i++) {
			char previousChar = (char) (num.charAt(i - 1) * 1);
			char currentChar = (char) (num.charAt(i) * 1);
			if (previousChar != (currentChar - 1)) {
				result = false;
				break;
			}
		}
		return result;
	}

	public boolean isSuiteChiffresDecroissants(String num) {
		boolean result = true;
		for (int i = 1; i < num.length(); i++) {
			char previousChar = (char) (num.charAt(i - 1) * 1);
			char currentChar = (char) (num.charAt(i) * 1);
			// Mirror of the ascending check, with each digit one less than the previous, so
			// "87654321" gives true.
			if (previousChar != (currentChar + 1)) {
				result = false;
				break;
			}
		}
		return result;
	}

	public boolean isRepetition(String code) {
		boolean result = true;
		for (int i = 1; i < code.length(); i++) {
			// True only when every character equals its predecessor, as in "00000000".
			if (code.charAt(i - 1) != code.charAt(i)) {
				result = false;
				break;
			}
		}
		return result;
	}

	public boolean isChiffreOnly(String code) {
		// The whole string must be 8 to 13 ASCII digits; toUpperCase leaves digits unchanged.
		Pattern p = Pattern.compile("^[0-9]{8,13}$");
		Matcher m = p.matcher(code.toUpperCase());
		return m.matches();
	}

	public void valider(View v) {
		if (isValide()) {
			block_layout.setOnClickListener(null);
			DemandeModificationElementTO elementAncien = new DemandeModificationElementTO();
			elementAncien.setType(getString(R.string.type_mot_de_passe_ancien));
			elementAncien.setValeur(ancienCodeString);
			DemandeModificationElementTO elementNouveau = new DemandeModificationElementTO();
			elementNouveau.setType(getString(R.string.type_mot_de_passe_nouveau));
			elementNouveau.setValeur(codeString);
			DemandeModificationElementTO elementSimulation = new DemandeModificationElementTO();
			elementSimulation.setType(getString(R.string.type_mot_de_passe_simulation));
			elementSimulation.setValeur("false");
			// The request carries three elements in this order: old code, new code, and a
			// simulation flag set to "false".
			DemandeModificationElementTO[] table = { elementAncien, elementNouveau, elementSimulation };
			DemandeModificationTO demandeModification = new DemandeModificationTO();
			demandeModification.setType(getString(R.string.enum_mot_de_passe_long));
			demandeModification.setElements(table);
			// webHandler is passed so the service can report back through it; see handleMessage
			// for how each code is shown.
			ServiceCnam.modificationInformations(true, demandeModification, this, webHandler);
		}
	}

	/**
	 * Aide sur le Code
	 * 
	 * @param v
	 */
	public void helpCode(View v) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(getResources().getString(R.string.form_code_popup_help_titre));
		dialog.setMessage(getResources().getString(R.string.form_code_popup_help_message));
		dialog.setNeutralButton(getResources().getString(R.string.fermer), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		dialog.show();
	}

	/**
	 * retour
	 * 
	 * @param v
	 */
	public void retour(View v) {
		// Goes back to LoginActivity and finishes this screen so it does not stay on the back
		// stack.
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
		finish();
	}

	private Handler webHandler = new Handler() {

		@Override
		public void handleMessage(Message m) {
			// Hidden before the switch, so it also disappears when m.what matches no case and no
			// dialog is shown.
			block_layout.setVisibility(View.GONE);
			// Traitement du retour WS
			switch (m.what) {
				case 22:
					// Success depends on the code stored in the shared LoginActivity.codeLibelleTO
					// being "OK"; only this dialog passes AmeliActivity.class instead of null.
					if (new String("OK").equals(LoginActivity.codeLibelleTO.getCode())) {
						UtilsMetier.afficheAlertDialogOK(ReinitialiserCodePersonnelActivity.this, getString(R.string.titre_alert_confirmation),
								getString(R.string.form_code_toast_ok), AmeliActivity.class);
					} else {
						UtilsMetier.afficheAlertDialogOK(ReinitialiserCodePersonnelActivity.this, getString(R.string.titre_alert_erreur),
								getString(R.string.form_code_erreur_modification), null);
					}
					break;
				case 100:
					UtilsMetier.afficheAlertDialogOK(ReinitialiserCodePersonnelActivity.this, getString(R.string.titre_alert_erreur),
							getString(R.string.form_code_erreur_client), null);
					break;
				// Cases 110 and 120 show the same unavailable-service message.
				case 110:
					UtilsMetier.afficheAlertDialogOK(ReinitialiserCodePersonnelActivity.this, getString(R.string.titre_alert_erreur),
							getString(R.string.service_indisponible), null);
					break;
				case 120:
					UtilsMetier.afficheAlertDialogOK(ReinitialiserCodePersonnelActivity.this, getString(R.string.titre_alert_erreur),
							getString(R.string.service_indisponible), null);
					break;
				case 130:
					UtilsMetier.afficheAlertDialogOK(ReinitialiserCodePersonnelActivity.this, getString(R.string.titre_alert_erreur),
							getString(R.string.bouquet_service_indisponible), null);
					break;
			}
		}
	};

}
