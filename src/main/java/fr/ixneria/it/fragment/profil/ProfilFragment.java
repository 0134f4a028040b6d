/*
 * Builds the rows of a profile screen as lists of CelluleProfilPO cells: one list for the insured
 * person and one list per attached beneficiary, each from a protected builder that subclasses
 * call. Each builder reads the civil-status snapshot, session data and the operations enabled in
 * DataManager, then sets each cell's type, text and whether it can be clicked. Builders record
 * where key cells landed in the mPositionCellule fields and set a caller-supplied AtomicBoolean
 * whenever a row reports a problem. The click listeners attached to cells call the clicCellule
 * methods, which mostly open another fragment through the FragmentSwitcher with a Bundle of
 * arguments. The IBAN click first calls a remote service and navigates only from that handler's
 * success callback, and the mutuelle click reads a per-position redirect flag stored while the
 * cells were built.
 */
package fr.ixneria.it.fragment.profil;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.View.OnClickListener;

import fr.ixneria.it.UtilsDate;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.data.BandeauManager;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entitypo.CelluleProfilPO;
import fr.ixneria.it.entityro.profil.InitialisationChangementCoordBancaireRequest;
import fr.ixneria.it.entityro.profil.InitialisationChangementCoordBancaireResponse;
import fr.ixneria.it.entityto.CourrielTO;
import fr.ixneria.it.entityto.MedecinTraitantTO;
import fr.ixneria.it.entityto.ParcelableSpannableString;
import fr.ixneria.it.entityto.ReponseWSTO;
import fr.ixneria.it.entityto.SituationCEAMTO;
import fr.ixneria.it.entityto.TelephoneTO;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import fr.ixneria.it.entityto.pgm1.MutuelleInfosTO;
import fr.ixneria.it.fragment.GenericFragment;
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher;
import fr.ixneria.it.handler.HandlerCnam;
import callback.CeamListener;
import fr.ixneria.it.fragmentSwitcher.FragmentSwitcher;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.ConstantesSolraRen;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.tools.AttachmentUtils;
import fr.ixneria.it.tools.UtilsSolraRen;
import fr.ixneria.it.tools.UtilsMutuelle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract base for profile screens; it implements CeamListener so that
 * AttachmentUtils.requestImageCeam can hand the loaded CEAM image back through openImageCeam.
 */
public abstract class ProfilFragment extends GenericFragment implements CeamListener {

	public static final String TAG = "ProfilFragment";
	/**
	 * Taken from the factory singleton in the constructor; nearly all navigation in this class
	 * goes through it, except the FennoVik redirect in clicCelluleMutuelle, which calls the
	 * factory directly.
	 */
	protected FragmentSwitcher mFragmentSwitcher = null;
	/**
	 * Each mPositionCellule field holds the index a cell had in its own list, read as the list
	 * size just before the add. The beneficiary fields are overwritten by every call to
	 * recupListeInfosCellulesBenef, so they hold the indexes from the most recent beneficiary
	 * built.
	 */
	protected int mPositionCelluleCodePerso;
	protected int mPositionCelluleAutorisations;
	protected int mPositionCelluleDroitsAssure;
	protected int mPositionCelluleDroitsBenef;
	protected int mPositionCelluleMutuelleAssure;
	protected int mPositionCelluleMutuelleBenef;
	protected int mPositionCelluleCEAMAssure;
	protected int mPositionCelluleCEAMBenef;
	protected int mPositionCelluleAdresse;
	protected int mPositionCelluleEmail;
	protected int mPositionCelluleTelFixe;
	protected int mPositionCelluleTelPortable;
	/** Positionne la position du médecin traitant dans la liste **/
	protected int mPositionCelluleMedecinTraitant;
	/** Positionne la position du médecin traitant dans la liste du bénéficiaire **/
	protected int mPositionCelluleMedecinTraitantBeneficiaire;
	protected int mPositionCelluleIBAN;
	/**
	 * Snapshot read once in the constructor; the builders dereference it without null checks, so
	 * civil-status data must already be loaded when the fragment is created.
	 */
	protected InfoAssureTO mEtatCivilTO = null;
	/**
	 * Its size fixes the length of mTabGroupesAOuvrir and chooses the singular or plural
	 * beneficiaries title at the end of the insured person's list.
	 */
	protected List<InfosBeneficiaireTO> mListeBeneficairesTries;
	/**
	 * One flag per beneficiary plus one spare slot, indexed by the position passed to
	 * recupListeInfosCellulesBenef; with 2 beneficiaries the length is 3, so positions 0 to 2 are
	 * valid. A true flag means that group holds an error cell.
	 */
	protected boolean[] mTabGroupesAOuvrir;

	/**
	 * Indique si la zone de complémentaire santé est "cliquable" ou non
	 */
	private boolean mIsCompSanteClickable;

	/**
	 * Filled by recupInfosCelluleOrgComp and read in clicCelluleMutuelle, keyed by the same
	 * position the click listener captures; the insured person's mutuelle cell is stored under key
	 * 0.
	 */
	private final Map<Integer, Boolean> mRedirectionVersFennoVik = new HashMap<>();

	/**
	 * Everything here is read from singletons at construction time, so the array length is fixed
	 * by the beneficiary count at that moment and later builds use the same snapshot.
	 */
	protected ProfilFragment() {
		super();
		mFragmentSwitcher = FactoryFragmentSwitcher.getInstance();
		mEtatCivilTO = DataManager.getInstance().getEtatCivilTO();
		mListeBeneficairesTries = Utils.recupListeBeneficiairesTriee();
		mTabGroupesAOuvrir = new boolean[mListeBeneficairesTries.size() + 1];
	}

