/*
 * Builds a message-writing form whose extra fields depend on the chosen subject code, keeps the
 * send button in step with what the user has typed, and sends the message through a web service.
 * One list of cell models, mListeInfosCellule, drives everything: onCreateView fills it and makes
 * one row per cell, validation reads it, and envoyerMessage turns it into the message text. Cells
 * 0 to 2 are fixed (text size, subject, body), and the subject-specific cells start at index 3, so
 * the per-subject indices in initListeCellules, isDatesCorrectes and the ajout* methods must stay
 * in the same order. Sending goes through a check of the date order, a confirmation dialog, then
 * envoyerMessage, mHandlerEnvoiMSG and traitementRetourServeur, which closes the form on success.
 * The FAQ for the subject can also be fetched; mHandler receives the reply.
 */
package fr.ixneria.it.fragment.messagerie;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import fr.ixneria.it.UtilsDate;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entitypo.CelluleMessageriePO;
import fr.ixneria.it.entitypo.ItemListeAssuresPO;
import fr.ixneria.it.entityro.faq.FAQResponse;
import fr.ixneria.it.entityro.response.EnvoyerMessageResponse;
import fr.ixneria.it.entityto.CodeLibelleTO;
import fr.ixneria.it.entityto.CourrielTO;
import fr.ixneria.it.entityto.DestinataireTO;
import fr.ixneria.it.entityto.MessageTO;
import fr.ixneria.it.entityto.QuestionReponseFAQTO;
import fr.ixneria.it.fragment.GenericFragment;
import app.faq.FaqListFragment;
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher;
import fr.ixneria.it.fragmentSwitcher.FragmentSwitcher;
import fr.ixneria.it.metier.ParseJson;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.Constante.Ecran;
import fr.ixneria.it.tools.Constante.TYPES_CELLULES_REDACTION_MSG;
import fr.ixneria.it.tools.ConstructeurIHMMessage;
import fr.ixneria.it.tools.Utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Fragment de redaction d'un message.
 */

public class MessagerieRedactionFragment extends GenericFragment {

	/**
	 * Argument key for a subject label. It is read only when an origin is given, and it replaces
	 * the origin's own label.
	 */
	public static final String PARAM_SUJET_LIBELLE = "PARAM_SUJET_LIBELLE";

	/**
	 * Static, so it is shared by every instance. It is set true when the user taps the subject row
	 * to pick another subject, onViewCreated reads it to decide whether to fetch the FAQ, and
	 * onDestroy resets it.
	 */
	public static boolean showFaq = false;

	/**
	 * Parametre indiquant si l'on vient de la messagerie intermediaire.
	 * True si on veut 2 retours en arriere
	 * false si on veut 1 retour en arriere.
	 */
	public static final String PARAM_MESSAGERIE_INTERMEDIAIRE = "messagerieIntermediaireFragment";

	/**
	 * Cell models in display order. The list is an instance field, so typed values survive a view
	 * recreation; initListeCellules rebuilds it only when the subject code changes.
	 */
	private List<CelluleMessageriePO> mListeInfosCellule;

	/**
	 * Holds one row per cell model in the same order, so child i matches model i; onViewCreated
	 * relies on child 2 being the body.
	 */
	private LinearLayout mListeCellules;

	private CodeLibelleTO mObjetMsg;

	private Button mBoutonEnvoyer;

	/**
	 * Subject codes compared with getCode() to pick the extra cells in initListeCellules and the
	 * extra text lines in envoyerMessage.
	 */
	public static final String CODE_OBJET_ATMP = "07";
	public static final String CODE_OBJET_CMUCACS = "61";
	public static final String CODE_OBJET_CARTEVITALE = "02";
	public static final String CODE_OBJET_MATERNITE = "62";
	public static final String CODE_OBJET_REMBOURSEMENTSOINS = "03";
	public static final String CODE_OBJET_PAIEMENTIJ = "04";
	public static final String CODE_OBJET_DROITSETDEMARCHES = "01";

	/**
	 * Keys of the choice lists inside the per-subject map that DataManager returns, used by
	 * obtenirListeChoixComplementaires.
	 */
	public static final String NOMLISTECHOIX_ENFANTS = "enfants";
	public static final String NOMLISTECHOIX_NATURESOINS = "naturesoins";
	public static final String NOMLISTECHOIX_TYPEDEMANDE = "typedemande";
	public static final String NOMLISTECHOIX_SALARIE = "salarie";

	/**
	 * Subjects whose extra choices count in testerValiditeSaisie. ATMP ("07") and carte vitale
	 * ("02") are not in the list, so their extra cells never block sending.
	 */
	public static final List<String> CHOIX_COMPL_OBLIGATOIRE = Arrays.asList(CODE_OBJET_CMUCACS, CODE_OBJET_DROITSETDEMARCHES, CODE_OBJET_MATERNITE, CODE_OBJET_PAIEMENTIJ, CODE_OBJET_REMBOURSEMENTSOINS);

	/**
	 * Created once in onCreateView with only a cancel button. retourArriere and retourHome set the
	 * positive button each time before showing it, so OK performs the action of the last caller.
	 */
	protected AlertDialog.Builder mDialogAbandonBuilder;

	/**
	 * FAQ entries from the last successful reply, filtered in mHandler before they are shown.
	 */
	private ArrayList<QuestionReponseFAQTO> mListFAQ = new ArrayList<>();

	/**
	 * Nombre de retour en arriere lors du retour arriere.
	 */
	private int mNbReturn;
	/**
	 * Origine d'acces au formulaire.
	 */
	private CodeLibelleTO mOrigineAcces;

