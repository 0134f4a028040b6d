/*
 * Second step of immediate account creation: the user enters an IBAN and the serial number of
 * their Vitale card, and the fragment sends both to the reinforced authentication service. The
 * eligibility response and identity values come from the fragment arguments; they decide which
 * card field is shown, which prefixes are used and what goes into the request. Every edit
 * re-checks whether the submit button can be enabled. A click validates the fields and calls the
 * service, whose handler either builds the session and requests the terms-of-use HTML, or passes
 * the web-service reply to RetourWSUtils. The terms handler then opens the CGU fragment through
 * the shared FragmentSwitcher.
 */
package fr.ixneria.it.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.data.SessionTO;
import fr.ixneria.it.entityro.creationcompte.AuthentificationRenforceeRequest;
import fr.ixneria.it.entityro.creationcompte.AuthentificationRenforceeResponse;
import fr.ixneria.it.entityro.creationcompte.EligibiliteCreationImmediateResponse;
import fr.ixneria.it.entityro.response.FichierHTMLResponse;
import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.CaisseTO;
import fr.ixneria.it.entityto.IdentificationInterneTO;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher;
import fr.ixneria.it.fragmentSwitcher.FragmentSwitcher;
import fr.ixneria.it.metier.ParseJson;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.RetourWSUtils;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.widget.ChampSaisieCarteVitale1New;
import fr.ixneria.it.widget.ChampSaisieCarteVitale2New;
import fr.ixneria.it.widget.ChampSaisieIbanNew;
import fr.ixneria.it.widget.ChampSaisieNew;
import fr.ixneria.it.widget.FloatingModal;

/**
 * Fragment permettant de demander la creation de compte
 */
public class DemandeCreationCompteEtape2Fragment extends GenericFragment {

	/** Tag Log */
	private static final String TAG = DemandeCreationCompteEtape2Fragment.class.getSimpleName();

	/** constant pour le passage du TAG et du bundle a un autre fragment */
	public static final String ARGUMENT_CHILD_FRAGMENT_BUNDLE = "ARGUMENT_CHILD_FRAGMENT_BUNDLE";
	/** constant pour le passage du TAG et du bundle a un autre fragment */
	public static final String ARGUMENT_CHILD_FRAGMENT_TAG = "ARGUMENT_CHILD_FRAGMENT_TAG";

	/**
	 * Shared switcher from FactoryFragmentSwitcher, used by the terms handler to push the CGU
	 * fragment.
	 */
	private FragmentSwitcher mFragmentSwitcher;
	/**
	 * Inflated root layout, kept across view recreations so inflation and listener wiring run once
	 * per fragment instance.
	 */
	private LinearLayout mFragmentLayout;
	private ViewHolderDemandeCreationCompte mElementsIHM;

	/**
	 * Eligibility result from the previous step; it is dereferenced without null checks, so the
	 * arguments must always carry it under "eligibiliteCreationImmediateResponse".
	 */
	private EligibiliteCreationImmediateResponse mResponseEligibilite;
	/**
	 * Identity values read from the arguments keys "name", "nir", "dna" and "cp", copied unchanged
	 * into the authentication request.
	 */
	private String mNom;
	private String mNir;
	private String mDna;
	private String mCp;
	/**
	 * Assigned in onViewCreated; the help click listener relies on it being set before any click.
	 */
	private ActionBarFragmentActivity mActivity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Arguments are re-read on every call, but the layout below is built only once.
		super.onCreateView(inflater, container, savedInstanceState);

		Bundle arguments = getArguments();
		if (arguments != null) {
			mResponseEligibilite = (EligibiliteCreationImmediateResponse) arguments
					.getSerializable("eligibiliteCreationImmediateResponse");
			mNom = arguments.getString("name");
			mNir = arguments.getString("nir");
			mDna = arguments.getString("dna");
			mCp = arguments.getString("cp");
		}

		mFragmentSwitcher = FactoryFragmentSwitcher.getInstance();