	/**
	 * Only delegates to the parent; none of this class's fields are written to the Bundle.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

    @Override
	public void onResume() {
		super.onResume();
		// Sends a screen-view tag on every resume, not only the first; requireContext throws if
		// the fragment is not attached.
		UtilsSolraRen.trackScreenView(
				new ConstantesSolraRen.SolraRenTags.TagMesInformations(
						ConstantesSolraRen.SolraRenTags.MesInformationsScreenEnum.MON_PROFIL,
						ConstantesSolraRen.SolraRenPrefixEnum.MES_INFORMATIONS),
				requireContext());
	}

	/**
	 * Appends cells in a fixed order: rights, fund, mutuelle, treating doctor, ACS, CEAM,
	 * separator, IBAN, address, email, phones, personal code, then an optional beneficiaries
	 * title. The flag is only ever set to true here, never reset, so the caller must pass a fresh
	 * false value to learn whether this build found a problem.
	 */
	protected List<CelluleProfilPO> recupListeInfosCellulesAssure(AtomicBoolean erreurs) {
		List<CelluleProfilPO> listInfosCellules = new ArrayList<>();
		CelluleProfilPO celluleTemp;

		// la situation droit
		String codeRegime = mEtatCivilTO.getSituationDroits();
		// The rights cell is added only when a code is present and the operation is enabled; the
		// position is read before the add so it equals the new cell's index.
		if (!TextUtils.isEmpty(codeRegime) && DataManager.getInstance().isOperationDisponible(Constante.OperationIdEnum.PROFIL_AFFICHAGE_DROITS)) {
			mPositionCelluleDroitsAssure = listInfosCellules.size();
			celluleTemp = recupInfosCelluleDroits(codeRegime.trim(), null, erreurs);
			listInfosCellules.add(celluleTemp);
		}

		// la caisse d'assurance maladie
		String libelleCaisse = mEtatCivilTO.getInfosCaisse().getLibelleCaisse();
		String codeOrganisme = mEtatCivilTO.getCodeOrganisme();

		if (!TextUtils.isEmpty(codeOrganisme)) {
			// Example: a label "Fund A" with code "123" becomes "Fund A", a newline, the
			// organisation-code title, a space and "123", all shown in the single fund cell.
			libelleCaisse += "\n" + getString(R.string.code_organisme_titre_profil_cell) + " " + codeOrganisme;
		}

		// The fund cell is always added and has no recorded position or click action.
		celluleTemp = recupInfosCelluleCaisse(libelleCaisse);
		listInfosCellules.add(celluleTemp);
		
		// la mutuelle
		if (DataManager.getInstance().isOperationDisponible(Constante.OperationIdEnum.PROFIL_AFFICHAGE_INFOS_COMP_SANTE)) {

			// Computed before the cell is built because recupInfosCelluleOrgComp reads the field;
			// beneficiary builds reuse the value without recomputing it, so this method has to run
			// before them for their mutuelle cells to get it.
			mIsCompSanteClickable = celluleMutuelleClickable();

			mPositionCelluleMutuelleAssure = listInfosCellules.size();
			// Position 0 is the key under which this cell's redirect flag is stored and the value
			// its click listener passes to clicCelluleMutuelle; the null first name selects the
			// insured-person wording.
			celluleTemp = recupInfosCelluleOrgComp(mEtatCivilTO.getInfoMutuelle(), mEtatCivilTO.getInfosMutuelle(), null, 0, erreurs, mEtatCivilTO.getNirIndividu());

			listInfosCellules.add(celluleTemp);
		}

		// le médecin traitant
		mPositionCelluleMedecinTraitant = listInfosCellules.size();
		// The treating-doctor cell is always added, even when no doctor is known, in which case it
		// becomes an error cell.
		celluleTemp = recupInfosCelluleMedecinTraitant(mEtatCivilTO.getInfosMedecinTraitant(), erreurs);

		listInfosCellules.add(celluleTemp);

		// L'ACS
		ReponseWSTO reponse = DataManager.getSession().getInfosACS();

		if (reponse != null) {
			// The ACS row appears only when both the technical and business return codes are "00";
			// any other result, or no stored answer, skips the row without raising the error flag.
			if ("00".equals(reponse.getCodeRetourWS().getCode())
					&& "00".equals(reponse.getCodeRetourMetier().getCode())) {
				celluleTemp = recupInfosCelluleACS(reponse);
				listInfosCellules.add(celluleTemp);
			}
		}

		// le CEAM
		SituationCEAMTO situationCeam = DataManager.getSession().getSituationCeam();

		if (DataManager.getInstance().isOperationDisponible(Constante.OperationIdEnum.PROFIL_SITUATION_CEAM)) {
			mPositionCelluleCEAMAssure = listInfosCellules.size();
			celluleTemp = recupInfosCelluleCEAM(null, situationCeam);

			listInfosCellules.add(celluleTemp);
		}


		// Ajout dans la liste d'une cellule vide
		// pour pouvoir rendre la dernier réellement "full line"
		listInfosCellules.get(listInfosCellules.size() - 1).setMIsFullLine(true);
		// The row above is marked full line and an empty title cell, which recupInfosCelluleTitre
		// makes full line, closes the group; get(size - 1) cannot fail because the fund and doctor
		// cells are always present.
		celluleTemp = recupInfosCelluleTitre(null);
		listInfosCellules.add(celluleTemp);

		// l'iban
		String iban = Utils.getIbanMasque();
		// Both values are read before the availability check, but they are only used when the IBAN
		// operation is enabled.
		String titulaire = Utils.getTitulaireIban();

		if (DataManager.getInstance().isOperationDisponible(Constante.OperationIdEnum.PROFIL_IBAN)) {
			mPositionCelluleIBAN = listInfosCellules.size();
			celluleTemp = recupInfosCelluleIBAN(iban, titulaire, erreurs);

			listInfosCellules.add(celluleTemp);
		}

		// l'adresse
		mPositionCelluleAdresse = listInfosCellules.size();
		// The address cell is always added; its clickability is decided inside
		// recupInfosCelluleAdresse.
		celluleTemp = recupInfosCelluleAdresse(mEtatCivilTO.getAdressePostale(), erreurs);

		listInfosCellules.add(celluleTemp);

		// le mail
		mPositionCelluleEmail = listInfosCellules.size();
		// The email cell is always added and raises the error flag when the address is missing or
		// invalid.
		celluleTemp = recupInfosCelluleEmail(mEtatCivilTO.getCourriel(), erreurs);

		listInfosCellules.add(celluleTemp);

		TelephoneTO telPort = mEtatCivilTO.getTelephonePortable();
		TelephoneTO telFixe = mEtatCivilTO.getTelephoneFixe();
		boolean telPortRenseigne = (null != telPort) && !TextUtils.isEmpty(telPort.getNumero());
		boolean telFixeRenseigne = (null != telFixe) && !TextUtils.isEmpty(telFixe.getNumero());
		// Example: fixed line filled and mobile empty gives telAfficher true, so both phone rows
		// are shown and the mobile row is an error cell.
		boolean telAfficher = telFixeRenseigne || telPortRenseigne; // une affichage dès que l'un des téléphones est renseigné

		// le tel fixe
		if (!telPortRenseigne) {
			// A missing mobile number raises the error flag even when a fixed line is present,
			// while a missing fixed line alone never does.
			erreurs.set(true);
		}

		mPositionCelluleTelFixe = listInfosCellules.size();
		// The fixed-line cell is always added; when neither phone is filled it carries the absence
		// message instead of a number.
		celluleTemp = recupInfosCelluleTelFixe(mEtatCivilTO.getTelephoneFixe(), telAfficher);
		listInfosCellules.add(celluleTemp);
		// le tel portable
		if (telAfficher) {
			mPositionCelluleTelPortable = listInfosCellules.size();
			celluleTemp = recupInfosCelluleTelPortable(telPort);
			listInfosCellules.add(celluleTemp);
		}

		// le code perso
		mPositionCelluleCodePerso = listInfosCellules.size();
		// The personal-code row has no content text, only a title and a click action.
		celluleTemp = recupInfosSimpleCellModif(getString(R.string.code_perso_label_profil_cell));
		celluleTemp.setMActionClick(new OnClickListener() {

			@Override
			public void onClick(View v) {
				clicCelluleCodePerso();
			}
		});

		// ajout dans la liste
		listInfosCellules.add(celluleTemp);
		// On positionne à true la dernière cellule
		listInfosCellules.get(listInfosCellules.size() - 1).setMIsFullLine(true);

		String texteTitre = null;

		// Zero beneficiaries gives no title row, one gives the singular title and more than one
		// gives the plural title.
		if (mListeBeneficairesTries.size() == 1) {
			texteTitre = getString(R.string.benef_rattache_titre_profil_cell);

		} else if (mListeBeneficairesTries.size() > 1) {
			texteTitre = getString(R.string.benefs_rattaches_titre_profil_cell);
		}
		
		if (null != texteTitre) {
			celluleTemp = recupInfosCelluleTitre(texteTitre);
			listInfosCellules.add(celluleTemp);
		}

		return listInfosCellules;
	}

