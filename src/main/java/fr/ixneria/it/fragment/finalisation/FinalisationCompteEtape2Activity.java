package fr.ixneria.it.fragment.finalisation;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import fr.ixneria.it.activity.FinaliserCompteViewPagerIndicatorActivity;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.metier.UtilsMetier;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("DefaultLocale")
public class FinalisationCompteEtape2Activity extends Fragment {

	/** Layout inflater */
	LayoutInflater _inflater;

	public EditText monCode;
	public EditText monCodeConfirmation;
	public Button btnContinuer;
	public Button btnRetour;

	public ImageButton btnAide;

	private RelativeLayout relativeLayout;

	private FinaliserCompteViewPagerIndicatorActivity finaliserCompteViewPagerIndicatorActivity;
	private Context context;

	/*
	 * (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		_inflater = inflater;
		this.finaliserCompteViewPagerIndicatorActivity = (FinaliserCompteViewPagerIndicatorActivity) getActivity();
		this.context = inflater.getContext();
		this.relativeLayout = (RelativeLayout) inflater.inflate(R.layout.finaliser_compte_e2, container, false);

		this.monCode = (EditText) relativeLayout.findViewById(R.id.finaliser_compte_e2_code);
		// A numeric keyboard plus masking keeps the digits hidden while they are typed.
		this.monCode.setInputType(InputType.TYPE_CLASS_NUMBER);
		this.monCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
		this.monCodeConfirmation = (EditText) relativeLayout.findViewById(R.id.finaliser_compte_e2_code_confirmation);
		this.monCodeConfirmation.setInputType(InputType.TYPE_CLASS_NUMBER);
		this.monCodeConfirmation.setTransformationMethod(PasswordTransformationMethod.getInstance());

		this.btnAide = (ImageButton) relativeLayout.findViewById(R.id.finaliser_compte_e2_btn_aide);

		this.btnContinuer = (Button) relativeLayout.findViewById(R.id.finaliser_compte_e2_btn_valider);
		this.btnContinuer.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				if (isValide()) {
					// Only the first field is sent, because isValide has already required the
					// confirmation to be identical.
					finaliserCompteViewPagerIndicatorActivity.setMotDePasseLong(monCode.getText().toString());
					finaliserCompteViewPagerIndicatorActivity.goNextEtape();
				}
			}
		});

		this.btnRetour = (Button) relativeLayout.findViewById(R.id.finaliser_compte_e2_btn_retour);
		btnRetour.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// reset du bouton action du fragment precedent
				FinalisationCompteEtape1Activity.btnOuiNon.switchButtonOnClick(2);
				FinalisationCompteEtape1Activity.btnContinuer.setBackgroundResource(R.drawable.bt_vide);

				finaliserCompteViewPagerIndicatorActivity.goPreviousEtape();
			}
		});
		// gestion du bouton d'aide utilisant une popup avec le detail des informations
		initBoutonAide();

		// Both fields are emptied every time the view is rebuilt, so a code entered earlier is not
		// shown again.
		clearForm();

		return relativeLayout;
	}

	public boolean isValide() {

		boolean valide = false;
		String code = this.monCode.getText().toString();
		String codeConfirmation = this.monCodeConfirmation.getText().toString();

		// Both fields empty and only one field empty show different messages. Checks run in order
		// and only the first failing rule is reported, so moving a branch changes which message
		// the user sees.
		if ((code == null || code.length() <= 0) && (codeConfirmation == null || codeConfirmation.length() <= 0)) {
			String texteErreur = context.getString(R.string.form_code_actuel_obligatoire);
			UtilsMetier.afficheAlertDialogOK(finaliserCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), texteErreur, null);
		}
		else if ((code == null || code.length() <= 0) || codeConfirmation == null || codeConfirmation.length() <= 0) {
			String texteErreur = context.getString(R.string.form_code_incomplet);
			UtilsMetier.afficheAlertDialogOK(finaliserCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), texteErreur, null);
		}
		// Le nouveau code et sa confirmation ne sont pas identiques
		else if (!code.equals(codeConfirmation)) {
			String texteErreur = context.getString(R.string.form_code_nouveau_identique_confirmation);
			UtilsMetier.afficheAlertDialogOK(finaliserCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), texteErreur, null);
		}
		// Vérifier le nombre de chiffre conforme
		else if (code.length() < 7) {
			String texteErreur = context.getString(R.string.form_code_taille);
			UtilsMetier.afficheAlertDialogOK(finaliserCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), texteErreur, null);
		}
		// Vérifier que le mot de passe ne contient que des chiffres
		else if (!isChiffreOnly(code)) {
			String texteErreur = context.getString(R.string.form_code_chiffre_exclusivement);
			UtilsMetier.afficheAlertDialogOK(finaliserCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), texteErreur, null);
		}
		// Vérifier si ce n'est pas une suite de code (croissante ou décroissante)
		else if (isSuiteChiffre(code)) {
			String texteErreur = context.getString(R.string.form_code_nouveau_suite_chiffre);
			UtilsMetier.afficheAlertDialogOK(finaliserCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), texteErreur, null);
		}
		// Vérifier si ce n'est pas une repetition d'un chiffre
		else if (isRepetition(code)) {
			String texteErreur = context.getString(R.string.form_code_nouveau_repetition_chiffre);
			UtilsMetier.afficheAlertDialogOK(finaliserCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), texteErreur, null);
		}
		// Vérifier qu'il ne s'agit pas de la date de naissance de l'utilisateur (format JMA ou AMJ)
		else if (isDateNaissance(code)) {
			String texteErreur = context.getString(R.string.form_code_nouveau_date_naissance);
			UtilsMetier.afficheAlertDialogOK(finaliserCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), texteErreur, null);
		}
		// Vérifier que le mot de passe est différent du NIR de l'utilisateur
		else if (LoginActivity.etatCivilTO.getNumSecuriteSociale().equals(code)) {
			String texteErreur = context.getString(R.string.form_code_different_nir);
			UtilsMetier.afficheAlertDialogOK(finaliserCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), texteErreur, null);
		}
		// Tout est valide
		else {
			valide = true;
		}

		return valide;
	}

	/**
	 * Verifier si ce n'est pas une suite de code (croissant ou décroissant)
	 */
	public boolean isSuiteChiffre(String nouveauCode) {
		return (isSuiteChiffresCroissants(nouveauCode) || isSuiteChiffresDecroissants(nouveauCode)) ? true : false;
	}

