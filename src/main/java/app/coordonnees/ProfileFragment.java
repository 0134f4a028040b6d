/*
 * Builds the account profile screen as an expandable list with one group of cells for the insured
 * person and one group per beneficiary. Each group is a list of ParcelableItemData whose status
 * picks the cell layout, and all groups sit in a map keyed by birth date plus rank. State
 * inherited from ProfilFragment (infoAssure, beneficiaires, checkedBeneficiaires and several index
 * fields) is read and written here, and the index fields record where given cells sit in their
 * list. DataManager feature toggles decide which cells exist. The map goes to
 * BeneficiaryExpandableAdapter, flagged groups are expanded, and ListViewHelper shows the list on
 * resume and hides it on stop.
 */
package app.coordonnees;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.CourrielTO;
import fr.ixneria.it.entityto.InfosReglementTO;
import fr.ixneria.it.entityto.MedecinTraitantTO;
import fr.ixneria.it.entityto.ParcelableSpannableString;
import fr.ixneria.it.entityto.ReponseWSTO;
import fr.ixneria.it.entityto.SituationCEAMTO;
import fr.ixneria.it.entityto.TelephoneTO;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.AppSection;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.Gender;
import fr.ixneria.it.tools.ProfilCellType;

import app.capture.CameraHelpers;
import app.di.factory.ListViewHelper;
import app.form.ParcelableItemData;
import app.list.BeneficiaryExpandableAdapter;
import app.nav.host.DispatchingClickListener;
import app.notifications.NotificationFilter;
import app.text.StringUtils;
import app.ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Profile screen built on ProfilFragment: onCreateView fills the list, and onResume and onStop
 * attach the list to ListViewHelper and detach it.
 */
public class ProfileFragment extends ProfilFragment {

	/**
	 * Header holding the round profile picture; it is inflated in onCreateView and added above the
	 * list groups.
	 */
	public RelativeLayout headerLayout;
	public ExpandableListView expandableListView;

	/**
	 * Slot 0 of checkedBeneficiaires is the insured's group, so marking it true makes that group
	 * start expanded once the adapter is set; the beneficiary slots i+1 are reset in onCreateView.
	 */
	public ProfileFragment() {
		this.checkedBeneficiaires[0] = true;
	}