	/**
	 * Builds the cells for one beneficiary. The position is used both as the index into
	 * mTabGroupesAOuvrir and as the key into mRedirectionVersFennoVik. The group is flagged to open
	 * as soon as the droits, treating doctor or mutuelle cell comes back as an error cell.
	 */
	protected List<CelluleProfilPO> recupListeInfosCellulesBenef(InfosBeneficiaireTO beneficiaire, int position, AtomicBoolean erreurs) {
		// tant que l'on a pas eu une erreur,
		// on considère que le groupe n'est pas à ouvrir
		mTabGroupesAOuvrir[position] = false;

		// Position must be below the beneficiary count plus one, otherwise the array writes throw;
		// it also becomes the mutuelle redirect key and the value passed on a mutuelle click.
		List<CelluleProfilPO> listInfosCellules = new ArrayList<>();
		CelluleProfilPO celluleTemp;

		// The quality cell is always added first, so the list is never empty and get(size - 1) at
		// the end cannot fail.
		celluleTemp = recupInfosCelluleQualite(beneficiaire);
		listInfosCellules.add(celluleTemp);

		// la situation droit
		String codeRegime = beneficiaire.getSituationDroits();
		if (!TextUtils.isEmpty(codeRegime) && DataManager.getInstance().isOperationDisponible(Constante.OperationIdEnum.PROFIL_AFFICHAGE_DROITS)) {
			celluleTemp = recupInfosCelluleDroits(codeRegime.trim(), beneficiaire.getPrenom(), erreurs);

			// Once a group is flagged it stays flagged for this build; the check only ever turns
			// the flag on.
			if (!mTabGroupesAOuvrir[position]) {
				if (Constante.TYPES_CELLULES_PROFIL.PROFIL_ERREUR_CELL.equals(celluleTemp.getMTypeCellule())) {
					mTabGroupesAOuvrir[position] = true;
				}
			}
			mPositionCelluleDroitsBenef = listInfosCellules.size();
			listInfosCellules.add(celluleTemp);
		}

		// Unlike the insured person's doctor row, this one is chosen by the status string and the
		// under-16 flag rather than by the doctor's category.
		celluleTemp = recupInfosCelluleMedecinTraitantBenef(beneficiaire.getInfosMedecinTraitant(), beneficiaire.getStatutMedecin(), beneficiaire.isMoinsSeizeAns(), erreurs);

		// A status other than "TROUVE" or "AUCUN" yields an error cell without raising the shared
		// flag, yet it still opens the group here because only the cell type is checked.
		if (!mTabGroupesAOuvrir[position] && Constante.TYPES_CELLULES_PROFIL.PROFIL_ERREUR_CELL.equals(celluleTemp.getMTypeCellule())) {
			mTabGroupesAOuvrir[position] = true;
		}
		mPositionCelluleMedecinTraitantBeneficiaire = listInfosCellules.size();
		listInfosCellules.add(celluleTemp);

		// Clickability of this mutuelle cell comes from mIsCompSanteClickable as last computed by
		// recupListeInfosCellulesAssure.
		if (DataManager.getInstance().isOperationDisponible(Constante.OperationIdEnum.PROFIL_AFFICHAGE_INFOS_COMP_SANTE)) {
			// la mutuelle
			celluleTemp = recupInfosCelluleOrgComp(beneficiaire.getInfoMutuelle(), beneficiaire.getInfosMutuelle(), beneficiaire.getPrenom(), position, erreurs,
					beneficiaire.getNirIndividu());

			if (!mTabGroupesAOuvrir[position]) {
				if (Constante.TYPES_CELLULES_PROFIL.PROFIL_ERREUR_CELL.equals(celluleTemp.getMTypeCellule())) {
					mTabGroupesAOuvrir[position] = true;
				}
			}
			mPositionCelluleMutuelleBenef = listInfosCellules.size();
			listInfosCellules.add(celluleTemp);
		}

		// Unlike the insured person, whose CEAM situation comes from the session, each beneficiary
		// carries its own.
		SituationCEAMTO situationCeam = beneficiaire.getSituationCeam();

		if (DataManager.getInstance().isOperationDisponible(Constante.OperationIdEnum.PROFIL_SITUATION_CEAM)) {
			mPositionCelluleCEAMBenef = listInfosCellules.size();
			celluleTemp = recupInfosCelluleCEAM(beneficiaire, situationCeam);

			listInfosCellules.add(celluleTemp);
		}

		// On positionne par défaut à true la dernière cellule
		listInfosCellules.get(listInfosCellules.size() - 1).setMIsFullLine(true);
		// The last cell was marked full line just above, closing the group.
		return listInfosCellules;
	}

