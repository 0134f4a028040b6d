package app.coordonnees;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import app.enummap.Navigator;
import app.ui.BaseActivity;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import fr.ixneria.it.tools.AccessRight;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.AttachmentUtils;
import fr.ixneria.it.tools.ConfigKey;
import fr.ixneria.it.tools.InfoScreen;
import fr.ixneria.it.tools.ScreenTag;
import fr.ixneria.it.tools.TagMesInformations;

/**
 * Listener exécuté lors d'un clic sur un fils d'un groupe déroulant.
 */
public final class ExpandableChildClickListener implements ExpandableListView.OnChildClickListener {

	/** Le fragment du profil */
	public final ProfilFragment mindexFragment;

	/**
	 * Instanciation du listener.
	 * 
	 * @param fragmentProfil
	 *            Le fragment du profil.
	 */
	public ExpandableChildClickListener(final ProfilFragment fragmentProfil) {
		// Child positions are read from the fragment's fields at each click, so they reflect its
		// current list layout.
		mindexFragment = fragmentProfil;
	}

	@Override
	public final boolean onChildClick(final ExpandableListView parent, final View v,
			final int groupPosition, final int childPosition, final long id) {

		// Si l'utilisateur clique sur les fils du groupe Bénéficiaire 1 (correspond à l'assuré)
		if (groupPosition == 0) {

			// The checks run in order and the first matching position wins. This comparison comes
			// before the fixed index 0 check.
			if (childPosition == mindexFragment.otpRequestCount) {
				mindexFragment.startCoordBancaire();

			} else if (childPosition == 0) {
				// index 0 : "Etat des droits"
				mindexFragment.showDetailDroits(mindexFragment.infoAssure.getSituationDroits(), null);

			} else if (childPosition == mindexFragment.cmucPosition) {
				// Accéder à Mon Régime Local
				DataManager.INSTANCE.getConfigValue(ConfigKey.url_regime_local);
				final Navigator navigator = Navigator.getInstance();
				final String paramUrlRegime = DataManager.INSTANCE.getConfigValue(ConfigKey.url_regime_local);
				navigator.openUrl(paramUrlRegime,
						DataManager.INSTANCE.getConfigValue(ConfigKey.url_regime_local));

			} else if (childPosition == mindexFragment.nirSelection) {
				// Communiquer mes informations à mon OC
				AppUtils2.trackTag(new TagMesInformations(InfoScreen.ORGANISME_COMPLÉMENTAIRE), mindexFragment.getActivity());
				mindexFragment.showDetailCompSante(groupPosition);

			} else if (childPosition == mindexFragment.vitaleTwoState) {
				mindexFragment.requestEmailOtp();

			} else if (childPosition == mindexFragment.vitaleTwoField) {
				// gérer mes coordonnées téléphoniques
				final Bundle bundle = new Bundle();
				// PORTABLE_FIXE makes the edit screen treat a change to either number as a
				// modification.
				bundle.putSerializable("PARAM_FOCUS_FIXE", PhoneType.PORTABLE_FIXE);
				mindexFragment.eventBus.navigate(ScreenTag.EDITION_TELEPHONE_TAG, bundle);

			} else if (childPosition == mindexFragment.editTextId) {
				// Mon numéro de téléphone fixe
				final Bundle bundle = new Bundle();
				// FIXE makes only changes to the fixed number enable validation.
				bundle.putSerializable("PARAM_FOCUS_FIXE", PhoneType.FIXE);
				mindexFragment.eventBus.navigate(ScreenTag.EDITION_TELEPHONE_TAG, bundle);

			} else if (childPosition == mindexFragment.vitaleOneField) {
				// Mon numéro de téléphone portable
				final Bundle bundle = new Bundle();
				// PORTABLE makes only changes to the mobile number enable validation.
				bundle.putSerializable("PARAM_FOCUS_FIXE", PhoneType.PORTABLE);
				mindexFragment.eventBus.navigate(ScreenTag.EDITION_TELEPHONE_TAG, bundle);

			} else if (childPosition == mindexFragment.otpInvalid) {
				mindexFragment.requestMdpOtp();

			} else if (childPosition == mindexFragment.otpInvalidCount) {
				// "Gérer mes autorisations d'appel"
				Navigator.getInstance().navigate(ScreenTag.AUTORISATIONS_CONTACT_TAG, null);

			} else if (childPosition == mindexFragment.otpResendState) {
				// "Supprimer mon compte & mes données"
				Navigator.getInstance().navigate(ScreenTag.SUPPRIMER_COMPTE_TAG, null);

			} else if (childPosition == mindexFragment.editTextFocusId) {
				AppUtils2.trackTag(new TagMesInformations(InfoScreen.CEAM), mindexFragment.getActivity());
				((BaseActivity) mindexFragment.getActivity()).saveTrace(AccessRight.CONSULTER_CEAM, null, null);
				// "Carte CEAM"
				AttachmentUtils.requestImageCeam(mindexFragment, null, null);
			} else if (childPosition == mindexFragment.pendingCount) {
					// "Demande de changement d'adresse"
					mindexFragment.eventBus.navigate(ScreenTag.CHANGEMENT_ADRESSE_TAG, null);
				}
				// Cas ou l'utilisateur clique sur les fils des autres bénéficiaires
		} else {
				// Group 0 is the insured person, so the beneficiaries list is offset by one. Group
				// 1 maps to beneficiaires.get(0).
				if (childPosition == mindexFragment.otpSubmitState) {
					// "Etat des droits"
					mindexFragment.showDetailDroits(mindexFragment.beneficiaires.get(groupPosition-1).getSituationDroits(), mindexFragment.beneficiaires.get(groupPosition-1).getPrenom());

				} else if (childPosition == mindexFragment.focusIndex) {
					mindexFragment.showDetailCompSante(groupPosition);

				} else if (childPosition == mindexFragment.requestCounter) {
					// "Carte CEAM"
					final InfosBeneficiaireTO beneficiaire = mindexFragment.beneficiaires.get(groupPosition-1);
					((BaseActivity) mindexFragment.getActivity()).saveTrace(AccessRight.CONSULTER_CEAM, null, null);
					// The selected beneficiary is passed, whereas group 0 passes null for the
					// insured person.
					AttachmentUtils.requestImageCeam(mindexFragment, beneficiaire, null);
				}
			}

		// On indique que l'évènement a été traité
		return true;
	}

}