		// On a second call the cached layout is returned as is, so hints, listeners and the
		// disabled button state set below are not applied twice.
		if (mFragmentLayout == null) {
			mFragmentLayout = (LinearLayout) inflater.inflate(R.layout.fragment_creation_compte_etape_2, container,
					false);
			// Views must be bound before initialiserChampsSaisie, which configures them through
			// mElementsIHM.
			deserialiserIHM(mFragmentLayout);

			// on attribut le hint et les listeners nécessaire au spécifiques
			initialiserChampsSaisie();

			if (mElementsIHM.mTitreEcran != null) {
				mElementsIHM.mTitreEcran.setText(getString(R.string.creation_compte_titre_auth_renforcee));
			}

			if (mElementsIHM.mAide != null) {
				mElementsIHM.mAide.setOnClickListener(actionAide);
			}
			initActionBtnValider();
		}
		((ActionBarFragmentActivity) getActivity()).getMCollapsingToolbarLayout().setVisibility(View.VISIBLE);

		return mFragmentLayout;
	}

	// Definition de l'action de l'icone information (pour CartesVitales)
	private final View.OnClickListener actionAideCarteVitale = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Utils.fermerClavier(getContext(), v);

			// FloatingModal builds the dialog whose inner views are toggled below; the picture
			// view shown depends on the card type from the eligibility response.
			AlertDialog dialog = new FloatingModal(requireContext(),
					R.string.trouver_serial,
					R.layout.modal_nir_serial_info)
					.getDialog();

			// Selon la nature de la carte vitale, on est informé si le code est identifiant
			// sur le recto
			if (mResponseEligibilite.isVitale2()) {
				dialog.findViewById(R.id.cv_no_picture).setVisibility(View.GONE);
				dialog.findViewById(R.id.cv_picture).setVisibility(View.VISIBLE);
			} else {
				dialog.findViewById(R.id.cv_no_picture).setVisibility(View.VISIBLE);
				dialog.findViewById(R.id.cv_picture).setVisibility(View.GONE);
			}
		}
	};

	// Definition de l'action de l'icone information (pour Iban)
	private final View.OnClickListener actionAideCarteIban = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Utils.fermerClavier(getContext(), v);
			AlertDialog dialog = new FloatingModal(requireContext(),
					R.string.trouver_iban,
					R.layout.modal_iban_info)
					.getDialog();
			TextView test = dialog.findViewById(R.id.text1);
			// On met en gras la fin du texte, a partir du 85e caractere
			SpannableString spannable = new SpannableString(getString(R.string.info_iban));
			// Bold runs from character index 85 to the end of the info_iban string, so the string
			// must be at least 85 characters long, or setSpan throws.
			spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 85, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			test.setText(spannable);
		}
	};

	// Definition de l'action sur l'icone d'aide
	private final View.OnClickListener actionAide = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Uses the activity reference set in onViewCreated rather than calling getActivity().
			mActivity.afficherAideGenerique();
		}
	};


	// ///////////////////////////////////////////////////////////////////////////////////////
	// Methodes primires des fragments /////
	// ///////////////////////////////////////////////////////////////////////////////////////

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Re-parametrises the card field that matches the card type and clears the other one, then
		// the visibility is set again explicitly.
		initCarteVitaleType();
		mActivity = (ActionBarFragmentActivity) getActivity();
		if (mResponseEligibilite.isVitale2()) {
			mElementsIHM.mSaisieCarteVitale2.setVisibility(View.VISIBLE);
			mElementsIHM.mSaisieCarteVitale1.setVisibility(View.GONE);
		} else {
			mElementsIHM.mSaisieCarteVitale2.setVisibility(View.GONE);
			mElementsIHM.mSaisieCarteVitale1.setVisibility(View.VISIBLE);
		}
		((ActionBarFragmentActivity) getActivity()).setToolbarTitle(getString(R.string.creation_compte_titre));
		((ActionBarFragmentActivity) getActivity()).showButtonOption("", R.drawable.information_dark, actionAide, R.string.toolbar_contentDescription_button_info);
	}

	// ///////////////////////////////////////////////////////////////////////////////////////
	// Recuperation d'informations et creation des objets requetes /////
	// ///////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Appelle le service d'authentification renforcee
	 */
	private void appelServiceAuthentificationRenforcee() {
		// The request mixes the identity values from the arguments, the data typed on this screen
		// and the fund and process fixed by the eligibility step.
		AuthentificationRenforceeRequest objRequest = new AuthentificationRenforceeRequest();
		objRequest.setNirOD(mNir);
		objRequest.setDateNaissance(mDna);
		objRequest.setNom(mNom);
		objRequest.setCodePostal(mCp);
		// The IBAN sent is the request prefix from the eligibility response followed by the typed
		// part, e.g. prefix "AB12" and typed "3456" give "AB123456"; the prefix displayed in the
		// field comes from a separate getter.
		objRequest.setIban(mResponseEligibilite.getPrefixeIban() + mElementsIHM.mSaisieIban.getSaisieSansPrefixe());

		if (mResponseEligibilite.isVitale2()) {
			// For a Vitale 2 card only the typed part is sent, without the prefix shown in the
			// field; for a Vitale 1 card the whole entry is sent.
			objRequest.setVitale2(mElementsIHM.mSaisieCarteVitale2.getSaisieSansPrefixe());
		} else {
			objRequest.setVitale1(mElementsIHM.mSaisieCarteVitale1.getSaisie());
		}
		objRequest.setCaisse(mResponseEligibilite.getCaisse());
		objRequest.setProcess(Constante.PROCESS.CREA_IMM.name());
		
		((ActionBarFragmentActivity) getActivity()).showProgressBar();
		// The progress bar shown here is hidden by mHandlerAuthentificationRenforcee, which
		// receives the result.
		ServiceCnam.authenficationRenforceeService(false, objRequest, mHandlerAuthentificationRenforcee, this);
	}

	// ///////////////////////////////////////////////////////////////////////////////////////
	// Methodes de modifications de valeurs /////
	// ///////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Vérifie que les champs de saisie requis soient remplis et applique
	 * l'action appropriée sur les boutons validations
	 */
	private void activationBtnValider() {
		boolean enableBtn;

		// The button state needs a non-empty IBAN and a non-empty entry in the card field that
		// matches the card type; TextUtils.isEmpty treats null and "" alike.
		if (mResponseEligibilite.isVitale2()) {
			enableBtn = !TextUtils.isEmpty(mElementsIHM.mSaisieIban.getSaisieSansPrefixe()) &&
					!TextUtils.isEmpty(mElementsIHM.mSaisieCarteVitale2.getSaisieSansPrefixe());
		} else {
			enableBtn = !TextUtils.isEmpty(mElementsIHM.mSaisieIban.getSaisieSansPrefixe()) &&
					!TextUtils.isEmpty(mElementsIHM.mSaisieCarteVitale1.getSaisieSansPrefixe());
		}
		// Runs after every text change through mListenerSaisie, so the button follows the field
		// contents live.
		Utils.modifEtatVue(mElementsIHM.mBtnValider, enableBtn);
	}

	/**
	 * Fais le traitement a effectuer en fonction de la réponse du service
	 * d'authentification renforcee
	 * 
	 * @param jsonResponse
	 *            la reponse json du serveur
	 */
	private void traitementRetourServeur(String jsonResponse) {
		((ActionBarFragmentActivity) getActivity()).hideProgressBar();

		AuthentificationRenforceeResponse response = ParseJson.parseJsonToObject(jsonResponse,
				new AuthentificationRenforceeResponse());
		// Only a redirect to ECR_FINALISATION_COMPTE counts as success; any other redirect, or
		// none, goes to RetourWSUtils.
		if (Constante.Ecran.ECR_FINALISATION_COMPTE.name().equals(response.getReponseWS().getEcranRedirection())) {
			// Creation de la session
			DataManager.getInstance().setSession(
					new SessionTO(new IdentificationInterneTO(mResponseEligibilite.getIdentification())));
			if (DataManager.getSession().getEtatCivilTO() == null) {
				DataManager.getSession().setEtatCivilTO(new InfoAssureTO());
			}
			// Recuperation de la qualite de la session
			DataManager.getSession().getEtatCivilTO().setQualite(mResponseEligibilite.getQualite());

			if (DataManager.getSession().getEtatCivilTO().getInfosCaisse() == null) {
				DataManager.getSession().getEtatCivilTO().setInfosCaisse(new CaisseTO());
			}

			DataManager.getSession().getEtatCivilTO().getInfosCaisse().setCodeCaisse(mResponseEligibilite.getCaisse());
			DataManager.getSession().getEtatCivilTO().setDateNaissance(mResponseEligibilite.getIdentification().getDateNaissance());
			DataManager.getSession().getEtatCivilTO().setNomUsage(mResponseEligibilite.getIdentification().getNomUsage());
			DataManager.getSession().getEtatCivilTO().setNomPatronymique(mResponseEligibilite.getIdentification().getNomPatronymique());
			DataManager.getSession().getEtatCivilTO().setPrenom(mResponseEligibilite.getIdentification().getPrenom());
			DataManager.getSession().getEtatCivilTO().setNirIndividu(mResponseEligibilite.getIdentification().getNirOD());

			// On lance le service pour récupérer les CGU
			DataManager.getSession().setCreationImmediateCompte(true);
			ServiceCnam.recupererFichierHtml(Constante.TYPE_FICHIER_HTML.CGU_ENDING, webHandlerCGUAthentificationImmediate, this);
		} else {
			RetourWSUtils.traiterRetourWS(response.getReponseWS(), (ActionBarFragmentActivity) getActivity(), null);
		}
	}

	/**
	 * Fais le traitement a effectuer en fonction de la réponse du service
	 * de demande de code courrier
	 * 
	 * @param jsonResponse
	 *            la reponse json du serveur
	 */
	private void traitementRetourServeurDemandeCodeCourrier(String jsonResponse) {
		((ActionBarFragmentActivity) getActivity()).hideProgressBar();

		// Parses a generic web-service reply and hands it to RetourWSUtils with no callback.
		ReponseWSResponse response = ParseJson.parseJsonToObject(jsonResponse, new ReponseWSResponse());
		RetourWSUtils.traiterRetourWS(response.getReponseWS(), (ActionBarFragmentActivity) getActivity(), null);
	}

	// ///////////////////////////////////////////////////////////////////////////////////////
	// Initialisations (views, actions sur boutons, ...) /////
	// ///////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Permet de recuperer les views
	 * 
	 * @param view
	 */
	private void deserialiserIHM(LinearLayout view) {
		// mTitreEcran is not looked up here, so the title step in onCreateView depends on it being
		// assigned elsewhere.
		mElementsIHM = new ViewHolderDemandeCreationCompte();
		mElementsIHM.mSaisieIban = view.findViewById(R.id.champ_iban);
		mElementsIHM.mSaisieCarteVitale1 = view.findViewById(R.id.champ_NumSerieCarteVitale1);
		mElementsIHM.mSaisieCarteVitale2 = view.findViewById(R.id.champ_NumSerieCarteVitale2);
		mElementsIHM.mBtnValider = view.findViewById(R.id.btnCreerCompte);
		mElementsIHM.mAide = view.findViewById(R.id.btAide);
		mElementsIHM.mScrollView = view.findViewById(R.id.creation_compte_scroll);
		mElementsIHM.mError = view.findViewById(R.id.error);

	}

	/**
	 * On affiche et parametre le champ de saisie correspondant au type de
	 * carte vitale, et on vide l'autre.
	 */
	private void initCarteVitaleType() {
		// Only the field for the current card type gets a hint and is made visible; the other one
		// is emptied so leftover text cannot affect the button check.
		if (mResponseEligibilite.isVitale2()) {
			mElementsIHM.mSaisieCarteVitale2.setVisibility(View.VISIBLE);
			mElementsIHM.mSaisieCarteVitale2.parametrer(
					getString(R.string.hint_numero_serie_carte_vitale2),
					mListenerSaisie, true);
			mElementsIHM.mSaisieCarteVitale1.setText("");
		} else {
			mElementsIHM.mSaisieCarteVitale1.setVisibility(View.VISIBLE);
			mElementsIHM.mSaisieCarteVitale1.parametrer(
					getString(R.string.hint_numero_serie_carte_vitale1),
					mListenerSaisie, true);
			mElementsIHM.mSaisieCarteVitale2.setText("");
		}
	}

	/**
	 * Appliquer le hint sur les champs de saisie
	 * 
	 */
	private void initialiserChampsSaisie() {
		// Every field shares mListenerSaisie, so any edit re-runs activationBtnValider.
		mElementsIHM.mSaisieIban.parametrer(getString(R.string.hint_iban), mListenerSaisie, true);
		// The IBAN field shows the display prefix, while the request built in
		// appelServiceAuthentificationRenforcee uses getPrefixeIban.
		mElementsIHM.mSaisieIban.setMPrefixe(mResponseEligibilite.getPrefixeIbanAffichage());

		// Both card fields are wired here even though only one is visible; initCarteVitaleType
		// later sets the hint on the one in use.
		mElementsIHM.mSaisieCarteVitale1.parametrer(mListenerSaisie, true);
		mElementsIHM.mSaisieCarteVitale2.parametrer(mListenerSaisie, true);

		// le préfixe pas modifiable en fonction de la réponse du contrôleur d'éligibilité.
		mElementsIHM.mSaisieCarteVitale2.setMPrefixe(mResponseEligibilite.getPrefixeVitale2());

		// ajout icône d'indications en fonction du type de carte vitale (ancienne/nouvelle)
		mElementsIHM.mSaisieCarteVitale1.addViewRightOfEditText(R.drawable.information_black, actionAideCarteVitale);
		// Both card fields open the same help dialog, which picks the picture from the card type.
		mElementsIHM.mSaisieCarteVitale2.addViewRightOfEditText(R.drawable.information_black, actionAideCarteVitale);

		mElementsIHM.mSaisieIban.addViewRightOfEditText(R.drawable.information_black, actionAideCarteIban);
	}

	/**
	 * Permet d'initialiser l'action a effectuer au clic sur le bouton valider.
	 * 
	 */
	private void initActionBtnValider() {
		mElementsIHM.mBtnValider.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// IBAN validation always runs; the card validation depends on the type, so the
				// check never looks at a hidden field.
				mElementsIHM.mSaisieIban.validationSaisie();
				boolean allSet;

				if (mResponseEligibilite.isVitale2()) {
					mElementsIHM.mSaisieCarteVitale2.validationSaisie();
					allSet = mElementsIHM.mSaisieIban.isMSaisieOk()
							&& mElementsIHM.mSaisieCarteVitale2.isMSaisieOk();
				} else {
					mElementsIHM.mSaisieCarteVitale1.validationSaisie();
					allSet = mElementsIHM.mSaisieIban.isMSaisieOk()
							&& mElementsIHM.mSaisieCarteVitale1.isMSaisieOk();
				}

				if (allSet) {
					mElementsIHM.mError.setVisibility(View.GONE);
					// Made non-clickable so it cannot be submitted twice; the authentication
					// handler makes it clickable again whatever the result.
					mElementsIHM.mBtnValider.setClickable(false);
					Utils.fermerClavier(getContext(), getView());

					appelServiceAuthentificationRenforcee();
				} else {
					// The error view stays visible until a later click passes validation.
					mElementsIHM.mError.setVisibility(View.VISIBLE);
				}
			}
		});
		// The button starts disabled; activationBtnValider changes its state once text is typed.
		Utils.modifEtatVue(mElementsIHM.mBtnValider, false);
	}

	/**
	 * Disables each field passed while keeping its text; with no arguments nothing happens.
	 */
	private void griserViews(ChampSaisieNew... chs) {
		for (ChampSaisieNew ch : chs) {
			ch.setEnabledAndKeepContent(false);
		}
	}

	// ///////////////////////////////////////////////////////////////////////////////////////
	// Handlers /////
	// ///////////////////////////////////////////////////////////////////////////////////////

	public Handler mHandlerAuthentificationRenforcee = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			((ActionBarFragmentActivity) getActivity()).hideProgressBar();
			// Restores the button that was made non-clickable on submit, for success and failure
			// alike.
			mElementsIHM.mBtnValider.setClickable(true);
			// Only what == 200 is parsed as a reply; any other code shows the service unavailable
			// dialog without touching the session.
			switch (msg.what) {
				case 200:
					traitementRetourServeur((String) msg.obj);
					break;
				default:
					UtilsMetier.afficheAlertDialogOK(getActivity(), null,
							getResources().getString(R.string.service_indisponible), null);
					break;
			}
			// The base handler call runs after the message is processed.
			super.handleMessage(msg);
		}
	};

	/**
	 * Handler qui récupère la réponse du service REST de récupération des
	 * conditions d'utilisation.
	 */
	private final Handler webHandlerCGUAthentificationImmediate = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// On delock l'ecran
			((ActionBarFragmentActivity) getActivity()).hideProgressBar();
			// Only what == 200 opens the CGU screen; any other code shows the CGU unavailable
			// dialog, leaving the session already created in place.
			switch (msg.what) {
				case 200:
					FichierHTMLResponse fichierHTMLResponse = ParseJson.parseJsonToObject((String) msg.obj,
							new FichierHTMLResponse());
					Bundle bundle = new Bundle();
					// The bundle marks the CGU screen as coming from reinforced immediate account
					// creation and carries the trimmed HTML.
					bundle.putInt(getString(R.string.fragment_gestion_compte_param), R.string.cgu_TAG);
					bundle.putBoolean(getString(R.string.finalisation_cpt_renforce_CIC_TAG), true);
					bundle.putString(getString(R.string.html_cgu_param), fichierHTMLResponse.getFichierHtml().trim());
					// The CGU fragment is added through the shared switcher rather than replaced
					// by this fragment.
					mFragmentSwitcher.ajoutFragment(Constante.FragmentSwitchEnum.CGU_TAG, bundle);
					break;
				default:
					UtilsMetier.afficheAlertDialogOK(getActivity(), null,
							getString(R.string.cgu_service_indispo), null);
					break;
			}
		}
	};

	// ///////////////////////////////////////////////////////////////////////////////////////
	// Listeners /////
	// ///////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Action declenchee a chaque saisie
	 */
	private final TextWatcher mListenerSaisie = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			// pas besoin
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// pas besoin
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Only the final text matters, so the other two callbacks do nothing.
			activationBtnValider();
		}
	};

	/**
	 * Regroupe tous les champs de l'IHM
	 */
	private static class ViewHolderDemandeCreationCompte {
		/**
		 * Holds every view this fragment uses, filled once in deserialiserIHM.
		 */
		public TextView mTitreEcran;
		public ChampSaisieIbanNew mSaisieIban;
		public ChampSaisieCarteVitale1New mSaisieCarteVitale1;
		/**
		 * Only one of the two card fields is visible at a time, chosen by isVitale2.
		 */
		public ChampSaisieCarteVitale2New mSaisieCarteVitale2;
		public ImageView mAide;

		public Button mBtnValider;
		public ScrollView mScrollView;

		/**
		 * Shown when a submit fails validation, hidden when it passes.
		 */
		public TextView mError;
	}
}