	protected FaqListFragment faq;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);

		RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.messagerie_redaction_fragment_layout, container, false);

		((ActionBarFragmentActivity) getActivity()).setToolbarTitle(getString(R.string.redaction_messagerie_titre));
		((ActionBarFragmentActivity) getActivity()).showButtonCancel();

		//Origine de l'acces au formulaire
		mOrigineAcces = (CodeLibelleTO) getArguments().getSerializable(getString(R.string.param_origine_msg));

		// Default is one step back; the two checks below can change it.
		mNbReturn = 1;//1 pour l'acces directe, 2 pour l'acces intermediaire.

		//Par defaut, on retourne a la page intermediaire des messages.
		if (getArguments().getBoolean(PARAM_MESSAGERIE_INTERMEDIAIRE, true)) {
			// getBoolean defaults to true, so the form goes two steps back unless the caller
			// passes false.
			mNbReturn = 2;
		}

		//Si ni les messages recus ni les messages envoyes ne sont disponibles,
		//on ne fait qu'un seul retour en arriere.
		if (!DataManager.getInstance().isOperationDisponible(Constante.OperationIdEnum.MESSAGERIE_MESSAGES_RECUS)
				&& !DataManager.getInstance().isOperationDisponible(Constante.OperationIdEnum.MESSAGERIE_MESSAGES_ENVOYES)) {
			// Overrides the previous step: when neither received nor sent messages are available,
			// only one step back is taken, even if the intermediate flag is true.
			mNbReturn = 1;
		}

		if (mOrigineAcces == null) {
			// getInt returns 0 when the argument is absent, so the first subject in the
			// DataManager list is used in that case.
			int position = getArguments().getInt(getString(R.string.param_position_objet));
			mObjetMsg = DataManager.getInstance().getSujetsMessage().get(position);
		} else {
			// With an origin, the subject takes the origin's code, and its label comes from
			// PARAM_SUJET_LIBELLE if present, otherwise from the origin.
			mObjetMsg = new CodeLibelleTO();
			mObjetMsg.setLibelle(getArguments().getString(PARAM_SUJET_LIBELLE, mOrigineAcces.getLibelle()));
			mObjetMsg.setCode(mOrigineAcces.getCode());
		}

		//Verifier si l'objet a change
		if (mLastObjet == null || !mObjetMsg.getCode().equals(mLastObjet.getCode())) {
			// Cells are rebuilt only on the first creation or when the subject code differs from
			// the last creation. For example, coming back with code "03" after "03" keeps what was
			// typed, while switching to "04" trims and rebuilds the extras.
			initListeCellules(mObjetMsg);

			//Verifier les arguments de l'activite et placer pour remplir le contenu du msg si besoin
			String contenu = getArguments().getString(getString(R.string.param_contenu_msg));
			// The prefilled body is applied only when the cells are rebuilt, so later recreations
			// don't overwrite the user's edits.
			if (!TextUtils.isEmpty(contenu)) {
				//le contenu est sauvegarde dans la cellule du contenu de message (index 2)
				mListeInfosCellule.get(2).setMSaisie(contenu);
			}
		}

		// Remembered so the next onCreateView can detect a change of subject, and used as the
		// current subject by validation and sending.
		mLastObjet = mObjetMsg;

		ConstructeurIHMMessage ihm = new ConstructeurIHMMessage(getActivity(), true, 0, 0);

		mListeCellules = (LinearLayout) view.findViewById(R.id.listeCellules);
		// Rows are made again from the models on each creation, so the container is cleared first
		// to keep child indices equal to model indices.
		mListeCellules.removeAllViews();

		View createdView;
		// Each row is made from its model with mListenerSaisie, whose afterTextChanged recomputes
		// the send button state.
		for (int i = 0; i < mListeInfosCellule.size(); i++) {

			createdView = ihm.getView(mListeInfosCellule.get(i), mListeCellules, mListenerSaisie);

			// comportementClick may add a click handler, used only for the subject row.
			this.mListeCellules.addView(comportementClick(createdView, i));

		}

		((ActionBarFragmentActivity) getActivity()).showButtonOption(getString(R.string.envoyer), 0, mClickValider, R.string.toolbar_contentDescription_button_messagerie_envoyer);

		// Computed once here so the button state reflects any prefilled or kept content before the
		// user types.
		calculEtatBoutonEnvoyer();

		// Built once per fragment instance; the positive button is added later by the caller that
		// shows it.
		if (mDialogAbandonBuilder == null) {
			mDialogAbandonBuilder = new AlertDialog.Builder(getActivity());
			mDialogAbandonBuilder.setMessage(R.string.confirmation_quitter_ecrire_message).setCancelable(false)

					.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface dialog, final int which) {
							dialog.cancel();
						}
					});
		}

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Runs after layout, so the rows exist and child 2 can be read; the body row then gets a
		// cursor rule and the focus.
		mListeCellules.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {
				// Remove the listener after the first run
				getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);

				//La cellule du contenu est toujours la 3eme, cf initListeCellules()
				final EditText saisieEmail = ((ConstructeurIHMMessage.ViewHolderRedaction) mListeCellules.getChildAt(2).getTag()).getMSaisieCellule();

				//Positionner le curseur apres la chaine de position du curseur si elle est presente, sinon a la fin
				saisieEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						// On focus, the cursor goes three characters after the start of the cursor
						// marker string, or at the end of the text when the marker is absent. For
						// example, a marker found at index 8 puts the cursor at 11.
						if (hasFocus) {
							String text = saisieEmail.getText().toString();
							int position = text.indexOf(getActivity().getString(R.string.chaine_position_curseur));
							if (position == -1) {
								saisieEmail.setSelection(text.length());
							} else {
								saisieEmail.setSelection(position + 3);
							}
						}
					}
				});

				//Donner le focus a cette cellule
				saisieEmail.requestFocus();
			}
		});

		// The FAQ is fetched only when the FAQ operation is available, the network is up, and
		// showFaq was set by tapping the subject row.
		if (DataManager.getInstance().isOperationDisponible(Constante.OperationIdEnum.MESSAGERIE_FAQ) && Utils.isNetworkAvailable() && showFaq) {
			afficherFaq(mObjetMsg.getCode());
		}
	}

	/**
	 * Comportement specifique sur certains clicks
	 *
	 * @param view
	 * @param position
	 * @return
	 */
	private View comportementClick(View view, final int position) {
		// Only the subject row (index 1) gets a handler, and only when no origin fixed the
		// subject; with an origin its chevron is hidden too.
		if (position == 1 && mOrigineAcces == null) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Goes back to the subject list and marks that the FAQ is to be fetched when
					// the form is shown again.
					afficherListeObjets();
					showFaq = true;
				}
			});
		}
		return view;
	}

	/**
	 * Recuperer et Instancier la liste des cellules a afficher
	 */
	private void initListeCellules(final CodeLibelleTO objet) {

		// The bounds come from clones of UtilsDate.mCalendar, so the shared calendar is not
		// changed: five years back, one year back, and the calendar's current time as the maximum.
		Calendar dateMin5Ans = (Calendar) UtilsDate.mCalendar.clone();
		dateMin5Ans.add(Calendar.YEAR, -5);
		long dateMin = dateMin5Ans.getTimeInMillis();

		Calendar dateMin1An = (Calendar) UtilsDate.mCalendar.clone();
		dateMin1An.add(Calendar.YEAR, -1);
		long dateMin1AnMillis = dateMin1An.getTimeInMillis();

		long dateMax = UtilsDate.mCalendar.getTimeInMillis();

		//Ajouter les premieres cellules si besoin
		if (mListeInfosCellule == null) {
			//Ajout de la cellule de texte de description au debut de toutes les listes
			mListeInfosCellule = new ArrayList<>();
			// The three fixed cells must keep this order (text size, subject, body), since index 1
			// and index 2 are read throughout the class.
			mListeInfosCellule.add(new CelluleMessageriePO(TYPES_CELLULES_REDACTION_MSG.TAILLE_TEXTE_CELL));
			CelluleMessageriePO celObjet = new CelluleMessageriePO(TYPES_CELLULES_REDACTION_MSG.INFO_CELL, getString(R.string.objet_mail), objet.getLibelle());
			if (mOrigineAcces != null) {
				// With an origin the subject can't be changed, so its row shows no chevron.
				celObjet.setMHideChevron(true);
			}
			mListeInfosCellule.add(celObjet);
			mListeInfosCellule.add(new CelluleMessageriePO(TYPES_CELLULES_REDACTION_MSG.MAIL_CELL));
		}
		//Sinon changer l'objet du message
		else {
			// On reuse, only the subject label changes, and the list is cut back to the three
			// fixed cells so the body text is kept.
			mListeInfosCellule.get(1).setMSaisie(objet.getLibelle());
			//Supprimer les cellules superflues
			while (mListeInfosCellule.size() > 3) {
				// Removes from the end until three cells remain; for example, six cells become
				// three.
				mListeInfosCellule.remove(mListeInfosCellule.size() - 1);
			}
		}

		//Ajout des cellules specifiques
		if (CODE_OBJET_ATMP.equals(objet.getCode())) {
			// ATMP adds one date at index 3, limited to the last five years.
			mListeInfosCellule.add(new CelluleMessageriePO(TYPES_CELLULES_REDACTION_MSG.DATEPICKER_CELL, getString(R.string.msg_choixcompl_dateatmp), dateMin, dateMax));
		} else if (CODE_OBJET_CARTEVITALE.equals(objet.getCode())) {
			// Carte vitale adds a beneficiary spinner at index 3 only when beneficiaries exist;
			// envoyerMessage makes the same check before reading index 3.
			if (hasBenefs()) {
				mListeInfosCellule.add(new CelluleMessageriePO(TYPES_CELLULES_REDACTION_MSG.SPINNER_CELL, getString(R.string.msg_choixcompl_titulairecartevitale), obtenirListePrenomsBenefs()));
			}
		} else if (CODE_OBJET_CMUCACS.equals(objet.getCode())) {
			// CMU adds a date (last year) at index 3 and a request-type spinner at index 4.
			mListeInfosCellule.add(new CelluleMessageriePO(TYPES_CELLULES_REDACTION_MSG.DATEPICKER_CELL, getString(R.string.msg_choixcompl_dateenvoidossier), dateMin1AnMillis, dateMax));
			mListeInfosCellule.add(new CelluleMessageriePO(TYPES_CELLULES_REDACTION_MSG.SPINNER_CELL, getString(R.string.msg_choixcompl_demande_concerne),
					obtenirListeChoixComplementaires(objet.getCode(), NOMLISTECHOIX_TYPEDEMANDE)));
		} else if (CODE_OBJET_DROITSETDEMARCHES.equals(objet.getCode())) {
			// Droits et démarches adds a request-type spinner at index 3, a date (last year) at
			// index 4 and a read-only text cell at index 5.
			mListeInfosCellule.add(new CelluleMessageriePO(TYPES_CELLULES_REDACTION_MSG.SPINNER_CELL, getString(R.string.msg_choixcompl_demande_concerne),
					obtenirListeChoixComplementaires(objet.getCode(), NOMLISTECHOIX_TYPEDEMANDE)));
			mListeInfosCellule.add(new CelluleMessageriePO(TYPES_CELLULES_REDACTION_MSG.DATEPICKER_CELL, getString(R.string.msg_choixcompl_dateenvoidemande), dateMin1AnMillis, dateMax));
			CelluleMessageriePO celDesc1 = new CelluleMessageriePO(TYPES_CELLULES_REDACTION_MSG.INFO_CELL, getString(R.string.msg_choixcompl_descriptionchampdateenvoidemande), null, false);
			celDesc1.setMHideChevron(true);
			mListeInfosCellule.add(celDesc1);
		} else if (CODE_OBJET_MATERNITE.equals(objet.getCode())) {
			// Maternité adds a date at index 3, a request type at index 4 and a children spinner
			// at index 5.
			mListeInfosCellule.add(new CelluleMessageriePO(TYPES_CELLULES_REDACTION_MSG.DATEPICKER_CELL, getString(R.string.msg_choixcompl_dateenvoideclarationgrossesse), dateMin, dateMax));
			mListeInfosCellule.add(new CelluleMessageriePO(TYPES_CELLULES_REDACTION_MSG.SPINNER_CELL, getString(R.string.msg_choixcompl_demande_concerne),
					obtenirListeChoixComplementaires(objet.getCode(), NOMLISTECHOIX_TYPEDEMANDE)));
			mListeInfosCellule.add(new CelluleMessageriePO(TYPES_CELLULES_REDACTION_MSG.SPINNER_CELL, getString(R.string.msg_choixcompl_enfantsacharge),
					obtenirListeChoixComplementaires(objet.getCode(), NOMLISTECHOIX_ENFANTS)));
		} else if (CODE_OBJET_PAIEMENTIJ.equals(objet.getCode())) {
			// Daily allowances add a request type at index 3, the stop date at index 4, the date
			// it was sent at index 5 and a salarié spinner at index 6; isDatesCorrectes and
			// ajoutInfosPaiementIJ read these indices.
			mListeInfosCellule.add(new CelluleMessageriePO(TYPES_CELLULES_REDACTION_MSG.SPINNER_CELL, getString(R.string.msg_choixcompl_demande_concerne),
					obtenirListeChoixComplementaires(objet.getCode(), NOMLISTECHOIX_TYPEDEMANDE)));
			mListeInfosCellule.add(new CelluleMessageriePO(TYPES_CELLULES_REDACTION_MSG.DATEPICKER_CELL, getString(R.string.msg_choixcompl_date_de_arret), dateMin, dateMax));
			mListeInfosCellule.add(new CelluleMessageriePO(TYPES_CELLULES_REDACTION_MSG.DATEPICKER_CELL, getString(R.string.msg_choixcompl_envoi_arret_caisse), dateMin, dateMax));
			mListeInfosCellule.add(new CelluleMessageriePO(TYPES_CELLULES_REDACTION_MSG.SPINNER_CELL, getString(R.string.msg_choixcompl_salarie),
					obtenirListeChoixComplementaires(objet.getCode(), NOMLISTECHOIX_SALARIE)));
		} else if (CODE_OBJET_REMBOURSEMENTSOINS.equals(objet.getCode())) {
			// The optional beneficiary spinner moves the cells after it by one, which is why
			// ajoutInfosRembSoins uses an offset.
			if (hasBenefs()) {
				mListeInfosCellule.add(new CelluleMessageriePO(TYPES_CELLULES_REDACTION_MSG.SPINNER_CELL, getString(R.string.msg_choixcompl_beneficiaire_des_soins), obtenirListePrenomsBenefs()));
			}
			mListeInfosCellule.add(new CelluleMessageriePO(TYPES_CELLULES_REDACTION_MSG.DATEPICKER_CELL, getString(R.string.msg_choixcompl_date_des_soins), dateMin, dateMax));
			mListeInfosCellule.add(new CelluleMessageriePO(TYPES_CELLULES_REDACTION_MSG.SPINNER_CELL, getString(R.string.msg_choixcompl_nature_des_soins), obtenirListeChoixComplementaires(objet.getCode(), NOMLISTECHOIX_NATURESOINS)));
			mListeInfosCellule.add(new CelluleMessageriePO(TYPES_CELLULES_REDACTION_MSG.EDIT_CELL, getString(R.string.msg_choixcompl_montant_paye), null, true));
			mListeInfosCellule.add(new CelluleMessageriePO(TYPES_CELLULES_REDACTION_MSG.SWITCH_CELL, getString(R.string.msg_choixcompl_envoifeuillesoins), true));
			CelluleMessageriePO celDate = new CelluleMessageriePO(TYPES_CELLULES_REDACTION_MSG.DATEPICKER_CELL, getString(R.string.msg_choixcompl_dateenvoifeuillesoins), dateMin, dateMax);
			// This date cell starts hidden.
			celDate.setMMasquerCelluleAuLancement(true);
			mListeInfosCellule.add(celDate);
		}

	}

	private static boolean hasBenefs() {
		// True when the sorted beneficiary list has at least one entry.
		return Utils.recupListeBeneficiairesTriee().size() > 0;
	}

	/**
	 * Permet d'obtenir la liste des prenoms des assures
	 *
	 * @return la liste des prenoms des assures
	 */
	private static List<String> obtenirListePrenomsBenefs() {
		List<String> listePrenom = new ArrayList<>();

		// An empty first entry stands for no selection; validation treats an empty value as not
		// filled.
		listePrenom.add("");

		List<ItemListeAssuresPO> listeAssuresSelec = Utils.recupListeAssuresSelection(false, false);

		for (ItemListeAssuresPO itemListeAssuresPO : listeAssuresSelec) {
			listePrenom.add(itemListeAssuresPO.getMPrenom());
		}

		return listePrenom;
	}

	/**
	 * Looks up the choices by subject code and then by list name, and returns them after an empty
	 * first entry. Each value is wrapped at the per-line character count from resources.
	 */
	public static List<String> obtenirListeChoixComplementaires(String codeObjet, String nomListeChoix) {

		List<String> listeCodes = new ArrayList<>();

		listeCodes.add("");

		try {
			// If the subject or the list name is missing from the map, get returns null and this
			// chained call throws NullPointerException, which the catch turns into a null result.
			Collection<String> valeurs = DataManager.getInstance().getListesChoixComplementaires().get(codeObjet).get(nomListeChoix).values();

			for (String codeListe : valeurs) {
				// The line breaks added here are removed with supprimerSautsLignes before the
				// value goes into the sent text.
				codeListe = Utils.breakLines(codeListe, DataManager.getInstance().getActiviteCourante().getResources().getInteger(R.integer.dropdownNbCarMaxParLigne));
				listeCodes.add(codeListe);
			}
		} catch (NullPointerException e) {
			// Callers receive null, not a list with only the empty entry, when the lookup fails.
			listeCodes = null;
		}
		return listeCodes;
	}

	@Override
	public void retourArriere() {
		// Without a context no dialog can be built, so the form closes at once.
		if (getContext() == null) {
			retourArriereWithoutDialog();
		} else {
			// OK restores the toolbar, then closes the form by mNbReturn steps.
			mDialogAbandonBuilder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
				public void onClick(final DialogInterface dialog, final int which) {
					((ActionBarFragmentActivity) getActivity()).updateToolbar();
					retourArriereWithoutDialog();
				}
			});
			mDialogAbandonBuilder.create().show();
		}
	}

	/**
	 * Retour arriere sans fenetre modale d'avertissement
	 */
	protected void retourArriereWithoutDialog() {
		fermerRedaction();
	}

	@Override
	public void retourHome() {
		// Same confirmation as retourArriere, but OK goes to the home screen.
		mDialogAbandonBuilder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int which) {
				((ActionBarFragmentActivity) getActivity()).updateToolbar();
				FactoryFragmentSwitcher.getInstance().retourHome();
			}
		});
		mDialogAbandonBuilder.create().show();
	}

	/**
	 * Fermer le formulaire de redaction et revenir sur la liste des themes
	 */
	protected void fermerRedaction() {
		// Pops the number of screens computed in onCreateView: one or two.
		mFragmentSwitcher.retourArriere(mNbReturn);
	}

	@Override
	public void onDestroy() {
		// Resets the shared flag so a later form does not fetch the FAQ without a new subject
		// change.
		showFaq = false;
		super.onDestroy();
	}

	/**
	 * Retourner sur la liste des themes
	 */
	protected void afficherListeObjets() {

		//Ne pas afficher le bouton cancel et valider car l'action n'a de sens que dans l'ecran de redaction du message
		((ActionBarFragmentActivity) getActivity()).forceButtonOptionVisibility(View.GONE);
		((ActionBarFragmentActivity) getActivity()).forceButtonCancelVisibility(View.GONE);

		// Send and cancel are hidden before going back one step, so they do not show on the
		// subject list.
		mFragmentSwitcher.retourArriere(1);
	}

	/**
	 * Afficher la faq suivant l'objet
	 *
	 * @param objet Objet/Question frequente pour lequel on veux obtenir les questions/reponses
	 */
	protected void afficherFaq(String objet) {
		((ActionBarFragmentActivity) getActivity()).showProgressBar();
		// Asynchronous; the reply arrives in mHandler, which hides the progress bar.
		ServiceCnam.listeFAQSuivantUnObjet(mHandler, objet, this);
	}

	/**
	 * Handler de gestion de la reception de la liste des question frequentes via WebService
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {

			// Codes 100 to 130 show an announcement; 200 carries the JSON reply in msg.obj. The
			// progress bar is hidden after every case, default included.
			switch (msg.what) {
				case 100:
					UtilsMetier.afficheAnnonce(getActivity(), getString(R.string.form_code_erreur_client));
					break;

				case 110:
					UtilsMetier.afficheAnnonce(getActivity(), getString(R.string.service_indisponible));
					break;

				case 120:
					UtilsMetier.afficheAnnonce(getActivity(), getString(R.string.service_indisponible));
					break;

				case 130:
					UtilsMetier.afficheAnnonce(getActivity(), getString(R.string.bouquet_service_indisponible));
					break;

				case 200:
					final FAQResponse faqResponse = ParseJson.parseJsonToObject((String) msg.obj, new FAQResponse());

					mListFAQ = faqResponse.getQuestionsReponsesFAQ();

					// With no FAQ list, the soft keyboard is forced open instead, so the user can
					// go on typing.
					if (mListFAQ == null) {
						((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
					} else {

						final Iterator<QuestionReponseFAQTO> iteListFAQ = mListFAQ.iterator();

						while (iteListFAQ.hasNext()) {
							final QuestionReponseFAQTO elementFAQIterator = iteListFAQ.next();
							// A screen value that can't be matched falls back to a default screen;
							// entries whose screen is disabled are removed through the iterator so
							// the list can be changed while it is walked.
							final Ecran ecranQuestion = Ecran.enumFromString(elementFAQIterator.getEcran(), Constante.Ecran.ECR_DEFAUT_SERVICE_PAS_ENCORE_DISPONIBLE);

							if (Utils.isdebrayer(ecranQuestion)) {
								iteListFAQ.remove();
							}
						}

						// The dialog appears only if entries remain after filtering; otherwise the
						// keyboard is forced open, as for a null list.
						if (mListFAQ.size() > 0) {

							final Bundle bundle = new Bundle();
							bundle.putParcelableArrayList(getActivity().getString(R.string.param_faq_objet), mListFAQ);

							faq = new FaqListFragment();
							faq.setArguments(bundle);
							faq.show(getFragmentManager(), faq.getTag());
						} else {
							((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
						}
					}
					break;

				default:
					break;
			}

			((ActionBarFragmentActivity) getActivity()).hideProgressBar();
			super.handleMessage(msg);
		}
	};

	/**
	 * La fragment switcher.
	 */
	private final FragmentSwitcher mFragmentSwitcher = FactoryFragmentSwitcher.getInstance();

	/**
	 * Contient l'objet selectionne lors de la derniere view create.
	 */
	private CodeLibelleTO mLastObjet = null;

	/**
	 * Listener sur la saisie.
	 */
	private final TextWatcher mListenerSaisie = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence pS, int pI, int pI2, int pI3) {
			//nothing to do
		}

		@Override
		public void beforeTextChanged(CharSequence pS, int pI, int pI2, int pI3) {
			//nothing to do
		}

		@Override
		public void afterTextChanged(Editable pS) {
			// Every edit in any row recomputes the send button state.
			calculEtatBoutonEnvoyer();
		}
	};

	private final View.OnClickListener mClickValider = new View.OnClickListener() {

		@Override
		public void onClick(View pView) {

			pView.requestFocusFromTouch();

			// The keyboard is closed before the date check and the confirmation.
			Utils.fermerClavier(DataManager.getInstance().getActiviteCourante(), pView);

			//Verifier si les dates sont correctes dans le cas paiement IJ
			if (isDatesCorrectes()) {
				//Si les dates sont correctes on envoie le msg
				AlertDialog.Builder confirmMessageEnvoi = new AlertDialog.Builder(getActivity());
				// Only "oui" calls envoyerMessage; "non" just cancels the dialog.
				confirmMessageEnvoi.setMessage(R.string.confirmation_envoie_ecrire_message).setCancelable(false).setPositiveButton(getString(R.string.oui), new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int id) {

						envoyerMessage();
					}
				}).setNegativeButton(getString(R.string.non), new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int id) {
						dialog.cancel();
					}
				});
				AlertDialog alert = confirmMessageEnvoi.create();
				alert.show();
			}
		}
	};

	private boolean isDatesCorrectes() {
		// Only for daily allowances: if both dates are filled and the stop date (index 4) is after
		// the date it was sent (index 5), an alert is shown and sending stops. A date that fails
		// to parse also stops sending, with no alert. An empty date passes.
		if (mLastObjet.getCode().equals(CODE_OBJET_PAIEMENTIJ)) {
			String sdate1 = mListeInfosCellule.get(4).getMSaisie();
			String sdate2 = mListeInfosCellule.get(5).getMSaisie();
			if (!TextUtils.isEmpty(sdate1) && !TextUtils.isEmpty(sdate2)) {
				try {
					Date date1 = UtilsDate.getDateFromDateWithSlash(sdate1);
					Date date2 = UtilsDate.getDateFromDateWithSlash(sdate2);
					if (date1.after(date2)) {
						UtilsMetier.afficheAlertDialogOK(getActivity(), null, getString(R.string.ecrire_message_compare_date), null);
						return false;
					}
				} catch (ParseException ignored) {
					return false;
				}
			}
		}
		return true;
	}

	private boolean validerAuMoinsUnChoixComplementaireRenseigne(List<CelluleMessageriePO> pListeChoix) {
		// Returns true at the first cell with a non-empty value; an empty sublist gives false.
		for (int i = 0; i < pListeChoix.size(); i++) {
			if (Utils.isStringNotNullOrEmpty(pListeChoix.get(i).getMSaisie())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Finds the cell by matching its title with the resource string. It returns 0 when there is
	 * none, and since 0 is the text-size cell, 0 means absent.
	 */
	private int indexNatureSoins() {
		for (CelluleMessageriePO item : mListeInfosCellule) {
			if (Objects.equals(item.getMTitreCellule(), getString(R.string.msg_choixcompl_nature_des_soins))) {
				return mListeInfosCellule.indexOf(item);
			}
		}
		return 0;
	}

	/**
	 * Same search for the request-type cell, which CMU, droits et démarches, maternité and daily
	 * allowances have; 0 means absent.
	 */
	private int indexDemandeConcerner() {
		for (CelluleMessageriePO item : mListeInfosCellule) {
			if (Objects.equals(item.getMTitreCellule(), getString(R.string.msg_choixcompl_demande_concerne))) {
				return mListeInfosCellule.indexOf(item);
			}
		}
		return 0;
	}

	/**
	 * Verifier si la saisie est valide
	 *
	 * @return true si les champs sont correctement saisis, false sinon
	 */
	private boolean testerValiditeSaisie() {

		boolean isSaisieOk = false;

		//Un message doit avoir du contenu dans tous les cas

		// La cellule du contenu est toujours la 3eme
		if (TextUtils.isEmpty(mListeInfosCellule.get(2).getMSaisie())) {
			return false;
		}

		isSaisieOk = true;

		int natureSoinsIndex = indexNatureSoins();

		//Pour les objets a choix complementaire obligatoire ayant un champ nature des soins
		if (CHOIX_COMPL_OBLIGATOIRE.contains(mLastObjet.getCode()) && natureSoinsIndex != 0) {
			isSaisieOk = Utils.isStringNotNullOrEmpty(mListeInfosCellule.get(natureSoinsIndex).getMSaisie());
		} else {
			int demandeConcerne = indexDemandeConcerner();
			// Subjects in the mandatory list that have a request-type cell need that cell filled;
			// other subjects need only the body.
			if (CHOIX_COMPL_OBLIGATOIRE.contains(mLastObjet.getCode()) && demandeConcerne != 0) {
				isSaisieOk = Utils.isStringNotNullOrEmpty(mListeInfosCellule.get(demandeConcerne).getMSaisie());
			}
			//Pour les autres objets a choix complementaire obligatoire, au moins un choix doit etre renseigne
			else if (CHOIX_COMPL_OBLIGATOIRE.contains(mLastObjet.getCode())) {
				// A mandatory subject with neither cell needs at least one extra cell, from index
				// 3 on, to be filled.
				isSaisieOk = validerAuMoinsUnChoixComplementaireRenseigne(mListeInfosCellule.subList(3, mListeInfosCellule.size()));
			}
			//Sinon on ignore les champs (les listes deroulantes) et on regarde juste si le champ du contenu n'est pas vide
		}
		return isSaisieOk;
	}

	/**
	 * Calculer et activer le bouton "envoyer" si tout est correct.
	 */
	private void calculEtatBoutonEnvoyer() {
		// Applied to both the local button, when there is one (dimmed to 0.25 when off), and the
		// toolbar option button.
		if (testerValiditeSaisie()) {
			if (mBoutonEnvoyer != null) {
				mBoutonEnvoyer.setAlpha(1f);
				mBoutonEnvoyer.setEnabled(true);
			}
			((ActionBarFragmentActivity) getActivity()).setButtonOptionEnable(true);
		} else {
			if (mBoutonEnvoyer != null) {
				mBoutonEnvoyer.setAlpha(0.25f);
				mBoutonEnvoyer.setEnabled(false);
			}
			((ActionBarFragmentActivity) getActivity()).setButtonOptionEnable(false);
		}
	}

	/**
	 * Recuperer le contenu des cellules et creer un nouveau message
	 */
	private void envoyerMessage() {
		MessageTO message = new MessageTO();
		DestinataireTO emetteur = new DestinataireTO();

		CourrielTO oCourrielTO = DataManager.getInstance().getEtatCivilTO().getCourriel();

		// The unmasked address is used when present, otherwise the masked one.
		if (Utils.isStringNotNullOrEmpty(oCourrielTO.getAdresseCourrielNonMasquee())) {
			emetteur.setAdresseCourriel(oCourrielTO.getAdresseCourrielNonMasquee());
		} else {
			//Si l'adresse n'est pas disponible en clair, on recupere l'adresse masquee.
			emetteur.setAdresseCourriel(oCourrielTO.getAdresseCourriel());
		}
		emetteur.setAutorisationEnvoiCourriel(true);
		message.setEmetteur(emetteur);
		message.setObjet(mLastObjet.getLibelle());
		message.setCodeMessage(mLastObjet.getCode());

		String contenuMessage;
		StringBuilder stringConstructMessage = new StringBuilder();
		// The body comes first, then a header and one labelled line per extra cell, in the same
		// order as the cells.
		stringConstructMessage.append(mListeInfosCellule.get(2).getMSaisie());

		if (CODE_OBJET_ATMP.equals(mLastObjet.getCode())) {
			ajoutEnteteChoixComplementaires(stringConstructMessage);
			ajouterInfoSupp(stringConstructMessage,
					getString(R.string.msg_choixcompl_dateatmp_service),
					mListeInfosCellule.get(3).getMSaisie());
		} else if (CODE_OBJET_CARTEVITALE.equals(mLastObjet.getCode())) {
			// Same check as initListeCellules, so index 3 is read only when the spinner was added.
			if (hasBenefs()) {
				ajoutEnteteChoixComplementaires(stringConstructMessage);
				ajouterInfoSupp(stringConstructMessage,
						getString(R.string.msg_choixcompl_titulairecartevitale_service),
						Utils.supprimerSautsLignes(mListeInfosCellule.get(3).getMSaisie()));
			}
		} else if (CODE_OBJET_CMUCACS.equals(mLastObjet.getCode())) {
			ajoutEnteteChoixComplementaires(stringConstructMessage);
			ajouterInfoSupp(stringConstructMessage,
					getString(R.string.msg_choixcompl_dateenvoidossier_service),
					mListeInfosCellule.get(3).getMSaisie());
			ajouterInfoSupp(stringConstructMessage,
					getString(R.string.msg_choixcompl_demande_concerne_service),
					Utils.supprimerSautsLignes(mListeInfosCellule.get(4).getMSaisie()));
		} else if (CODE_OBJET_DROITSETDEMARCHES.equals(mLastObjet.getCode())) {
			ajoutEnteteChoixComplementaires(stringConstructMessage);
			ajouterInfoSupp(stringConstructMessage,
					getString(R.string.msg_choixcompl_demande_concerne_service),
					Utils.supprimerSautsLignes(mListeInfosCellule.get(3).getMSaisie()));
			ajouterInfoSupp(stringConstructMessage,
					getString(R.string.msg_choixcompl_dateenvoidemande_service),
					mListeInfosCellule.get(4).getMSaisie());
		} else if (CODE_OBJET_MATERNITE.equals(mLastObjet.getCode())) {
			ajoutEnteteChoixComplementaires(stringConstructMessage);
			ajouterInfoSupp(stringConstructMessage,
					getString(R.string.msg_choixcompl_dateenvoideclarationgrossesse_service),
					mListeInfosCellule.get(3).getMSaisie());
			ajouterInfoSupp(stringConstructMessage,
					getString(R.string.msg_choixcompl_demande_concerne_service),
					Utils.supprimerSautsLignes(mListeInfosCellule.get(4).getMSaisie()));
			ajouterInfoSupp(stringConstructMessage,
					getString(R.string.msg_choixcompl_enfantsacharge_service),
					Utils.supprimerSautsLignes(mListeInfosCellule.get(5).getMSaisie()));
		} else if (CODE_OBJET_PAIEMENTIJ.equals(mLastObjet.getCode())) {
			// Daily allowances and remboursement des soins have their own helpers because they
			// have more lines, or a moving offset.
			ajoutInfosPaiementIJ(stringConstructMessage);
		} else if (CODE_OBJET_REMBOURSEMENTSOINS.equals(mLastObjet.getCode())) {
			ajoutInfosRembSoins(stringConstructMessage);
		}

		contenuMessage = stringConstructMessage.toString();

		message.setQuestionTXT(contenuMessage);

		// The send call gets no message argument, so the message is stored in DataManager first;
		// traitementRetourServeur clears it after a success.
		DataManager.getInstance().setMessageAEnvoyer(message);

		afficherProgressBar();

		// Envoyer la requete par WebService
		ServiceCnam.envoyerMessage(mHandlerEnvoiMSG, this);
	}

	private void ajoutEnteteChoixComplementaires(StringBuilder pConstructMessage) {
		// Separates the user's body from the extra information with a line break, a title line and
		// another line break.
		pConstructMessage.append("\n");
		pConstructMessage.append(getString(R.string.informations_service));
		pConstructMessage.append("\n");
	}

	//Paiement d'indemnites journalieres
	private void ajoutInfosPaiementIJ(StringBuilder pConstructMessage) {
		// Reads indices 3 to 6 as set up by initListeCellules for daily allowances; the two
		// spinner values have their line breaks removed.
		ajoutEnteteChoixComplementaires(pConstructMessage);
		ajouterInfoSupp(pConstructMessage,
				getString(R.string.msg_choixcompl_demande_concerne_service),
				Utils.supprimerSautsLignes((mListeInfosCellule.get(3).getMSaisie())));
		ajouterInfoSupp(pConstructMessage,
				getString(R.string.msg_choixcompl_date_arret_service),
				mListeInfosCellule.get(4).getMSaisie());
		ajouterInfoSupp(pConstructMessage,
				getString(R.string.msg_choixcompl_envoi_arret_caisse_service),
				mListeInfosCellule.get(5).getMSaisie());
		ajouterInfoSupp(pConstructMessage,
				getString(R.string.msg_choixcompl_salarie_service),
				Utils.supprimerSautsLignes((mListeInfosCellule.get(6).getMSaisie())));
	}

	//Remboursement des soins
	private void ajoutInfosRembSoins(StringBuilder pConstructMessage) {
		ajoutEnteteChoixComplementaires(pConstructMessage);
		int offset;
		// Offset is 4 with the beneficiary spinner at index 3, or 3 without it; for example, with
		// beneficiaries the nature is read at index 5 and the hidden date at index 8.
		if (hasBenefs()) {
			ajouterInfoSupp(pConstructMessage,
					getString(R.string.msg_choixcompl_beneficiaire_des_soins_service),
					Utils.supprimerSautsLignes(mListeInfosCellule.get(3).getMSaisie()));
			offset = 4;
		} else {
			offset = 3;
		}
		ajouterInfoSupp(pConstructMessage,
				getString(R.string.msg_choixcompl_date_des_soins_service),
				mListeInfosCellule.get(offset).getMSaisie());
		ajouterInfoSupp(pConstructMessage,
				getString(R.string.msg_choixcompl_nature_des_soins_service),
				Utils.supprimerSautsLignes(mListeInfosCellule.get(offset + 1).getMSaisie()));
		String montant = mListeInfosCellule.get(offset + 2).getMSaisie();
		if (!TextUtils.isEmpty(montant)) {
			// The euro sign in the amount is replaced by the localized word.
			montant = montant.replace("\u20ac", getString(R.string.euros));
		}
		ajouterInfoSupp(pConstructMessage,
				getString(R.string.msg_choixcompl_montant_paye_service),
				montant);
		ajouterInfoSupp(pConstructMessage,
				getString(R.string.msg_choixcompl_envoifeuillesoins_service),
				mListeInfosCellule.get(offset + 3).getMSaisie());
		ajouterInfoSupp(pConstructMessage,
				getString(R.string.msg_choixcompl_dateenvoifeuillesoins_service),
				mListeInfosCellule.get(offset + 4).getMSaisie());
	}

	private void ajouterInfoSupp(StringBuilder pConstructMessage, String pLibelle, String pValeur) {
		// The label is always written; the value follows after a space only when it is non-empty.
		// For example, label "Date :" with empty value gives "Date :\n".
		pConstructMessage.append(pLibelle);
		if (!TextUtils.isEmpty(pValeur)) {
			pConstructMessage.append(" ").append(pValeur);
		}
		pConstructMessage.append("\n");
	}

	/**
	 * Handler d'envoie de message au webservice.
	 */
	public Handler mHandlerEnvoiMSG = new Handler() {
		@Override
		public void handleMessage(final Message msg) {

			// Hidden first, for every outcome.
			cacherProgressBar();

			// Only 200 is parsed; any other code shows that the messaging service is unavailable.
			switch (msg.what) {
				case 200:
					traitementRetourServeur((String) msg.obj);
					break;
				default:
					// Affichage de l'erreur serveur
					UtilsMetier.afficheAlertDialogOK(getActivity(), null, getString(R.string.service_messagerie_indisponible), null);
					break;
			}
			super.handleMessage(msg);
		}
	};

	private void traitementRetourServeur(String json) {
		EnvoyerMessageResponse response = ParseJson.parseJsonToObject(json, new EnvoyerMessageResponse());
		if (null != response) {
			// Only return code "00" counts as success: the pending message is cleared and a
			// confirmation is shown whose OK closes the form. A null response or any other code
			// shows nothing here.
			if (null != response.getCodeRetour() && "00".equals(response.getCodeRetour().getCode())) {
				DataManager.getInstance().setMessageAEnvoyer(null);

				AlertDialog.Builder dialogSuccesEnvoi = new AlertDialog.Builder(getActivity());
				dialogSuccesEnvoi.setMessage(R.string.confirmation_message_envoyer).setCancelable(false).setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int which) {
						((ActionBarFragmentActivity) getActivity()).updateToolbar();
						fermerRedaction();
					}
				});
				AlertDialog alert = dialogSuccesEnvoi.create();
				alert.show();
			}
		}
	}

}
