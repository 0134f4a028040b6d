/*
 * Handles the CMUC request screen's clicks, chosen by kind on a shared CmucDemandeFragment. Kind 0
 * shows progress and asks for help HTML, kind 1 switches layouts when the yes/no choice changes,
 * and kind 2 opens a configured URL. Each of these returns early. Any other kind runs the submit
 * step, which depends on the Oui/Non choice and on whether sectionLayout is visible. With Non it
 * downloads the form. With Oui and the section hidden, it validates the allocataire number and
 * then reveals and locks the form, or it downloads the form when only a paper form applies. With
 * Oui and the section shown, it validates the added rows and opens the organisme screen with the
 * collected beneficiaries.
 */
package fr.ixneria.it.fragment.demandes.cmuc;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.form.BeneficiaireItem;
import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.pgm1.BeneficiaireCMUCTO;
import fr.ixneria.it.entityto.pgm1.DateNaissanceTO;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.ConfigKey;
import fr.ixneria.it.tools.ScreenTag;
import fr.ixneria.it.tools.AppSection2;
import fr.ixneria.it.tools.DemandeType;
import fr.ixneria.it.tools.HelpSection;
import fr.ixneria.it.widget.Boutons;
import app.enummap.Navigator;
import app.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener des actions de la demande CMUC.
 */
public final class EvvovexFragment implements View.OnClickListener {
	/** Action traitée. */
	public final int kind;

	/** Fragment concerné. */
	public final CmucDemandeFragment fragment;

	/**
	 * Constructeur.
	 * @param fragment fragment concerné
	 * @param kind action traitée
	 */
	public EvvovexFragment(final CmucDemandeFragment fragment, final int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}


