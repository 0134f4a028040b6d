/*
 * Handles clicks on the IBAN and carte Vitale screen. Action 0 shows the IBAN information dialog
 * with part of its message in bold. Any other code validates the IBAN and the one Vitale field in
 * use, then either sends an AuthentificationRenforceeRequest or shows the error text. The request
 * combines the identity values the fragment received as arguments with the entered IBAN suffix and
 * card data, and the fragment's ibanCallback handles the reply.
 */
package app.base;

import androidx.appcompat.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ui.BaseActivity;
import fr.ixneria.it.entityro.creationcompte.AuthentificationRenforceeRequest;
import fr.ixneria.it.metier.Encoding;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.CicSuffix;
import fr.ixneria.it.tools.ModificationKind;
import fr.ixneria.it.tools.TagCic;
import fr.ixneria.it.widget.ChampSaisieCarteVitale1New;
import fr.ixneria.it.widget.ChampSaisieCarteVitale2New;
import fr.ixneria.it.widget.ChampSaisieIbanNew;

public final class IbanClickHandler implements View.OnClickListener {

	/**
	 * 0 is the IBAN info listener; the fragment passes 1 for the send button, and every non-zero
	 * value submits.
	 */
	public final int action;

	public final IbanFragment fragment;

	public IbanClickHandler(IbanFragment ibanFragment, int i) {
		this.action = i;
		this.fragment = ibanFragment;
	}

	@Override
	public final void onClick(View view) {
		switch (this.action) {
			case 0:
			{
				BaseScreenFragment baseFragment = this.fragment;
				AppUtils.hideKeyboard(baseFragment.getContext(), view);
				// The message view is looked up in the dialog so its text can be replaced by a
				// styled string.
				TextView textView = (TextView) ((AlertDialog) new androidx.lifecycle.S_2(baseFragment.requireContext(), 2131954455, 2131558739)
						.b).findViewById(R.id.message_popup);
				SpannableString spannableString = new SpannableString(baseFragment.getString(2131953294));
				// bold from position 85 to the end of the message
				spannableString.setSpan(new StyleSpan(1), 85, spannableString.length(), 33);
				textView.setText(spannableString);
				return;
			}

			default:
				IbanFragment ibanFragment = this.fragment;
				((ChampSaisieIbanNew) ibanFragment.fields.iban).validate();
				// Only the card field that matches the response's Vitale type is validated, so the
				// hidden field's state never affects submission.
				if (ibanFragment.response.isVitale2()) {
					((ChampSaisieCarteVitale2New) ibanFragment.fields.vitale2).validate();
				} else {
					((ChampSaisieCarteVitale1New) ibanFragment.fields.vitale1).validate();
				}
				// For example, with a Vitale 2 response, a valid IBAN and a valid Vitale 2 entry
				// are enough to submit, whatever the Vitale 1 field holds.
				if ((ibanFragment.response.isVitale2()) ?
						(((ChampSaisieIbanNew) ibanFragment.fields.iban).valid) && (((ChampSaisieCarteVitale2New) ibanFragment.fields.vitale2).valid) :
						(((ChampSaisieIbanNew) ibanFragment.fields.iban).valid) && (((ChampSaisieCarteVitale1New) ibanFragment.fields.vitale1).valid)) {
					((TextView) ibanFragment.fields.errorText).setVisibility(View.GONE);
					((Button) ibanFragment.fields.submitButton).setClickable(false);
					// The error text was hidden and the button made unclickable just before this,
					// so further taps cannot send a second request.
					AppUtils.hideKeyboard(ibanFragment.getContext(), ibanFragment.rootLayout);
					// The identity values come from the fragment's arguments, not from fields on
					// this screen.
					AuthentificationRenforceeRequest authentificationRenforceeRequest = new AuthentificationRenforceeRequest();
					authentificationRenforceeRequest.setNirOD(ibanFragment.nir);
					authentificationRenforceeRequest.setDateNaissance(ibanFragment.birthDate);
					authentificationRenforceeRequest.setNom(ibanFragment.userName);
					authentificationRenforceeRequest.setCodePostal(ibanFragment.postalCode);
					// The IBAN is sent without its prefix; for the card, Vitale 2 is sent without
					// its prefix, Vitale 1 is sent as entered, and only one of the two is set.
					authentificationRenforceeRequest.setSuffixeIbanSaisi(((ChampSaisieIbanNew) ibanFragment.fields.iban).getSaisieSansPrefixe());
					if (ibanFragment.response.isVitale2()) {
						authentificationRenforceeRequest.setVitale2(((ChampSaisieCarteVitale2New) ibanFragment.fields.vitale2).getSaisieSansPrefixe());
					} else {
						authentificationRenforceeRequest.setVitale1(((ChampSaisieCarteVitale1New) ibanFragment.fields.vitale1).getSaisie());
					}
					// The fund code comes from the eligibility response, and the process is set to
					// the CREA_IMM name.
					authentificationRenforceeRequest.setCaisse(ibanFragment.response.getCaisse());
					authentificationRenforceeRequest.setProcess(
							ModificationKind.CREA_IMM.name());
					((BaseActivity) ibanFragment.requireActivity()).
							showProgress();
					ServiceCalls.sendRequestEncoded(
							false,
							authentificationRenforceeRequest,
							ApiOperation.AUTHENTIFICATION_RENFORCEE_IBAN,
							ibanFragment.ibanCallback,
							ibanFragment,
							Encoding.DEFAULT
					);
					return;
				}
				((TextView) ibanFragment.fields.errorText).setVisibility(View.VISIBLE);
				// On failure only the error text and a tracking tag change; no field is marked in
				// error.
				AppUtils2.trackTag(new TagCic(CicSuffix.E2_ERREUR_INFOS), ibanFragment.requireContext());
		}
	}
}
