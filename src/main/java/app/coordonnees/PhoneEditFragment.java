package app.coordonnees;

import app.base.BaseScreenFragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import app.attestation.LayoutListener;
import app.attestation.ResponseHandler;
import app.enummap.Navigator;
import app.nav.host.DispatchingClickListener;
import app.ui.BaseActivity;
import messagerie.ui.DispatchingTextWatcher;

import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.TelephoneTO;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.widget.ChampSaisieTelephone;
import fr.ixneria.it.widget.SwitchButton;

import java.util.ArrayList;

/**
 * Screen for editing the fixed and mobile numbers and the voice and SMS authorisations. The
 * validate button is enabled only when something has changed.
 */
public class PhoneEditFragment extends BaseScreenFragment {

	/** The layout of the page */
	public RelativeLayout	rootLayout;
	
	public InfoAssureTO infoAssure;

	/** Le numero de telephone fixe initial avant modification */
	public String fixeNumero;
	
	/** Le numero de telephone portable initial avant modification */
	public String portableNumero;
	
	/** L'autorisation d'appel vocal initiale */
	public Boolean voixAuthorisation;
	
	/** L'autorisation d'envoi de SMS initiale */
	public Boolean smsAuthorisation;

	/**
	 * Instance d'accès à la vue, permet de travailler sur les widgets sans
	 * chercher leur référence à chaque utilisation.
	 */
	public PhoneFormViews formViews;

	/**
	 * Le listener sur les modifications dans les champs de saisie
	 */
	public final DispatchingTextWatcher saisieListener = new DispatchingTextWatcher(
			4, this);

	public final ResponseHandler changeListener = new ResponseHandler(4, this);

	/** Le champ devant avoir le focus */
	public PhoneType focusField = PhoneType.PORTABLE_FIXE;
	
	public final Navigator navigator = Navigator.getInstance();

	/**
	 * Initial numbers start empty rather than null, so the equals comparisons in
	 * updateValidateButton work when the profile has no number.
	 */
	public PhoneEditFragment() {
		fixeNumero = "";
		portableNumero = "";
	}
	