	/**
	 * Builds the insured's cells in a fixed order: rights, fund, third-party payment,
	 * supplementary cover, doctor, attestation, CEAM, a title cell, IBAN, address, email, phones,
	 * authorisations, new mobile and the cellule title. It then builds each beneficiary's cells
	 * and hands the map to the adapter. Several inherited index fields are set to cellules.size()
	 * just before a cell is added, so each one holds the position of that cell in its list.
	 */
	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_moduleprofil, container, false);

		this.expandableListView = rootView.findViewById(R.id.expandableListView);
		// A null group indicator removes the default expand arrow from the group rows.
		this.expandableListView.setGroupIndicator(null);

		/** Liste principale **/
		final HashMap<String, List<ParcelableItemData>> mapCellules = new HashMap<>();

		/** Liste des cellules */
		List<ParcelableItemData> cellules;

		/** Item provisoire */
		ParcelableItemData itemData;

		/** Initialiser la liste des cellules */
		cellules = new ArrayList<>();

		// Shared error flag for the insured's group. It is passed to the cell builders, and each
		// error branch below sets it to true.
		final AtomicBoolean status = new AtomicBoolean(false);

		// Map key for the insured's group, made by joining the birth date string and the rank, for
		// example "19800102" + "1" giving "198001021". A beneficiary with the same date and rank
		// gets the same key, and its put would replace this list in the HashMap.
		final String DateRang = this.infoAssure.getDateNaissance().getDateNaissance() + this.infoAssure.getRang();

		/* ************************** Situation de droits ************************** */
		final String r = this.infoAssure.getSituationDroits();
		// The rights message appears only when it has text and the rights toggle is on; it is
		// trimmed before the cell is built.
		if (!TextUtils.isEmpty(r) && DataManager.instance.isPrestationEnabled(ApiOperation.PROFIL_AFFICHAGE_DROITS)) {
			itemData = createMessageCell(r.trim(), null, status);
			cellules.add(itemData);
		}

		final String str1 = this.infoAssure.getInfosCaisse().getLibelleCaisse();
		final String codeOrganisme = this.infoAssure.getCodeOrganisme();
		String chaine;

		// Without an organisation code the fund label stands alone. With a code, the cell reads
		// the label, a line break, the regrouping label, a space and the code.
		if (TextUtils.isEmpty(codeOrganisme)) {
			chaine = str1;
		} else {
			chaine = CameraHelpers.startBuilderWithTwo(str1, "\n").append(getString(R.string.module_profil_moncompte_numregroupement)).
				append(" ").append(codeOrganisme).toString();
		}

		itemData = new ParcelableItemData();
		itemData.status = ProfilCellType.PROFIL_TITRE_SOUS_TITRE_CELL;
		itemData.primaryText = chaine;
		itemData.title = getString(R.string.module_profil_moncompte_caisse);
		cellules.add(itemData);

		final InfoAssureTO copy = this.infoAssureCopy;
		// The third-party payment cell is read from infoAssureCopy, not infoAssure, and is added
		// only when at least one MTM info passes NotificationFilter(1); cmucPosition then points
		// at it.
		if (copy.getInfosMTM() != null && copy.getInfosMTM().getInfos() != null
			&& copy.getInfosMTM().getInfos().stream().filter(new NotificationFilter(1)).findAny().isPresent()) {
			this.cmucPosition = cellules.size();
			itemData = new ParcelableItemData();
			itemData.status = ProfilCellType.PROFIL_TITRE_SOUS_TITRE_CELL;
			itemData.title = getString(R.string.module_profil_moncompte_tiers_payant_pgm_title);
			itemData.primaryText = getString(R.string.module_profil_moncompte_tiers_payant_pgm_value);
			itemData.visible = true;
			cellules.add(itemData);
		}

		/** Complémentaire santé */
		if (DataManager.instance.isPrestationEnabled(ApiOperation.PROFIL_AFFICHAGE_INFOS_COMP_SANTE)) {

			// INIT Mutuelles
			boolean hasOtherMutuelle = false;
			// The beneficiaries are scanned only when the insured has no supplementary cover of
			// their own, so showErrorOnMismatch is true as soon as anyone in the household has
			// one.
			boolean hasMainMutuelle = this.infoAssure.getInfosMutuelle() != null && !this.infoAssure.getInfosMutuelle().isEmpty();
			if (!hasMainMutuelle) {
				hasOtherMutuelle = this.beneficiaires.stream().map(InfosBeneficiaireTO::getInfosMutuelle)
					.anyMatch(m -> m != null && !m.isEmpty());
			}
			this.showErrorOnMismatch = hasMainMutuelle || hasOtherMutuelle;
			// END INIT Mutuelles

			this.nirSelection = cellules.size();
			this.infoAssure.getInfoMutuelle();
			// Nom Mutuelle
			itemData = createMutuelleCell(this.infoAssure.getInfosMutuelle(), null, 0, status, this.infoAssure.getNirIndividu());
			cellules.add(itemData);
		}

		cellules.size();
		// Médecin traitant
		final MedecinTraitantTO medecinTraitant = this.infoAssure.getInfosMedecinTraitant();
		itemData = new ParcelableItemData();
		itemData.title = getString(R.string.module_profil_medecin_title);
		// There are five outcomes for the doctor cell. No doctor gives an error. A placeholder
		// doctor gives a partly bold message. Category code "00" or "01" shows the company name,
		// or a fallback text when it is empty. A first name plus usage name gives the formatted
		// name. Anything else gives an error.
		if (medecinTraitant == null) {
			itemData.status = ProfilCellType.PROFIL_ERREUR_CELL;
			status.set(true);
			itemData.primaryText = getString(2131952337);
		} else if (medecinTraitant.isMedecinFictif()) {
			itemData.status = ProfilCellType.PROFIL_TITRE_SOUS_TITRE_CELL;
			SpannableString string = new SpannableString(getString(2131952338));
			// set fontWeightbold
			string.setSpan(new StyleSpan(Typeface.BOLD), 158, 200, 0);
			itemData.primaryText = new ParcelableSpannableString(string);
		} else if (medecinTraitant.getCategorie() != null && ("00".equals(medecinTraitant.getCategorie().getCode())
			|| "01".equals(medecinTraitant.getCategorie().getCode()))) {
			itemData.status = ProfilCellType.PROFIL_TITRE_SOUS_TITRE_CELL;
			if (TextUtils.isEmpty(medecinTraitant.getRaisonSociale())) {
				itemData.primaryText = getString(2131952339);
			} else {
				itemData.primaryText = this.formatMedecin(medecinTraitant, true);
			}
		} else if (!TextUtils.isEmpty(medecinTraitant.getPrenom()) && !TextUtils.isEmpty(medecinTraitant.getNomUsage())) {
			itemData.status = ProfilCellType.PROFIL_TITRE_SOUS_TITRE_CELL;
			itemData.primaryText = this.formatMedecin(medecinTraitant, false);
		} else {
			itemData.status = ProfilCellType.PROFIL_ERREUR_CELL;
			status.set(true);
			itemData.primaryText = getString(2131952337);
		}
		cellules.add(itemData);

		ReponseWSTO admA = DataManager.instance.infoPersonneUtil.reponseAdmetAssures;
		// The attestation cell is added only when both the web-service and business return codes
		// are "00"; it shows the business return label.
		if (admA != null) {

			if ("00".equals(admA.getCodeRetourWS().getCode()) && "00".equals(admA.getCodeRetourMetier().getCode())) {
				itemData = new ParcelableItemData();
				itemData.title = getString(R.string.module_profil_preApurement_attestationDeclaration);
				itemData.status = ProfilCellType.PROFIL_TITRE_SOUS_TITRE_CELL;
				itemData.primaryText = admA.getCodeRetourMetier().getLibelle();
				cellules.add(itemData);
			}
		}
		// Situation CEAM
		// The insured's situation comes with the insured's data, as each beneficiary's does.
		SituationCEAMTO mobileSituation = DataManager.instance.infoPersonneUtil.situationCEAMMobile != null
			? DataManager.instance.infoPersonneUtil.situationCEAMMobile : this.infoAssure.getSituationCeam();
		if (DataManager.instance.isPrestationEnabled(ApiOperation.PROFIL_SITUATION_CEAM)) {
			// editTextFocusId holds the position of the insured's CEAM cell.
			this.editTextFocusId = cellules.size();
			itemData = createCeamCell(null, mobileSituation);
			cellules.add(itemData);
		}

		// The item returned by pickItem is flagged selected before the title cell is appended.
		ParcelableItemData itemSelction = StringUtils.pickItem(1, cellules);
		itemSelction.selected = true;

		// A title cell with no text separates the rights section from the contact section.
		itemData = ProfilFragment.createTitreCell(null);
		cellules.add(itemData);

		final String iban = AppUtils.getMaskedIban();

		// Titulaire du compte : civilité, nom et prénom
		final InfosReglementTO infosReglement = DataManager.getInfoPersonne().getInfosReglement();
		String titulaire = null;
		// The account holder is built from civility, name and first name, each added with a space
		// when present. For example "M.", "DUPONT" and "Jean" give "M. DUPONT Jean". With only a
		// first name the result is "Jean", and with no payment info it stays null.
		if (infosReglement != null) {
			if (AppUtils.isNotEmpty(infosReglement.getTitulaireCivilite())) {
				titulaire = infosReglement.getTitulaireCivilite();
			}
			if (AppUtils.isNotEmpty(infosReglement.getTitulaireNom())) {
				if (AppUtils.isNotEmpty(infosReglement.getTitulaireCivilite())) {
					titulaire = CameraHelpers.joinStrings(titulaire, " ", infosReglement.getTitulaireNom());
				} else {
					titulaire = infosReglement.getTitulaireNom();
				}
			}
			if (AppUtils.isNotEmpty(infosReglement.getTitulairePrenom())) {
				if (titulaire != null) {
					titulaire = CameraHelpers.joinStrings(titulaire, " ", infosReglement.getTitulairePrenom());
				} else {
					titulaire = infosReglement.getTitulairePrenom();
				}
			}
		}

		if (DataManager.instance.isPrestationEnabled(ApiOperation.PROFIL_IBAN)) {

			// otpRequestCount holds the position of the IBAN cell.
			this.otpRequestCount = cellules.size();
			/** Affichage ou la saisie IBAN */
			itemData = new ParcelableItemData();
			itemData.title = getString(R.string.module_profil_accederibancompte);
			itemData.visible = true;
			// With a masked IBAN, the cell shows the holder and the IBAN on two lines. It stays
			// visible only while all four toggles needed to change bank details are enabled.
			if (AppUtils.isNotEmpty(iban)) {
				itemData.status = ProfilCellType.PROFIL_TITRE_SOUS_TITRE_MODIFIER_CELL;
				itemData.primaryText = iban;
				if (AppUtils.isNotEmpty(titulaire).booleanValue()) {
					itemData.primaryText = CameraHelpers.joinStrings(titulaire, "\n", iban);
				}

				if (!DataManager.instance.isPrestationEnabled(ApiOperation.PROFIL_INITIALISER_COORD_BANCAIRE)
					|| !DataManager.instance.isPrestationEnabled(ApiOperation.PROFIL_VERIFIER_IBAN)
					|| !DataManager.instance.isPrestationEnabled(ApiOperation.PROFIL_GENERER_NOUVEAU_CODE_OTP)
					|| !DataManager.instance.isPrestationEnabled(ApiOperation.PROFIL_MODIFIER_COORDONNEES_BANCAIRES)) {
					itemData.visible = false;
				}

			} else {
				itemData.status = ProfilCellType.PROFIL_ERREUR_CELL;
				status.set(true);
				// Without an IBAN the cell is an error. Its wording depends on DRG being active
				// while the insured's first masked IBAN chunk is missing.
				if (this.infoAssure.isDrgActif() && (this.infoAssure.getInfosReglement() == null
					|| TextUtils.isEmpty(this.infoAssure.getInfosReglement().getIbanMasqueChaine1()))) {
					itemData.primaryText = getString(R.string.module_profil_erroriban_virement_non_disponible);
				} else {
					itemData.primaryText = getString(R.string.module_profil_erroriban);
				}
			}
			cellules.add(itemData);
		}

		/* ************************** Adresse postale ************************** */
		this.pendingCount = cellules.size();
		final String adressePostale = this.infoAssure.getAdressePostale();
		// Titre cellule
		itemData = new ParcelableItemData();
		itemData.title = getString(R.string.module_profil_title_adress);
		// A returned-mail address is shown as an error. The wording depends on whether the
		// attached scheme differs from "01"; a null fund info falls into the second wording.
		if (this.infoAssure.isAdresseNPAI()) {
			// afficher erreur

			status.set(true);
			if (this.infoAssure.getInfosCaisse() != null && !this.infoAssure.getInfosCaisse().getRegimeAttache().equals("01")) {
				itemData.status = ProfilCellType.PROFIL_ERREUR_CELL;
				itemData.primaryText = getString(R.string.module_profil_erroradress, adressePostale);
			} else {
				itemData.primaryText = getString(R.string.module_profil_erroradress_amc, adressePostale);
				itemData.status = ProfilCellType.PROFIL_ERREUR_CELL;
				itemData.visible = true;
			}

		} else {
			if (TextUtils.isEmpty(adressePostale)) {
				itemData.status = ProfilCellType.PROFIL_MODIFIER_CELL;
				itemData.primaryText = getString(2131953297);
			} else {
				itemData.status = ProfilCellType.PROFIL_MODIFIER_CELL;
				itemData.primaryText = adressePostale;
				itemData.visible = true;
			}
		}

		// Whichever branch ran, the address cell is hidden when address changes are switched off.
		if (!DataManager.instance.isPrestationEnabled(ApiOperation.PROFIL_MODIFIER_ADRESSE)) {
			itemData.visible = false;
		}
		cellules.add(itemData);

		/* ************************** Email ************************** */

		this.vitaleTwoState = cellules.size();
		final CourrielTO courrielTO = infoAssure.getCourriel();
		itemData = new ParcelableItemData();
		itemData.title = getString(R.string.module_profil_mail_title);

		// A valid address is shown as editable. An invalid one is an error, saying either that the
		// deadline has passed or that the address awaits confirmation. A missing address reuses
		// the deadline-passed text.
		if (courrielTO != null && !TextUtils.isEmpty(courrielTO.getAdresseCourriel())) {

			if (courrielTO.isCourrielValide()) {
				itemData.status = ProfilCellType.PROFIL_MODIFIER_CELL;
				itemData.primaryText = courrielTO.getAdresseCourriel();
			} else {
				// afficher erreur
				itemData.status = ProfilCellType.PROFIL_ERREUR_CELL;
				status.set(true);

				if (courrielTO.isDateValidDepasse()) {
					itemData.primaryText = getString(R.string.module_profil_erreur_courriel_depasse);
				} else {
					final String adresse = courrielTO.getAdresseCourriel();
					itemData.primaryText = getString(R.string.module_profil_erreur_courriel_a_valider, adresse);
				}

			}
		} else {
			itemData.status = ProfilCellType.PROFIL_ERREUR_CELL;
			status.set(true);
			itemData.primaryText = getString(R.string.module_profil_erreur_courriel_depasse);
		}
		boolean noEmail = false;
		// noEmail stays false if reading it throws a NullPointerException, so in that case the
		// email cell is shown.
		try {
			noEmail = DataManager.instance.infoPersonneUtil.noEmail;
		} catch (NullPointerException e) {
		}
		if (noEmail) {
			itemData.visible = false;
		} else {
			itemData.visible = true;
		}

		cellules.add(itemData);

		/* ************************** Telephone Fixe ************************** */
		final TelephoneTO tmpFixe = this.infoAssure.getTelephonePortable();
		TelephoneTO p = this.infoAssure.getTelephoneFixe();
		boolean hasPortable = tmpFixe != null && !TextUtils.isEmpty(tmpFixe.getNumero());
		boolean hasFixe = p != null && !TextUtils.isEmpty(p.getNumero());
		boolean hasPhone = hasFixe || hasPortable;

		// A missing mobile number sets the error flag even when a landline is present.
		if (!hasPortable) {
			status.set(true);
		}

		// With any phone, two cells follow: the landline at editTextId and the mobile at
		// vitaleOneField. Without one, only the landline cell is added at vitaleTwoField, so every
		// later position is one lower.
		if (hasPhone) {
			this.editTextId = cellules.size();
			this.vitaleTwoField = 0;
			itemData = createTelephoneCell(this.infoAssure.getTelephoneFixe(), hasPhone);
			cellules.add(itemData);

			/* ************************** Telephone Portable ************************** */
			this.vitaleOneField = cellules.size();
			itemData = new ParcelableItemData();
			itemData.title = getString(R.string.module_profil_mobiletel_title);
			itemData.visible = true;

			if (tmpFixe != null && !TextUtils.isEmpty(tmpFixe.getNumero())) {
				// Affichage du portable
				itemData.status = ProfilCellType.PROFIL_MODIFIER_CELL;
				itemData.primaryText = AppUtils.formatNir(tmpFixe.getNumero());
			} else {
				// afficher message d'erreur
				itemData.status = ProfilCellType.PROFIL_ERREUR_CELL;
				itemData.primaryText = getString(R.string.module_profil_telPortableValiditeErreur);
			}

			cellules.add(itemData);
		} else {
			this.vitaleTwoField = cellules.size();
			itemData = createTelephoneCell(this.infoAssure.getTelephoneFixe(), hasPhone);
			cellules.add(itemData);
			this.vitaleOneField = 0;
		}

		this.otpInvalidCount = cellules.size();
		// Voice permission on the mobile feeds hasAutorisationPhone, voice permission on the
		// landline feeds hasAutorisationMobile, and SMS permission on the mobile feeds
		// hasAutorisationSMS. Each needs a non-empty number.
		boolean hasAutorisationPhone = tmpFixe != null && tmpFixe.getAutorisationVoix() != null && !tmpFixe.getNumero().isEmpty();
		boolean hasAutorisationMobile = p != null && p.getAutorisationVoix() != null && !p.getNumero().isEmpty();
		boolean hasAutorisationSMS = tmpFixe != null && tmpFixe.getAutorisationSMS() != null && !tmpFixe.getNumero().isEmpty();
		// With no email object on file, as handled for the email cell above, the text stays null.
		final String autorisationCourriel = courrielTO == null ? null : getString(courrielTO.getAutorisationEnvoiCourriel()
			? R.string.module_profil_autoriser_courriel
			: R.string.module_profil_cacher_courriel);

		// Each permission text is the allow or hide string picked by its boolean, and it stays
		// null when the matching flag is false.
		String autorisationPhone = null;
		if (hasAutorisationPhone) {
			autorisationPhone = getString(this.infoAssure.getTelephonePortable().getAutorisationVoix()
				? R.string.module_profil_autoriser_courriel
				: R.string.module_profil_cacher_courriel);
		}
		String autorisationMobile = null;
		if (hasAutorisationMobile) {
			autorisationMobile = getString(this.infoAssure.getTelephoneFixe().getAutorisationVoix()
				? R.string.module_profil_autoriser_courriel
				: R.string.module_profil_cacher_courriel);
		}
		String autorisationSMS = null;
		if (hasAutorisationSMS) {
			autorisationSMS = getString(this.infoAssure.getTelephonePortable().getAutorisationSMS()
				? R.string.module_profil_autoriser_courriel
				: R.string.module_profil_cacher_courriel);
		}
		// One four-subtitle cell carries the email, mobile voice, landline voice and SMS texts in
		// its secondary, footer, help and extra slots.
		itemData = new ParcelableItemData();
		itemData.visible = true;
		itemData.secondaryText = autorisationCourriel;
		itemData.footerText = autorisationPhone;
		itemData.helpText = autorisationMobile;
		itemData.extraText = autorisationSMS;
		itemData.status = ProfilCellType.PROFIL_TITRE_QUATRE_SOUS_TITRE;
		cellules.add(itemData);

		// otpInvalid holds the position of the cell offering to register a new mobile number.
		this.otpInvalid = cellules.size();
		final String numtel = getString(R.string.module_profil_texte_generer_nouveau_numero_portable);
		itemData = new ParcelableItemData();
		itemData.title = numtel;
		itemData.visible = true;
		itemData.status = ProfilCellType.PROFIL_MODIFIER_CELL;
		cellules.add(itemData);

		this.otpResendState = cellules.size();
		final String cellu = getString(R.string.module_profil_title_cellule);

		itemData = new ParcelableItemData();
		itemData.title = cellu;
		itemData.visible = true;
		itemData.status = ProfilCellType.PROFIL_MODIFIER_CELL;
		// This second assignment replaces the first, so the cell ends up as PROFIL_TITRE_CELLULE.
		itemData.status = ProfilCellType.PROFIL_TITRE_CELLULE;
		cellules.add(itemData);

		// The cellule title cell just added is the last one and gets flagged selected.
		cellules.get(cellules.size() - 1).selected = true;

		/** Cellule de titre Beneficiaires */
		if (this.beneficiaires.size() == 1) {
			itemData = ProfilFragment.createTitreCell(getString(R.string.module_profil_beneficiaire_title));
			cellules.add(itemData);
		} else if (this.beneficiaires.size() > 1) {
			itemData = ProfilFragment.createTitreCell(getString(R.string.module_profil_beneficiairess_title));
			cellules.add(itemData);
		}

		/** Ajouter la liste des cellules */
		mapCellules.put(DateRang, cellules);

		/*************************** Les bénéficiaires **************************/
		/** Croissement entre les bénéficiaires. */
		for (int i = 0; i < this.beneficiaires.size(); i++) {

			final AtomicBoolean statusBeneficiaire = new AtomicBoolean(false);

			/** Bénéficiaire. */
			final InfosBeneficiaireTO beneficiaire = this.beneficiaires.get(i);

			final String jourNaissance = beneficiaire.getDateNaissance().getDateNaissance() + beneficiaire.getRang();
			// The slot is cleared here, then set by the first error cell among the rights, doctor
			// and cover cells. The CEAM cell is not checked, so it never expands the group.
			this.checkedBeneficiaires[i + 1] = false;

			/** Liste des cellules */
			List<ParcelableItemData> cellulesBeneficiaire = new ArrayList<>();

			// Titre
			final String beneficiaireTitle = getString(R.string.text_profil_beneficiaire);
			// Qualité
			final String qualiteBeneficiaire = beneficiaire.getQualiteLibelle();

			/** Titre et Sous-titre **/
			itemData = new ParcelableItemData();
			itemData.title = beneficiaireTitle;
			itemData.status = ProfilCellType.PROFIL_TITRE_SOUS_TITRE_CELL;
			itemData.primaryText = qualiteBeneficiaire;
			cellulesBeneficiaire.add(itemData);

			/* ************************** Situation de droits ************************** */

			final String r2 = beneficiaire.getSituationDroits();

			if (!TextUtils.isEmpty(r2) && DataManager.instance.isPrestationEnabled(ApiOperation.PROFIL_AFFICHAGE_DROITS)) {
				itemData = createMessageCell(r2.trim(), beneficiaire.getPrenom(), statusBeneficiaire);
				if (!this.checkedBeneficiaires[i + 1] && ProfilCellType.PROFIL_ERREUR_CELL.equals(itemData.status)) {
					this.checkedBeneficiaires[i + 1] = true;
				}
				// otpSubmitState, focusIndex and requestCounter are positions inside a
				// beneficiary's list, and each pass of the loop overwrites them, so they end up
				// describing the last beneficiary that has the cell.
				this.otpSubmitState = cellulesBeneficiaire.size();
				cellulesBeneficiaire.add(itemData);
			}

			MedecinTraitantTO m = beneficiaire.getInfosMedecinTraitant();
			final String statutInfomedecin = beneficiaire.getStatutMedecin();
			final boolean moinsDeSeize = beneficiaire.isMoinsSeizeAns();

			itemData = new ParcelableItemData();
			itemData.title = getString(R.string.module_profil_medecin_title);
			// For status "TROUVE", a placeholder doctor gives a bold message. Otherwise the doctor
			// is shown only when isMoinsSeizeAns is true, else a not-authorised text. For "AUCUN",
			// isMoinsSeizeAns gives a plain no-doctor text, else an error. Any other status is an
			// error cell that leaves statusBeneficiaire unset.
			if ("TROUVE".equals(statutInfomedecin)) {

				itemData.status = ProfilCellType.PROFIL_TITRE_SOUS_TITRE_CELL;

				if (m.isMedecinFictif()) {
					SpannableString string = new SpannableString(getString(R.string.txt_fictif_mess));
					// set fontWeightbold
					string.setSpan(new StyleSpan(Typeface.BOLD), 158, 197, 0);
					itemData.primaryText = new ParcelableSpannableString(string);
				} else {
					if (moinsDeSeize) {
						itemData.primaryText = this.formatMedecin(m, false);
						itemData.visible = true;
					} else {
						itemData.primaryText = getString(R.string.module_profil_medecin_non_autorise);
					}
				}
			} else if ("AUCUN".equals(statutInfomedecin)) {
				if (moinsDeSeize) {
					itemData.status = ProfilCellType.PROFIL_TITRE_SOUS_TITRE_CELL;
					itemData.primaryText = getString(R.string.module_profil_pas_medecin_traitant);
				} else {
					itemData.status = ProfilCellType.PROFIL_ERREUR_CELL;
					statusBeneficiaire.set(true);
					itemData.primaryText = getString(R.string.module_profil_pas_medecin_traitant_ss16ans);
				}
			} else {
				itemData.status = ProfilCellType.PROFIL_ERREUR_CELL;
				itemData.primaryText = getString(2131953297);
			}

			if (!this.checkedBeneficiaires[i + 1] && ProfilCellType.PROFIL_ERREUR_CELL.equals(itemData.status)) {
				this.checkedBeneficiaires[i + 1] = true;
			}
			cellulesBeneficiaire.size();
			cellulesBeneficiaire.add(itemData);

			/* ************************** Mutuelle et Situation CEAM ************************** */
			if (DataManager.instance.isPrestationEnabled(ApiOperation.PROFIL_AFFICHAGE_INFOS_COMP_SANTE)) {

				beneficiaire.getInfoMutuelle();
				// The cover cell takes the insured's request date, shared by all beneficiaries,
				// and the group position i+1.
				itemData = createMutuelleCell(beneficiaire.getInfosMutuelle(), this.infoAssure.getDateDemandeFennoVik(), i + 1, statusBeneficiaire, beneficiaire.getNirIndividu());
				if (!this.checkedBeneficiaires[i + 1] && ProfilCellType.PROFIL_ERREUR_CELL.equals(itemData.status)) {
					this.checkedBeneficiaires[i + 1] = true;
				}
				this.focusIndex = cellulesBeneficiaire.size();
				cellulesBeneficiaire.add(itemData);
			}

			final SituationCEAMTO infoSituation = beneficiaire.getSituationCeam();
			final boolean situationCeamEnabled = DataManager.instance.isPrestationEnabled(ApiOperation.PROFIL_SITUATION_CEAM);
			if (situationCeamEnabled) {
				this.requestCounter = cellulesBeneficiaire.size();
				itemData = createCeamCell(beneficiaire, infoSituation);
				cellulesBeneficiaire.add(itemData);
			}

			// As for the insured, the item picked from this list is flagged selected.
			ParcelableItemData itemSelction2 = StringUtils.pickItem(1, cellulesBeneficiaire);
			itemSelction2.selected = true;

			/** Ajouter les cellules de bénéficiaire. */
			mapCellules.put(jourNaissance, cellulesBeneficiaire);
		}

		// The header is inflated with the list as parent for its layout params but not attached,
		// then added as a header view before setAdapter, an order ListView required on older
		// platform versions.
		this.headerLayout = (RelativeLayout) inflater.inflate(R.layout.header_liste_depliante_profil, this.expandableListView, false);

		CircleImageView imbqProfile = this.headerLayout.findViewById(R.id.imgProfil);

		String profileFile = DataManager.instance.infoPersonneUtil.profileFile;

		// The gender decides which default picture loadProfileImage uses when there is no stored
		// profile file.
		boolean isHomme = Gender.HOMME.equals(DataManager.getInfoPersonne().getSexe());

		AppUtils2.loadProfileImage(getActivity(), imbqProfile, profileFile, isHomme, AppSection.PROFIL, false);

		this.expandableListView.addHeaderView(this.headerLayout);

		/** Adapter. */
		final DispatchingClickListener listener = new DispatchingClickListener(2, this);
		// The adapter gets the beneficiaries, the map of cell lists by key, and the dispatching
		// listener for clicks inside cells.
		final BeneficiaryExpandableAdapter adapter = new BeneficiaryExpandableAdapter(getActivity(), this.beneficiaires, mapCellules,
			listener);

		/** Assignation de l'adapter à la liste (EXPANDABLE). */
		this.expandableListView.setAdapter(adapter);

		// Group 0 is the insured and group i+1 beneficiary i; the header view is not a group, so
		// these indices line up with the checked slots.
		for (int i = 0; i < this.checkedBeneficiaires.length; i++) {
			if (this.checkedBeneficiaires[i]) {
				this.expandableListView.expandGroup(i);
			}
		}

		// Clicks on whole child rows go to ExpandableChildClickListener, separate from the
		// adapter's listener.
		this.expandableListView.setOnChildClickListener(new ExpandableChildClickListener(this));

		((BaseActivity) getActivity()).setToolbarTitle(getString(R.string.title_profil_my_account));

		return rootView;
	}

	@Override
	public final void onResume() {
		// The list view is attached to the helper before the parent hook runs, and detached in onStop
		// before the parent teardown, so the two hooks stay in reverse order.
		ListViewHelper.instance.showIfEnabled(this.requireContext(), this.expandableListView);

		super.onResume();
	}

	@Override
	public final void onStop() {
		// Hides the list through the helper before the parent stop runs, the mirror of onResume.
		ListViewHelper.instance.hide(this.requireContext(), this.expandableListView);
		super.onStop();
	}
}