	@Override
	public void onClick(final View view) {

		final CmucDemandeFragment cmucDemandeFragment = fragment;

		switch (kind) {
			case 0:
				//aide
				((BaseActivity) cmucDemandeFragment.requireActivity()).showProgress();
				// The fragment is both the response handler's owner and the callback argument, so
				// the reply comes back to this screen.
				ServiceCalls.fetchGenericHtmlMessage(AppSection2.DEMANDES, HelpSection.AIDE, DemandeType.CMUC,
						cmucDemandeFragment.mResponseHandler, cmucDemandeFragment);
				return;
			case 1:
				//choix de la evvovex
				switch (((Boutons) view).getIdSelectionne()) {
					// Choosing Non hides the second layout and moves focus onto it, which takes
					// focus off the allocataire field, before the keyboard is hidden.
					case R.id.ppl_pgm1_cmucSection1_Demande_Button_Non:
						if (cmucDemandeFragment.secondLayout != null) {
							cmucDemandeFragment.secondLayout.setVisibility(View.GONE);
							cmucDemandeFragment.secondLayout.requestFocus();
							cmucDemandeFragment.numeroAllocataire.clearFocus();
							AppUtils.hideKeyboard(cmucDemandeFragment.requireActivity(), cmucDemandeFragment.secondLayout);
						}
						if (cmucDemandeFragment.firstLayout != null) {
							cmucDemandeFragment.firstLayout.setVisibility(View.VISIBLE);
						}
						break;
					case R.id.ppl_pgm1_cmucSection1_Demande_Button_Oui:
						// True when an organisme complémentaire is already in progress and it is
						// not CMUC. In that case the second layout stays hidden even after Oui,
						// which matches the download path at the submit step.
						final boolean formulaireSeul = cmucDemandeFragment.mutuelleEnCours.get() && !cmucDemandeFragment.cmucMutuelle.get();
						if (cmucDemandeFragment.secondLayout != null) {
							cmucDemandeFragment.secondLayout.setVisibility(formulaireSeul ? View.GONE : View.VISIBLE);
						}
						if (cmucDemandeFragment.firstLayout != null) {
							cmucDemandeFragment.firstLayout.setVisibility(View.GONE);
						}
						break;
					default:
						break;
				}
				// Both choices end here so the confirm button follows the new layout, including
				// for an unknown id.
				cmucDemandeFragment.updateConfirmButtonState();
				return;
			case 2:
				//lien mes aides
				final String url = DataManager.instance.getUrl(ConfigKey.url_mes_aides);
				// The same value is passed as both arguments to openUrl.
				Navigator.getInstance().openUrl(url, url);
				return;
			default:
				break;
		}

		// Reached only for kinds other than 0, 1 and 2. If no Oui/Non button is selected, neither
		// branch runs and only the keyboard and the confirm button are updated.
		AppUtils.hideKeyboard(cmucDemandeFragment.requireActivity(), cmucDemandeFragment.rootLayout);
		if (cmucDemandeFragment.buttons.boutonSelectionne != null && cmucDemandeFragment.buttons.getIdSelectionne() == R.id.ppl_pgm1_cmucSection1_Demande_Button_Non) {
			CmucDemandeFragment.downloadFormulaire(cmucDemandeFragment);
		} else if (cmucDemandeFragment.buttons.boutonSelectionne != null && cmucDemandeFragment.buttons.getIdSelectionne() == R.id.ppl_pgm1_cmucSection1_Demande_Button_Oui) {

			final boolean isVisible = cmucDemandeFragment.sectionLayout != null && cmucDemandeFragment.sectionLayout.getVisibility() == View.VISIBLE;
			if (isVisible) {
				boolean checkFormProgress = true;

				//check beneficiaires complementaires
				for (final BeneficiaireRow personne : cmucDemandeFragment.personnes) {
					personne.nationaliteField.verifier();
					checkFormProgress = checkFormProgress && personne.nationaliteField.estValide;
					personne.prenomField.verifier();
					checkFormProgress = checkFormProgress && personne.prenomField.estValide;
					personne.nomField.verifier();
					checkFormProgress = checkFormProgress && personne.nomField.estValide;
					personne.dateNaissanceField.verifier();
					checkFormProgress = checkFormProgress && personne.dateNaissanceField.estValide;
					// NIR and allocataire number are optional: they are checked only when
					// something has been typed, so an empty value does not block submission.
					if (AppUtils.isNotEmpty(personne.nirField.getSaisie())) {
						personne.nirField.verifier();
						checkFormProgress = checkFormProgress && personne.nirField.estValide;
					}
					if (AppUtils.isNotEmpty(personne.numeroAllocataireField.getSaisie())) {
						personne.numeroAllocataireField.verifier();
						checkFormProgress = checkFormProgress && personne.numeroAllocataireField.estValide;
					}

				}

				if (checkFormProgress) {
					final Bundle arguments = new Bundle();
					final ArrayList<BeneficiaireCMUCTO> listeBeneficiaires = new ArrayList<>();
					//adherent
					final InfoAssureTO profilCourant = DataManager.getAssure();
					// The signed-in assuré is always first in the list, and gets the allocataire
					// number typed in the fragment rather than a stored one.
					final BeneficiaireCMUCTO beneficiaire = new BeneficiaireCMUCTO(profilCourant);
					listeBeneficiaires.add(beneficiaire);
					listeBeneficiaires.get(0).setNumeroAllocataire(cmucDemandeFragment.numeroAllocataire.getSaisie());

					switch (cmucDemandeFragment.radioGroup.getCheckedRadioButtonId()) {
						case R.id.id_radio_french_nationality:
							listeBeneficiaires.get(0).setNationalite(NationaliteCmuc.FRANCAISE.getNationaliteId());
							break;
						// Despite its id this radio is the outside-EU choice; the "eea" one covers
						// EEA, EU and Swiss nationals.
						case R.id.id_radio_swiss_nationality:
							listeBeneficiaires.get(0).setNationalite(NationaliteCmuc.HORS_EUROPE.getNationaliteId());
							break;
						case R.id.id_radio_eea_nationality:
							listeBeneficiaires.get(0).setNationalite(NationaliteCmuc.SUISSE.getNationaliteId());
							break;
						default:
							listeBeneficiaires.get(0).setNationalite("");
							break;
					}

					// beneficiaires affilies

					final List<InfosBeneficiaireTO> listeInfosBeneficiaires = DataManager.getAssure().getBeneficiaires();
					if (listeInfosBeneficiaires != null && listeInfosBeneficiaires.size() > 0) {
						for (int i = 0; i < listeInfosBeneficiaires.size(); i++) {
							// Offset by one: entry i + 1 in demarches stands for affiliated
							// beneficiary i. With two affiliated beneficiaries, entries 1 and 2
							// are read, so demarches needs at least one more entry than that list.
							if (cmucDemandeFragment.demarches.get(i + 1).selected) {
								final InfosBeneficiaireTO beneficiaireCourant = listeInfosBeneficiaires.get(i);
								final BeneficiaireCMUCTO beneficiaireCMUC = new BeneficiaireCMUCTO(beneficiaireCourant);
								listeBeneficiaires.add(beneficiaireCMUC);
							}
						}
					}
					// Reuses the transfer objects created when each row was added, pairing row n
					// with beneficiaires entry n. The final order is the assuré, then the selected
					// affiliated beneficiaries, then the added rows.
					int index = 0;
					for (final BeneficiaireRow personne : cmucDemandeFragment.personnes) {

						final BeneficiaireCMUCTO beneficiaireItem = cmucDemandeFragment.beneficiaires.get(index);
						beneficiaireItem.setPrenom(personne.prenomField.getSaisie());
						beneficiaireItem.setNomPatronymique(personne.nomField.getSaisie());
						beneficiaireItem.setDateNaissance(new DateNaissanceTO(personne.dateNaissanceField.getSaisie()));
						beneficiaireItem.setNirIndividu(personne.nirField.getSaisie());
						beneficiaireItem.setNumeroAllocataire(personne.numeroAllocataireField.getSaisie());
						listeBeneficiaires.add(beneficiaireItem);
						index++;
					}




					// The two booleans and the organisme name go to the next screen alongside the
					// list.
					arguments.putParcelableArrayList("ARG_BENEFICIAIRES", listeBeneficiaires);
					arguments.putBoolean("ARG_HAS_ORGAGNISME_COMPLEMENTAIRE", cmucDemandeFragment.mutuelleEnCours.get());
					arguments.putBoolean("ARG_IS_CMUC", cmucDemandeFragment.cmucMutuelle.get());
					arguments.putString("ARG_NOM_ORGANISME_COMPLEMENTAIRE", cmucDemandeFragment.raisonSociale);



					final Navigator navigator = Navigator.getInstance();
					navigator.showFragment(ScreenTag.DEMANDE_CMUCORGANISME_TAG, arguments);
				}
			} else {

				// Same condition as formulaireSeul in the Oui choice: with a non-CMUC organisme in
				// progress, the form is downloaded instead of revealing the section.
				if (cmucDemandeFragment.mutuelleEnCours.get() && !cmucDemandeFragment.cmucMutuelle.get()) {
					CmucDemandeFragment.downloadFormulaire(cmucDemandeFragment);
				} else {
					cmucDemandeFragment.numeroAllocataire.verifier();
					if (cmucDemandeFragment.numeroAllocataire.estValide) {
						if (cmucDemandeFragment.sectionLayout != null) {
							cmucDemandeFragment.sectionLayout.setVisibility(View.VISIBLE);
						}

						// After a valid number, the number, the nationality radios and the Oui/Non
						// buttons are locked, so the first step cannot change while the section is
						// filled in.
						cmucDemandeFragment.numeroAllocataire.setEditable(Boolean.FALSE, false);

						for (int i = 0; i < cmucDemandeFragment.radioGroup.getChildCount(); i++) {
							cmucDemandeFragment.radioGroup.getChildAt(i).setEnabled(false);
						}

						for (final TextView button : cmucDemandeFragment.buttons.listeBoutons) {
							button.setOnClickListener(null);
						}

					}
				}
			}

		}
		// Also refreshes the button after a download or a failed validation, not only after
		// navigation.
		cmucDemandeFragment.updateConfirmButtonState();

	}

}