	@Override
	public final void onViewCreated(View view, Bundle s) {
		super.onViewCreated(view, s );
		// Without an arguments bundle, focusField keeps PORTABLE_FIXE and both numbers are
		// compared.
		final Bundle bundle = getArguments();
		if (bundle != null) {
			// On récupère le type de numéro à éditer
			focusField = (PhoneType) bundle
					.getSerializable("PARAM_FOCUS_FIXE");
		}
		view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(6, this));
		((BaseActivity) getActivity()).setToolbarTitle(getString(R.string.contact_title));
	}

	@Override
	public final View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle state) {
		rootLayout = (RelativeLayout)inflater.inflate(R.layout.edition_phone, container, false);

		// The initial numbers are read from the stored profile here. A missing phone object or
		// number leaves the initial value as "".
		infoAssure = DataManager.INSTANCE.getDataAssure();

		if (null != infoAssure.getTelephoneFixe()
				&& null != infoAssure.getTelephoneFixe().getNumero()) {
			fixeNumero = infoAssure.getTelephoneFixe().getNumero();
		}
		
		if (null != infoAssure.getTelephonePortable()
				&& null != infoAssure.getTelephonePortable().getNumero()) {
			portableNumero = infoAssure.getTelephonePortable().getNumero();
		}
		// On cree un FormViews contenant tous les composants de la page
		formViews = new PhoneFormViews();
		// Liste des champs de saisie et des switchs de la page
		final ArrayList<View> listEditText = new ArrayList<View>();

		// Le champ du téléphone fixe
		formViews.fixeField = (ChampSaisieTelephone)rootLayout.findViewById(R.id.edit_fix);

		// On récupère le conteneur des options
		formViews.optionsContainer = rootLayout.findViewById(R.id.telephone_options);

		// On récupère le layout du message d'erreur
		rootLayout.findViewById(R.id.error_message);

		// On récupère la scrollView
		formViews.scrollView = (ScrollView)rootLayout.findViewById(R.id.body);

		// On récupère la zone du titre
		formViews.titleText = (TextView)rootLayout.findViewById(R.id.etat_droit_titre);

		// Les zones de texte d'information et de lien
		formViews.infoText = (TextView)rootLayout.findViewById(R.id.text_info);
		formViews.linkText = (TextView)rootLayout.findViewById(R.id.text_link);

		final String res = getString(R.string.app_mail);
		// Texte d'informations contenant un lien
		formViews.linkText.setText(Html.fromHtml(res));
		// Il faut définir la méthode utilisé pour l'affichage du lien
		formViews.linkText.setMovementMethod(LinkMovementMethod.getInstance());

		// On ajoute aux listes d'EditTexts
		listEditText.add(formViews.fixeField);

		// Le champ du télephone portable
		formViews.portableField = (ChampSaisieTelephone)rootLayout.findViewById(R.id.edit_mobile);
		listEditText.add(formViews.portableField);

		// Le bouton de validation
		formViews.validateButton = (Button)rootLayout.findViewById(R.id.spoc_valider);
		// le switch button pour les notifications par sms
		formViews.smsSwitch = (SwitchButton)rootLayout.findViewById(R.id.edit_button_sms);
		// The switches go into the same list as the text fields, even though they are not
		// EditTexts.
		listEditText.add(formViews.smsSwitch);
		// Le switch button pour les notifications par l'appel vocal
		formViews.voixSwitch = (SwitchButton)rootLayout.findViewById(R.id.edit_button_voix);

		listEditText.add(formViews.voixSwitch);

		// Toutes les vues de la page sont maintenant initialisée, on peut
		// mettre le formViews en tag de la vue racine.
		rootLayout.setTag(formViews);

		// The fields start with the profile's numbers read above.
		formViews.fixeField.setText(fixeNumero);
		formViews.portableField.setText(portableNumero);

		// On initialise les champs de saisie avec leur libellé et le listener de saisie
		formViews.fixeField.setupPhone(getString(R.string.contact_fixe), saisieListener, false, false);
		formViews.portableField.setupPhone(getString(R.string.contact_portable), saisieListener, false, true);

		formViews.voixSwitch.setOnClickListener(new ViewClickListener(this,0));
		formViews.smsSwitch.setOnClickListener(new ViewClickListener(this,1));


		return rootLayout;
	}

	@Override
	public final void onResume() {
		super.onResume();
		final TelephoneTO fixeTO = infoAssure.getTelephoneFixe();
		// Authorisations come from the fixed number when it is filled in, otherwise from the
		// mobile one. If neither has a number they stay null, and the switches keep their layout
		// state.
		if (null != fixeTO && fixeTO.getNumero() != null && !TextUtils.isEmpty(fixeTO.getNumero())) {
			smsAuthorisation = infoAssure.getTelephoneFixe().getAutorisationSMS();
			voixAuthorisation = infoAssure.getTelephoneFixe().getAutorisationVoix();
		} else {
			final TelephoneTO portableTO = infoAssure.getTelephonePortable();
			if (null != portableTO && portableTO.getNumero() != null
					&& !TextUtils.isEmpty(portableTO.getNumero())) {
				voixAuthorisation = infoAssure.getTelephonePortable()
						.getAutorisationVoix();
				smsAuthorisation = infoAssure.getTelephonePortable().getAutorisationSMS();
			}
		}
		// Null checks are needed because unboxing a null Boolean would throw.
		if (null != voixAuthorisation) {
			formViews.voixSwitch.setItemSelected(voixAuthorisation);
		}
		if (null != smsAuthorisation) {
			formViews.smsSwitch.setItemSelected(smsAuthorisation);
		}
		formViews.validateButton.setOnClickListener(new DispatchingClickListener(4, this));
		// On met à jour l'état du bouton de validation
		updateValidateButton();
	}

	/**
	 * Permet d'activer ou de désactiver le bouton de validation en fonction des
	 * numéros saisis et des autorisations choisies
	 */
	public final void updateValidateButton() {
		boolean result = false;
		final boolean modifie;
		// Only the numbers matching focusField count as modified. For example, with FIXE an edit
		// in the mobile field leaves modifie false.
		switch (focusField) {
		case FIXE:
			modifie = !formViews.fixeField.getSaisie().equals(fixeNumero);
			break;
		case PORTABLE:
			modifie = !formViews.portableField.getSaisie().equals(portableNumero);
			break;
		case PORTABLE_FIXE:
			modifie = !formViews.fixeField.getSaisie().equals(fixeNumero)
					|| !formViews.portableField.getSaisie().equals(portableNumero);
			break;
		default:
			modifie = false;
			break;
		}

		// A changed number enables the button unless a switch reports an error. Otherwise only a
		// changed authorisation enables it, and only when the options are visible and both initial
		// values are known.
		if (modifie) {
			// Un numéro a été modifié : le bouton est actif si aucun switch n'est en erreur
			result = !formViews.voixSwitch.hasError() && !formViews.smsSwitch.hasError();
		} else if (formViews.optionsContainer.getVisibility() == View.VISIBLE
				&& voixAuthorisation != null
				&& smsAuthorisation != null) {
			// Sinon le bouton est actif si une autorisation a changé
			result = formViews.voixSwitch
					.getItemSelected() != voixAuthorisation.booleanValue()
					|| formViews.smsSwitch
							.getItemSelected() != smsAuthorisation.booleanValue();
		}

		formViews.validateButton.setEnabled(result);
	}

	/**
	 * Méthode permettant d'afficher la boite de dialogue de confirmation,
	 * contenant un message et deux boutons.
	 */
	public final void showConfirmDialog(final String numeroFixe,
			final String numeroPortable) {
		// Both entered numbers are handed to the confirm listener, which acts only on the positive
		// button.
		final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
		final String message = getString(R.string.dialog_phone_edit_msg);
		builder.setMessage(message);
		builder.setCancelable(false);
		builder.setPositiveButton(getString(R.string.ceam_dialog_positive),
				new PhoneConfirmListener(this, numeroFixe, numeroPortable));
		builder.setNegativeButton(getString(R.string.ceam_dialog_negative), new ButtonClickListener2(0));
		builder.create().show();
	}
}