	public boolean isDateNaissance(String code) {
		// The stored birth date is read as 8 characters: year, month, day. The reordered form is
		// day, month, year; for example, "19850312" becomes "12031985". A value shorter than 8
		// characters makes substring throw.
		String dateNaissanceUtilisateurDesordre = new String(LoginActivity.etatCivilTO.getDateNaissance().getDateNaissance());
		String dateNaissanceUtilisateurOrdre = new String(dateNaissanceUtilisateurDesordre.substring(6, 8)
				+ dateNaissanceUtilisateurDesordre.substring(4, 6)
				+ dateNaissanceUtilisateurDesordre.substring(0, 4));
		// Only these two exact layouts are refused. Other orders, such as month first, are
		// accepted.
		return ((dateNaissanceUtilisateurDesordre.equals(code) || dateNaissanceUtilisateurOrdre.equals(code)) ? true : false);
	}

	/**
	 * Verifier si le code est une suite incremental de chiffres ex : 123456789
	 */
	public boolean isSuiteChiffresCroissants(String num) {
		boolean resultat = true;
		for (int i = 1; i < num.length(); i++) {
			// This compares char codes. Digits are consecutive in the character set, so "1234567"
			// counts as ascending, while "8901" does not, because the char after '9' is ':'. A
			// string of one character or fewer returns true because the loop never runs.
			if ((num.charAt(i - 1) * 1) != ((num.charAt(i) * 1) - 1)) {
				resultat = false;
				break;
			}
		}
		return resultat;
	}

	/**
	 * Verifier si le code est une suite decrementale de chiffres ex : 987654321
	 */
	public boolean isSuiteChiffresDecroissants(String num) {
		boolean resultat = true;
		for (int i = 1; i < num.length(); i++) {
			// This is the mirror of the ascending check, so "7654321" matches. Wrapping from '0'
			// to '9' is not treated as a sequence.
			if ((num.charAt(i - 1) * 1) != ((num.charAt(i) * 1) + 1)) {
				resultat = false;
				break;
			}
		}
		return resultat;
	}

	/**
	 * Verifier si ce n'est pas une repetition de chiffre (ex : 222222 ou 999999999)
	 * @return true si c'est une suite de chiffre identique
	 */
	public boolean isRepetition(String text) {
		boolean resultat = true;
		for (int i = 1; i < text.length(); i++) {
			// Any two different neighbouring characters end the check. An empty or one-character
			// string counts as a repetition.
			if (text.charAt(i - 1) != text.charAt(i)) {
				resultat = false;
				break;
			}
		}
		return resultat;
	}

	/**
	 * Contrôle si le mot de passe ne contient que des chiffres
	 */
	public boolean isChiffreOnly(String code) {

		// This pattern also limits the length to between 8 and 13 ASCII digits. A 7-digit code
		// passes the earlier length check but is rejected here with the digits-only message.
		Pattern pattern = Pattern.compile("^[0-9]{8,13}$");
		Matcher matcher = pattern.matcher(code.toUpperCase());
		return (matcher.matches()) ? true : false;
	}

	/**
	 * gestion du bouton d'aide utilisant une popup avec le detail des informations
	 */
	public void initBoutonAide() {
		btnAide.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(finaliserCompteViewPagerIndicatorActivity);

				dialog.setTitle(getResources().getString(R.string.form_code_popup_help_titre));
				dialog.setMessage(getResources().getString(R.string.form_code_popup_help_message));

				dialog.setNeutralButton(getResources().getString(R.string.fermer), new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int id) {
						// Closes the help dialog with no other effect.
						dialog.cancel();
					}
				});
				dialog.show();
			}
		});
	}

	public void clearForm() {
		this.monCode.setText("");
		this.monCodeConfirmation.setText("");
	}

}