	// ----------------------------------------------
	// /////////////// Construction ////////////////
	// ----------------------------------------------
	private CelluleProfilPO recupInfosCelluleDroits(String pSituationDroits, final String pPrenomBeneficiaire, AtomicBoolean erreurs) {
		// Builds the rights cell for the insured person (null first name) or a beneficiary and
		// returns it; callers read its type to decide whether a group opens.
		CelluleProfilPO cellule = new CelluleProfilPO();
		cellule.setMTitreCellule(getString(R.string.titre_cellule_droits));

		// valueOf throws IllegalArgumentException for a code that matches no constant, which would
		// leave the calling builder; callers trim the code first so padding does not cause that.
		final Constante.SITUATION_DROIT situationDroits = Constante.SITUATION_DROIT.valueOf(pSituationDroits);
		// Only MSG23, MSG24 and MSG25 count as normal rights; any other situation becomes a
		// clickable error cell and raises the flag.
		if (Constante.SITUATION_DROIT.MSG23.equals(situationDroits) || Constante.SITUATION_DROIT.MSG24.equals(situationDroits)
				|| Constante.SITUATION_DROIT.MSG25.equals(situationDroits)) {
			cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_TITRE_SOUS_TITRE_CELL);
		} else {
			cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_ERREUR_CELL);
			cellule.setMIsCelluleClickable(true);
			erreurs.set(true);
		}

		// The listener is set in every case, passing the enum name and the first name on to the
		// rights detail screen.
		cellule.setMActionClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clicCelluleDroitsAssure(situationDroits.name(), pPrenomBeneficiaire);

			}
		});

		// The text comes from Utils for the resolved situation and first name, so the same code
		// shows different wording for the insured person and a beneficiary.
		String contenuDroits = Utils.recupererMessageDroits(getActivity(), situationDroits, pPrenomBeneficiaire, false, false);

		cellule.setMContenuCellule(contenuDroits);
		return cellule;
	}

	private CelluleProfilPO recupInfosCelluleCaisse(String libelleCaisse) {
		CelluleProfilPO cellule = new CelluleProfilPO();
		cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_TITRE_SOUS_TITRE_CELL);
		cellule.setMContenuCellule(libelleCaisse);
		cellule.setMTitreCellule(getString(R.string.caisse_titre_profil_cell));
		return cellule;
	}

	/**
	 * Same layout as the fund cell but titled as the organisation code with the code as content.
	 */
	private CelluleProfilPO recupInfosCelluleCodeOrganisme(String codeOrganisme) {
		CelluleProfilPO cellule = new CelluleProfilPO();
		cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_TITRE_SOUS_TITRE_CELL);
		cellule.setMContenuCellule(codeOrganisme);
		cellule.setMTitreCellule(getString(R.string.code_organisme_titre_profil_cell));
		return cellule;
	}

	private CelluleProfilPO recupInfosCelluleOrgComp(String infoMutuelle, final List<MutuelleInfosTO> infosMutuelles, final String prenomBeneficiaire, final int position, AtomicBoolean erreurs, String nirIndividu) {
		CelluleProfilPO cellule = new CelluleProfilPO();
		cellule.setMTitreCellule(getString(R.string.org_comp_titre_profil_cell));

		// The C2S case is checked first and wins regardless of how many entries the list has;
		// otherwise size() is called on the list, so it must not be null.
		if (UtilsMutuelle.isC2SSansChevauchement(infosMutuelles)) {
			cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_TITRE_SOUS_TITRE_CELL);
            cellule.setMContenuCellule(getString(R.string.cmuc));
		} else {
			// Example: an empty list gives an error cell saying no organisation is known, one
			// entry gives its company name or the "in progress" text when that name is empty, and
			// two or more go to completerInfos2Mutuelles.
			switch (infosMutuelles.size()) {
				case 0:
					cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_ERREUR_CELL);
					cellule.setMContenuCellule(getString(R.string.aucun_org_comp));
					erreurs.set(true);
					break;
				case 1:
					cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_TITRE_SOUS_TITRE_CELL);
					if (TextUtils.isEmpty(infosMutuelles.get(0).getRaisonSociale())) {
						cellule.setMContenuCellule(getString(R.string.mutuelle_en_cour));
					} else {
						cellule.setMContenuCellule(infosMutuelles.get(0).getRaisonSociale());
					}
					break;
				default:
					completerInfos2Mutuelles(prenomBeneficiaire, erreurs, cellule);
					break;
			}
		}

		boolean redirectionVersFennoVik = false;
		// Eligibility state is always read from the insured person's data, even for a beneficiary,
		// while the NIR passed in selects whose eligibility is checked.
		if (Constante.ETAT_ELIGIBILITE_CHOIX_OC.OK == mEtatCivilTO.getEtatEligibiliteFennoVik() && UtilsMutuelle.isEligibleFennoVik(mEtatCivilTO, nirIndividu)) {
			redirectionVersFennoVik = true;
		}
		// Stored for every cell built, true or false, so a later click finds an entry for each
		// position built so far.
		mRedirectionVersFennoVik.put(position, redirectionVersFennoVik);

        // The listener captures the position, so the click reads the redirect flag stored for this
        // exact cell.
        cellule.setMActionClick(view -> clicCelluleMutuelle(position));
		cellule.setMIsCelluleClickable(mIsCompSanteClickable);

		return cellule;
	}

    /**
     * With two or more organisations, a request already in progress shows a neutral "in progress"
     * cell and raises no error; otherwise it is an error cell whose wording names the beneficiary
     * when a first name is given.
     */
    private void completerInfos2Mutuelles(String prenomBeneficiaire, AtomicBoolean erreurs, CelluleProfilPO cellule) {
        if (Constante.ETAT_ELIGIBILITE_CHOIX_OC.KO_DEMANDE_EN_COURS == mEtatCivilTO.getEtatEligibiliteFennoVik()) {
            cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_TITRE_SOUS_TITRE_EN_COURS_CELL);
            cellule.setMContenuCellule(getString(R.string.mon_profil_v2_infos_mutuelle_en_cours));
        } else {
            cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_ERREUR_CELL);
            erreurs.set(true);
            if (TextUtils.isEmpty(prenomBeneficiaire)) {
                cellule.setMContenuCellule(getString(R.string.mon_profil_v2_infos_mutuelle_2organismes));
            } else {
                cellule.setMContenuCellule(getString(R.string.mon_profil_v2_infos_mutuelle_2organismes_benef, prenomBeneficiaire));
            }
        }
    }

    /**
     * True as soon as the insured person or any beneficiary has at least one organisation entry;
     * null lists count as empty. The same answer then applies to every mutuelle cell.
     */
    private boolean celluleMutuelleClickable() {
        boolean isComplementaireAssure = (mEtatCivilTO.getInfosMutuelle() != null) && (mEtatCivilTO.getInfosMutuelle().size() != 0);

        if (!isComplementaireAssure) {
            for (InfosBeneficiaireTO infoBeneficiaire : mListeBeneficairesTries) {
                List<MutuelleInfosTO> mutuelleInfoBenef = infoBeneficiaire.getInfosMutuelle();
                if (mutuelleInfoBenef != null && mutuelleInfoBenef.size() != 0) {
                    isComplementaireAssure = true;
                    break;
                }
            }
        }
		return isComplementaireAssure;
	}

	/**
	 * Shows the business return label of the stored ACS answer as the row content.
	 */
	private CelluleProfilPO recupInfosCelluleACS(ReponseWSTO reponse) {
		CelluleProfilPO cellule = new CelluleProfilPO();
		cellule.setMTitreCellule(getString(R.string.ACS_titre_profil_cell));
		cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_TITRE_SOUS_TITRE_CELL);
		cellule.setMContenuCellule(reponse.getCodeRetourMetier().getLibelle());
		
		return cellule;
	}

	@SuppressWarnings("deprecation")
	private CelluleProfilPO recupInfosCelluleCEAM(final InfosBeneficiaireTO pBeneficiaire, SituationCEAMTO situationCeam) {
		CelluleProfilPO cellule = new CelluleProfilPO();
		cellule.setMTitreCellule(getString(R.string.CEAM_titre_profil_cell));
		// The accessibility label replaces the acronym with a spaced-out version so it is read
		// letter by letter; replaceAll treats the acronym string as a regular expression.
		cellule.setMTitreContentDescriptionCellule(getString(R.string.CEAM_titre_profil_cell).replaceAll(getString(R.string.CEAM), AttachmentUtils.spaceOutCharacters(getString(R.string.CEAM))));
		cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_TITRE_SOUS_TITRE_CELL);

		// Example: technical code "00" and business code "00" reaches the third branch, giving a
		// clickable cell with the business label stripped of HTML; business code "01" gives the
		// same text but not clickable.
		if (situationCeam == null) {
			cellule.setMContenuCellule(getString(R.string.info_indisponible));

		} else if ("01".equals(situationCeam.getSituationCEAM().getCodeRetourWS().getCode())) {
			cellule.setMContenuCellule(situationCeam.getSituationCEAM().getCodeRetourWS().getLibelle());

		} else if (!"01".equals(situationCeam.getSituationCEAM().getCodeRetourMetier().getCode())) {
			cellule.setMIsCelluleClickable(true);
			cellule.setMContenuCellule(Html.fromHtml(situationCeam.getSituationCEAM().getCodeRetourMetier().getLibelle()).toString());

		} else {
			cellule.setMContenuCellule(Html.fromHtml(situationCeam.getSituationCEAM().getCodeRetourMetier().getLibelle()).toString());
		}

		// The click listener is attached whatever the branch, and it passes the beneficiary, null
		// for the insured person.
		cellule.setMActionClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clicCelluleCeam(pBeneficiaire);
			}
		});

		return cellule;
	}

	/**
	 * Returns an error cell for no doctor or for a doctor without first name and usage name; a
	 * fictitious doctor, a doctor of category "00" or "01", or a named doctor give a normal cell.
	 */
	private CelluleProfilPO recupInfosCelluleMedecinTraitant(MedecinTraitantTO medecin, AtomicBoolean erreurs) {
		CelluleProfilPO cellule = new CelluleProfilPO();
		cellule.setMTitreCellule(getString(R.string.medecin_traitant_titre_cell));

		if (medecin == null) {
			cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_ERREUR_CELL);
			erreurs.set(true);
			cellule.setMContenuCellule(getString(R.string.contenu_erreur_medecin_traitant_profil_cell));

		} else if (medecin.isMedecinFictif()) {
			cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_TITRE_SOUS_TITRE_CELL);
			SpannableString ss = new SpannableString(getString(R.string.contenu_medecin_traitant_fictif_profil_cell));
			// Bolds a fixed range of characters in the resource text; the offsets must lie within
			// that string or setSpan throws.
			ss.setSpan(new StyleSpan(Typeface.BOLD), 158, 200, 0);
			cellule.setMContenuCellule(new ParcelableSpannableString(ss));

		} else if (null != medecin.getCategorie()
				&& ("00".equals(medecin.getCategorie().getCode()) || "01".equals(medecin.getCategorie().getCode()))) {
			cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_TITRE_SOUS_TITRE_CELL);
			if (TextUtils.isEmpty(medecin.getRaisonSociale())) {
				cellule.setMContenuCellule(getString(R.string.contenu_medecin_traitant_sans_detail_profil_cell));
			} else {
				cellule.setMContenuCellule(recupInfosContenuValideMedecinTraitant(medecin, true));
			}

		} else if (!TextUtils.isEmpty(medecin.getPrenom()) && !TextUtils.isEmpty(medecin.getNomUsage())) {
			cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_TITRE_SOUS_TITRE_CELL);
			cellule.setMContenuCellule(recupInfosContenuValideMedecinTraitant(medecin, false));

		} else {
			cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_ERREUR_CELL);
			erreurs.set(true);
			cellule.setMContenuCellule(getString(R.string.contenu_erreur_medecin_traitant_profil_cell));
		}

		return cellule;
	}

	/**
	 * Builds up to three lines: the company name or the first and usage names, then the
	 * declaration date and then the speciality, each only when present. The date value is read as
	 * epoch milliseconds by new Date(long).
	 */
	private String recupInfosContenuValideMedecinTraitant(final MedecinTraitantTO medecin, final boolean avecRaisonSociale) {
		StringBuilder builder = new StringBuilder();

		if (avecRaisonSociale) {
			builder.append(medecin.getRaisonSociale());
		} else {
			builder.append(medecin.getPrenom()).append(" ").append(medecin.getNomUsage());
		}
		if (null != medecin.getDateDeclaration()) {
			builder.append("\n");
			builder.append(getString(R.string.date_declaration_medecin_traitant_titre_cell)).append(" ");
			builder.append(UtilsDate.getDateWithSlash(new Date(medecin.getDateDeclaration())));
		}
		if (null != medecin.getSpecialite() && !TextUtils.isEmpty(medecin.getSpecialite().getLibelle())) {
			builder.append("\n");
			builder.append(getString(R.string.specialite_medecin_traitant_titre_cell)).append(" ");
			builder.append(medecin.getSpecialite().getLibelle());
		}

		return builder.toString();
	}

	/**
	 * With status "TROUVE" the doctor object is dereferenced, so it must be present for that
	 * status.
	 */
	private CelluleProfilPO recupInfosCelluleMedecinTraitantBenef(MedecinTraitantTO medecin, String statut, boolean moinsSeizeAns, AtomicBoolean erreurs) {
		CelluleProfilPO cellule = new CelluleProfilPO();
		cellule.setMTitreCellule(getString(R.string.medecin_traitant_titre_cell));

		if ("TROUVE".equals(statut)) {
			cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_TITRE_SOUS_TITRE_CELL);
			if (medecin.isMedecinFictif()) {
				SpannableString ss = new SpannableString(getString(R.string.beneficiaire_medecin_fictif));
				ss.setSpan(new StyleSpan(Typeface.BOLD), 158, 197, 0);
				cellule.setMContenuCellule(new ParcelableSpannableString(ss));

			} else if (moinsSeizeAns) {
				cellule.setMContenuCellule(recupInfosContenuValideMedecinTraitant(medecin, false));
				cellule.setMIsCelluleClickable(true);
			} else {
				cellule.setMContenuCellule(getString(R.string.beneficiaire_medecin_ok));
			}

		} else if ("AUCUN".equals(statut)) {
			// Having no doctor is normal for a beneficiary under sixteen but is an error, raising
			// the flag, from sixteen on.
			if (moinsSeizeAns) {
				cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_TITRE_SOUS_TITRE_CELL);
				cellule.setMContenuCellule(getString(R.string.beneficiaire_moins_seize_medecin_ko));
			} else {
				cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_ERREUR_CELL);
				erreurs.set(true);
				cellule.setMContenuCellule(getString(R.string.beneficiaire_plus_seize_medecin_ko));
			}

		} else {
			// Any other status, null included, shows the "unavailable" text as an error cell
			// without raising the shared flag.
			cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_ERREUR_CELL);
			cellule.setMContenuCellule(getString(R.string.info_indisponible));
		}

		return cellule;
	}

	/**
	 * Shows the beneficiary's quality label; always a plain title and subtitle cell.
	 */
	private CelluleProfilPO recupInfosCelluleQualite(InfosBeneficiaireTO beneficiaire) {
		CelluleProfilPO cellule = new CelluleProfilPO();
		cellule.setMTitreCellule(getString(R.string.qualite_titre_profil_cell));
		cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_TITRE_SOUS_TITRE_CELL);
		cellule.setMContenuCellule(beneficiaire.getQualiteLibelle());

		return cellule;
	}

	private CelluleProfilPO recupInfosCelluleIBAN(String iban, String titulaire, AtomicBoolean erreurs) {
		CelluleProfilPO cellule = new CelluleProfilPO();
		cellule.setMTitreCellule(getString(R.string.titre_cellule_IBAN));
		// Starts clickable; only the masked-IBAN branch can switch it off, so the error cell stays
		// clickable and its click leads to the alert banner.
		cellule.setMIsCelluleClickable(true);

		if (Utils.isStringNotNullOrEmpty(iban)) {
			cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_TITRE_SOUS_TITRE_MODIFIER_CELL);
			String ibanTitulaire = "";
			if (Utils.isStringNotNullOrEmpty(titulaire)) {
				// Example: holder "A B" and a masked IBAN give "A B", a newline and the IBAN; with
				// no holder only the IBAN is shown.
				ibanTitulaire = String.format("%s\n", titulaire);
			}

			cellule.setMContenuCellule(ibanTitulaire + iban);
			//Le service "initialiser coord bancaire" est préalable pour modifier l'IBAN, on controle la présence des 4 services
			boolean acceptChangeIBAN = DataManager.getInstance().isOperationDisponible(Constante.OperationIdEnum.PROFIL_INITIALISER_COORD_BANCAIRE)
					&& DataManager.getInstance().isOperationDisponible(Constante.OperationIdEnum.PROFIL_VERIFIER_IBAN)
					&& DataManager.getInstance().isOperationDisponible(Constante.OperationIdEnum.PROFIL_GENERER_NOUVEAU_CODE_OTP)
					&& DataManager.getInstance().isOperationDisponible(Constante.OperationIdEnum.PROFIL_MODIFIER_COORDONNEES_BANCAIRES);
			// Changing the IBAN needs all four operations, so if any one is disabled the cell
			// shows the IBAN but cannot be clicked.
			if (!acceptChangeIBAN) {
				cellule.setMIsCelluleClickable(false);
			}

		} else {
			cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_ERREUR_CELL);
			erreurs.set(true);

			//Si le DRG est déclaré, que l'on a pas encore une clé RIB, on affiche un message d'absence d'IBAN
			if (mEtatCivilTO.isDrgActif() && (!mEtatCivilTO.isDrgActif() || mEtatCivilTO.getInfosReglement() == null || TextUtils.isEmpty(mEtatCivilTO.getInfosReglement().getCleRIB()))) {
				// In effect the "IBAN unknown" text appears only when DRG is active and no RIB key
				// is known; every other case shows the "unavailable" text.
				if (mEtatCivilTO.getInfosReglement() == null || TextUtils.isEmpty(mEtatCivilTO.getInfosReglement().getCleRIB())) {
					cellule.setMContenuCellule(getString(R.string.IBAN_non_connu));
				}
			} else {
				cellule.setMContenuCellule(getString(R.string.IBAN_indispo));
			}
		}

		// The listener is attached in every case; clicCelluleIbanAssure re-reads the masked IBAN
		// to choose its path.
		cellule.setMActionClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clicCelluleIbanAssure();
			}
		});
		return cellule;
	}

	private CelluleProfilPO recupInfosCelluleAdresse(String adresse, AtomicBoolean erreurs) {
		CelluleProfilPO cellule = new CelluleProfilPO();

		cellule.setMTitreCellule(getString(R.string.adresse_titre_profil_cell));

		//Contrôle du NPAI
		if (mEtatCivilTO.isAdresseNPAI()) {
			erreurs.set(true);

			if (mEtatCivilTO.getInfosCaisse() != null && !mEtatCivilTO.getInfosCaisse().getRegimeAttache().equals("01")) {
				//Si le régime n'est pas "01", alors il n'est pas cliquable
				cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_ERREUR_CELL);
				cellule.setMContenuCellule(getString(R.string.adresse_non_valide_contenu_profil_cell, adresse));
			} else {
				//Si le régime est déjà un "01", alors il est simplement cliquable
				cellule.setMContenuCellule(getString(R.string.adresse_non_valide_contenu_regime_general_profil_cell, adresse));
				cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_ERREUR_CELL);
				cellule.setMIsCelluleClickable(true);
			}
		} else if (TextUtils.isEmpty(adresse)) {
			// An empty address shows the "unavailable" text and stays not clickable.
			cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_MODIFIER_CELL);
			cellule.setMContenuCellule(getString(R.string.info_indisponible));

		} else {
			cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_MODIFIER_CELL);
			cellule.setMContenuCellule(adresse);
			cellule.setMIsCelluleClickable(true);
		}
		// A disabled address operation overrides every branch above and removes clickability.
		if (!DataManager.getInstance().isOperationDisponible(Constante.OperationIdEnum.PROFIL_MODIFIER_ADRESSE)) {
			cellule.setMIsCelluleClickable(false);
		}
		// The listener is attached only when the cell ended up clickable, so a disabled cell has
		// no action at all.
		if (cellule.isMIsCelluleClickable()) {
			cellule.setMActionClick(new OnClickListener() {
				@Override
				public void onClick(View v) {
					clicCelluleAdresse();
				}
			});
		}

		return cellule;
	}

	private CelluleProfilPO recupInfosCelluleEmail(CourrielTO courriel, AtomicBoolean erreurs) {
		CelluleProfilPO cellule = new CelluleProfilPO();
		cellule.setMTitreCellule(getString(R.string.email_titre_profil_cell));

		// Missing and invalid addresses both give error cells; once the validation date has
		// passed, the "not filled" text is shown instead of naming the invalid address.
		if (courriel == null || TextUtils.isEmpty(courriel.getAdresseCourriel())) {
			cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_ERREUR_CELL);
			erreurs.set(true);
			cellule.setMContenuCellule(getString(R.string.email_non_renseigne_profil_cell));

		} else if (!courriel.isCourrielValide()) {
			cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_ERREUR_CELL);
			erreurs.set(true);
			if (courriel.isDateValidDepasse()) {
				cellule.setMContenuCellule(getString(R.string.email_non_renseigne_profil_cell));
			} else {
				cellule.setMContenuCellule(getString(R.string.email_non_valide_profil_cell, courriel.getAdresseCourriel()));
			}

		} else {
			cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_MODIFIER_CELL);
			cellule.setMContenuCellule(courriel.getAdresseCourriel());
		}

		// Clickability depends only on the blocked-access state of the email dialog, not on
		// whether the address is valid.
		if (ModifierEmailDialogFragment.isAccesBloque()) {
			cellule.setMIsCelluleClickable(false);
		} else {
			cellule.setMIsCelluleClickable(true);
			cellule.setMActionClick(new OnClickListener() {
				@Override
				public void onClick(View v) {
					clicCelluleEmail();
				}
			});
		}

		return cellule;
	}

	/**
	 * Always clickable; a filled number is formatted by Utils, and with no phone at all the
	 * absence message is shown.
	 */
	private CelluleProfilPO recupInfosCelluleTelFixe(TelephoneTO telephone, boolean telAfficher) {
		CelluleProfilPO cellule = new CelluleProfilPO();
		cellule.setMTitreCellule(getString(R.string.tel_fixe_titre_profil_cell));
		cellule.setMIsCelluleClickable(true);
		if (telephone != null && !TextUtils.isEmpty(telephone.getNumero())) {
			cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_MODIFIER_CELL);
			cellule.setMContenuCellule(Utils.formatNumero(telephone.getNumero()));
		} else if (!telAfficher) {
			cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_ERREUR_CELL);
			cellule.setMContenuCellule(getString(R.string.abscence_tel_profil_cell));

		} else {
			// A missing fixed line while a mobile is filled gives a modify cell with no content,
			// and no error.
			cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_MODIFIER_CELL);
		}
		cellule.setMActionClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clicCelluleTelFixe();
			}
		});
		return cellule;
	}

	/**
	 * Only built when at least one phone is filled; an empty mobile then becomes an error cell.
	 */
	private CelluleProfilPO recupInfosCelluleTelPortable(TelephoneTO telephone) {
		CelluleProfilPO cellule = new CelluleProfilPO();
		cellule.setMTitreCellule(getString(R.string.tel_port_titre_profil_cell));
		cellule.setMIsCelluleClickable(true);
		if (telephone != null && !TextUtils.isEmpty(telephone.getNumero())) {
			cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_MODIFIER_CELL);
			cellule.setMContenuCellule(Utils.formatNumero(telephone.getNumero()));
		} else {
			cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_ERREUR_CELL);
			cellule.setMContenuCellule(getString(R.string.abscence_portable_profil_cell));
		}
		cellule.setMActionClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clicCelluleTelPortable();
			}
		});
		return cellule;
	}

	/**
	 * A clickable modify row with only a title; callers attach their own click action.
	 */
	private CelluleProfilPO recupInfosSimpleCellModif(String titre) {
		CelluleProfilPO cellule = new CelluleProfilPO();
		cellule.setMTitreCellule(titre);
		cellule.setMIsCelluleClickable(true);
		cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_MODIFIER_CELL);

		return cellule;
	}

	/**
	 * A non-empty title gives a normal title row; a null or empty title gives a full-line
	 * separator row.
	 */
	private CelluleProfilPO recupInfosCelluleTitre(String titre) {
		CelluleProfilPO cellule = new CelluleProfilPO();
		cellule.setMTitreCellule(titre);
		cellule.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_TITRE_CELL);

		if (!TextUtils.isEmpty(titre)) {
			cellule.setMTitreCellule(titre);
			cellule.setMIsFullLine(false);
		} else {
			cellule.setMIsFullLine(true);
		}

		return cellule;
	}


	/**
	 * Permet de rediriger vers le fragment d'image CEAM
	 * L'image étant récupérée avec succès ici, l'image sera
	 * affichée en grand directement ici
	 *
	 * @param beneficiaire l'assuré ou le bénéficiaire CEAM
	 * @param situationCeam la situation CEAM
	 */
	private void appelFragmentImageCEAM(InfosBeneficiaireTO beneficiaire, SituationCEAMTO situationCeam) {
		// The keys must match what the CEAM image fragment reads; the beneficiary is null when the
		// image belongs to the insured person.
		Bundle bdl = new Bundle();

		bdl.putParcelable("ARGUMENT_SITUATION_CEAM", situationCeam);
		bdl.putParcelable("ARGUMENT_PROFIL_CEAM", beneficiaire);
		mFragmentSwitcher.ajoutFragment(Constante.FragmentSwitchEnum.IMAGE_CEAM_TAG, bdl);
	}


	// ------------- Suite à des clics ------------------
	protected void clicCelluleCodePerso() {
		Boolean codeAlphanumerique;
		// Boolean.valueOf gives true only for "true" in any case; null or any other text gives
		// false, and a RuntimeException from the lookup also falls back to the standard code
		// screen.
		try {
			String codeAlphaParam = DataManager.getInstance().getParametrage(Constante.Parametrage.code_alphanumerique);
			codeAlphanumerique = Boolean.valueOf(codeAlphaParam);
		} catch (RuntimeException re) {
			codeAlphanumerique = false;
		}

		if (codeAlphanumerique) {
			mFragmentSwitcher.ajoutFragment(Constante.FragmentSwitchEnum.EDITION_CODE_PERSO_RENFORCE_TAG, null);
		} else {
			mFragmentSwitcher.ajoutFragment(Constante.FragmentSwitchEnum.EDITION_CODE_PERSO_TAG, null);
		}
	}


	/**
	 * Opens the authorisations editing screen with no arguments.
	 */
	protected void clicCelluleAutorisations() {
		mFragmentSwitcher.ajoutFragment(Constante.FragmentSwitchEnum.EDITION_AUTORISATIONS_TAG, null);
	}

	/**
	 * The rights detail screen receives the situation name and first name, the latter null for the
	 * insured person.
	 */
	protected void clicCelluleDroitsAssure(String situationDroits, String prenomBeneficiaire) {
		Bundle bdl = new Bundle();
		bdl.putString("situationDroits", situationDroits);
		bdl.putString("prenomBeneficiaire", prenomBeneficiaire);
		mFragmentSwitcher.ajoutFragment(Constante.FragmentSwitchEnum.DETAIL_DROITS_TAG, bdl);
	}

	/**
	 * No stored entry for the position, or false, opens the detail screen with the position; true
	 * jumps to the organisation-choice screen instead.
	 */
	protected void clicCelluleMutuelle(int positionAssure) {
		Boolean redirectionVersFennoVik = mRedirectionVersFennoVik.get(positionAssure);
		if (redirectionVersFennoVik != null && redirectionVersFennoVik) {
			FactoryFragmentSwitcher.getInstance().navigationEcran(Constante.Ecran.ECR_CHEVAUCHEMENT_OC_CHOIX_ORGANISME);
		} else {
			Bundle bdl = new Bundle();
			bdl.putInt("positionAssure", positionAssure);
			mFragmentSwitcher.ajoutFragment(Constante.FragmentSwitchEnum.DETAIL_COMP_SANTE_TAG, bdl);
		}
	}


	/**
	 * Records the consultation trace before loading the image. openImageCeam is called back
	 * once the image is available.
	 */
	protected void clicCelluleCeam(InfosBeneficiaireTO beneficiaire) {
		((ActionBarFragmentActivity) getActivity()).enregistrerTrace(Constante.OperationTraceEnum.CONSULTER_CEAM, null, null);
		// Passes this fragment as the listener, so openImageCeam runs once the image is available.
		AttachmentUtils.requestImageCeam(this, beneficiaire, null);
	}

	/**
	 * Called back with the loaded situation; it forwards both values to the image fragment.
	 */
	@Override
	public void openImageCeam(InfosBeneficiaireTO beneficiaire, SituationCEAMTO situationCeam) {
		appelFragmentImageCEAM(beneficiaire, situationCeam);
	}

	/**
	 * Handler whose handleMessage only delegates to the default handling.
	 */
	private final Handler mWebHandlerEnregistrerTrace = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unused")
			int what = msg.what;
            super.handleMessage(msg);
        }
	};

	/**
	 * Typed handler for the bank-details initialisation call; handleMessage hides the progress bar
	 * shown in clicCelluleIbanAssure after the parent has processed the message.
	 */
	private final Handler mWebHandlerInitChangementCoordBancaire = new HandlerCnam<InitialisationChangementCoordBancaireRequest, InitialisationChangementCoordBancaireResponse>(InitialisationChangementCoordBancaireRequest.class, InitialisationChangementCoordBancaireResponse.class) {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			((ActionBarFragmentActivity) ProfilFragment.this.getActivity()).hideProgressBar();
		}

		@Override
		protected void actionsSpecifiques(InitialisationChangementCoordBancaireResponse response, boolean succesTechnique, boolean succesMetier) {
			super.actionsSpecifiques(response, succesTechnique, succesMetier);
			// Navigates to the new-IBAN screen only when both the technical and business results
			// succeed, passing the Vitale 2 flag, modification info and card prefix.
			if (succesMetier && succesTechnique) {
				Bundle bdl = new Bundle();
				bdl.putBoolean("isVitale2", response.isVitale2());
				bdl.putSerializable("InfosModificationIbanTo", response.getInfosModificationIban());
				bdl.putString("prefixeCarteVitale2", response.getPrefixeVitale2());
				ProfilFragment.this.mFragmentSwitcher.ajoutFragment(Constante.FragmentSwitchEnum.MODIFIER_COORD_BANCAIRE_NOUVELIBAN_TAG, bdl);
			}
		}
	};


	/**
	 * The masked IBAN is read again at click time; when it is present the progress bar is shown
	 * and the initialisation request is sent with the fund info, and the handler above finishes
	 * the flow.
	 */
	protected void clicCelluleIbanAssure() {
		String iban = Utils.getIbanMasque();
		if (Utils.isStringNotNullOrEmpty(iban)) {
			InitialisationChangementCoordBancaireRequest info = new InitialisationChangementCoordBancaireRequest();
			info.setCaisse(mEtatCivilTO.getInfosCaisse());
			((ActionBarFragmentActivity) getActivity()).showProgressBar();
			ServiceCnam.initialisationChangementCoordBancaire(true, info, mWebHandlerInitChangementCoordBancaire, this);
		} else {
			// Without an IBAN an alert banner is shown with a messaging button instead of calling
			// the service.
			ArrayList<String> lstBoutons = new ArrayList<>();
			lstBoutons.add(Constante.BOUTON_BANDEAU.BOUTON_MESSAGERIE.name());
			BandeauManager.getInstance().afficherBandeau(Constante.TYPE_BANDEAU.ALERTE, getString(R.string.modifier_coord_bancaire_infoIndispo_Msg_bandeau), lstBoutons, null);
		}
	}

	/**
	 * Checks the blocked state again at click time, since it can change after the cell was built.
	 */
	protected void clicCelluleEmail() {
		if (!ModifierEmailDialogFragment.isAccesBloque())
			mFragmentSwitcher.ajoutFragment(Constante.FragmentSwitchEnum.EDITION_EMAIL_TAG, null);
	}

	/**
	 * Opens the address editing screen with no arguments.
	 */
	protected void clicCelluleAdresse() {
		mFragmentSwitcher.ajoutFragment(Constante.FragmentSwitchEnum.EDITION_ADRESSE_TAG, null);
	}

	protected void clicCelluleTelFixe() {
		Bundle args = new Bundle();
		// Both phone rows open the same editing screen; this flag tells it to focus the fixed-line
		// field.
		args.putBoolean("PARAM_FOCUS_FIXE", true);
		mFragmentSwitcher.ajoutFragment(Constante.FragmentSwitchEnum.EDITION_TELEPHONE_TAG, args);
	}

	protected void clicCelluleTelPortable() {
		Bundle args = new Bundle();
		// False here makes the editing screen focus the mobile field instead.
		args.putBoolean("PARAM_FOCUS_FIXE", false);
		mFragmentSwitcher.ajoutFragment(Constante.FragmentSwitchEnum.EDITION_TELEPHONE_TAG, args);
	}

}
