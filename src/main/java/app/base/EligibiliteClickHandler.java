/*
 * Handles three kinds of click on the identity-entry screen, chosen by the action code the
 * fragment passes in. Code 0 opens the help page, 1 shows the information dialog for the NIR
 * field, and any other code validates the four identity fields. After validation it either sends
 * an eligibility request or shows the error state. It reads and writes the views stored in the
 * fragment's AppComponent, and the server reply goes to the fragment's responseCallback.
 */
package app.base;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ui.BaseActivity;
import fr.ixneria.it.entityro.creationcompte.AuthentificationRenforceeBaseRequest;
import fr.ixneria.it.entityro.creationcompte.EligibiliteCreationImmediateRequest;
import fr.ixneria.it.metier.Encoding;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.CicSuffix;
import fr.ixneria.it.tools.TagCic;
import fr.ixneria.it.widget.ChampSaisieCodePostalNew;
import fr.ixneria.it.widget.ChampSaisieDateNew;
import fr.ixneria.it.widget.ChampSaisieNirNew;
import fr.ixneria.it.widget.ChampSaisieNomNew;

public final class EligibiliteClickHandler implements View.OnClickListener {
	/**
	 * Any value other than 0 or 1 takes the default branch; the fragment uses 2 for its send
	 * button.
	 */
	public final int action;
	public final EligibiliteFragment fragment;

	public EligibiliteClickHandler(EligibiliteFragment eligibiliteFragment, int i) {
		this.action = i;
		this.fragment = eligibiliteFragment;
	}

	@Override
    public final void onClick(View view) {
		EligibiliteFragment fragment = this.fragment;
		switch (this.action) {
			case 0:
				fragment.host.loadHelpPage();
				return;
			case 1:
				AppUtils.hideKeyboard(fragment.getContext(), view);
				// the constructor builds the information dialog, the instance is not kept
				new androidx.lifecycle.S_2(fragment.requireContext(), 2131954456, 2131558741);
				return;
			default:
				// All four fields are validated before any valid flag is read, so each field
				// refreshes its own state even when an earlier one fails.
				EligibiliteFragment eligibiliteFragment = this.fragment;
				((ChampSaisieNirNew) eligibiliteFragment.views.primary).validate();
				((ChampSaisieDateNew) eligibiliteFragment.views.secondary).validate();
				((ChampSaisieNomNew) eligibiliteFragment.views.tertiary).validate();
				((ChampSaisieCodePostalNew) eligibiliteFragment.views.quaternary).validate();
				// Submits only when every field passes; for example, a valid NIR with a rejected
				// postal code falls through to the error branch.
				if (((ChampSaisieNirNew) eligibiliteFragment.views.primary).valid &&
					((ChampSaisieDateNew) eligibiliteFragment.views.secondary).valid &&
					((ChampSaisieNomNew) eligibiliteFragment.views.tertiary).valid &&
					((ChampSaisieCodePostalNew) eligibiliteFragment.views.quaternary).valid) {
					((TextView) eligibiliteFragment.views.senary).setVisibility(View.GONE);
					((Button) eligibiliteFragment.views.quinary).setClickable(false);
					// By this point the error text is hidden and the send button is unclickable,
					// so further taps cannot start a second request; the keyboard is hidden using
					// the host's header image as the anchor view.
					AppUtils.hideKeyboard(eligibiliteFragment.getContext(), eligibiliteFragment.host.headerImage);
					// The request takes each field's current entry as returned by getSaisie.
					AuthentificationRenforceeBaseRequest eligibiliteCreationImmediateRequest =
							new EligibiliteCreationImmediateRequest();
					eligibiliteCreationImmediateRequest.setNirOD(
							((ChampSaisieNirNew) eligibiliteFragment.views.primary).getSaisie());
					eligibiliteCreationImmediateRequest.setDateNaissance(
							((ChampSaisieDateNew) eligibiliteFragment.views.secondary).getSaisie());
					eligibiliteCreationImmediateRequest.setNom(
							((ChampSaisieNomNew) eligibiliteFragment.views.tertiary).getSaisie());
					eligibiliteCreationImmediateRequest.setCodePostal(
							((ChampSaisieCodePostalNew) eligibiliteFragment.views.quaternary).getSaisie());
					((BaseActivity) eligibiliteFragment.getActivity()).showProgress();
					// The progress indicator is shown just before the call, and the fragment's
					// responseCallback handles the reply.
					ServiceCalls.sendRequestEncoded(
							false,
							eligibiliteCreationImmediateRequest,
							ApiOperation.ELIGIBILITE_CREATION_IMMMEDIATE,
							eligibiliteFragment.responseCallback,
							eligibiliteFragment,
							Encoding.DEFAULT
					);
					return;
				}
				((TextView) eligibiliteFragment.views.senary).setVisibility(View.VISIBLE);
				((ChampSaisieNomNew) eligibiliteFragment.views.tertiary).setError(true);
				((ChampSaisieNirNew) eligibiliteFragment.views.primary).setError(true);
				((ChampSaisieCodePostalNew) eligibiliteFragment.views.quaternary).setError(true);
				// On failure the error text appears, and the name, NIR and postal code fields are
				// marked in error; the date field is not flagged here. A tracking tag records the
				// failed entry.
				AppUtils2.trackTag(new TagCic(CicSuffix.E1_ERREUR_INFOS), eligibiliteFragment.requireContext());
		}
	}
}
