/*
 * Handles clicks on the account-finalisation form of CreateAccountFragment, with the action code
 * choosing the case. Code 0 opens connection help, 1 checks the passwords and e-mail fields and
 * sends the finalisation request, and any other code makes the fragment refresh its submit state.
 * On submit it copies the password, e-mail, consent switch, phone numbers and call/SMS permissions
 * into the fragment's creationRequest. It then adds the fund code and quality from the stored user
 * profile and sends the request, with the reply going to submitListener.
 */
package app.base;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.views.CauseViews;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.metier.Encoding;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.widget.ChampSaisieMailNew;
import fr.ixneria.it.widget.ChampSaisieMotDePasseRenforceNew;
import fr.ixneria.it.widget.ChampSaisieNew;
import fr.ixneria.it.widget.ChampSaisieTelephoneNew;
import fr.ixneria.it.widget.SwitchButton;

import java.util.regex.Pattern;

public final class FinaliserClickHandler implements View.OnClickListener {
	public final int action;
	public final CreateAccountFragment fragment;

	public FinaliserClickHandler(CreateAccountFragment createAccountFragment, int i) {
		this.action = i;
		this.fragment = createAccountFragment;
	}

	@Override
    public final void onClick(View view) {
		CreateAccountFragment fragment = this.fragment;
		switch (this.action) {
			case 0:
				((BaseActivity) fragment.getActivity()).openConnectionHelp();
				return;
			case 1:
				// passwordsMatch is checked first; then the confirmation entry must equal the new
				// password exactly, because String.equals is case-sensitive.
				if (fragment.passwordsMatch()) {
					CauseViews causeViews = fragment.formFields;
					if (((ChampSaisieMotDePasseRenforceNew) causeViews.confirmPasswordField).getSaisie().equals(((ChampSaisieMotDePasseRenforceNew) causeViews.newPasswordField).getSaisie())) {
						((TextView) fragment.formFields.titleText).setVisibility(View.GONE);
						// Hiding the title text and the rules layout clears any earlier error
						// display before the e-mail fields are validated.
						fragment.rulesLayout.setVisibility(View.GONE);
						((ChampSaisieMailNew) fragment.formFields.emailField).validate();
						((ChampSaisieMailNew) fragment.formFields.confirmEmailField).validate();
						// passwordsMatch is called again, together with the valid flags of both
						// e-mail fields.
						if (fragment.passwordsMatch() && ((ChampSaisieMailNew) fragment.formFields.emailField).valid && ((ChampSaisieMailNew) fragment.formFields.confirmEmailField).valid) {
							((Button) fragment.formFields.continueButton).setClickable(false);
							AppUtils.hideKeyboard(fragment.getContext(), fragment.rootView);
							fragment.creationRequest.getInfosCreationCompte().setMotDePasseLong(((ChampSaisieMotDePasseRenforceNew) fragment.formFields.newPasswordField).getSaisie());
							fragment.creationRequest.getInfosCreationCompte().setAdresseMail(((ChampSaisieMailNew) fragment.formFields.emailField).getSaisie());
							// The consent switch is stored as the string "true" or "false", not as
							// a boolean.
							fragment.creationRequest.getInfosCreationCompte().setAccepterEnvoiInformations(((SwitchButton) fragment.formFields.acceptSwitch).getItemSelected() ? "true" : "false");
							// The entry is tested against a pattern read from string resources. An
							// empty entry counts as no match, and a bad pattern or any other
							// runtime error is logged and also counts as no match, so the number
							// is left out of the request rather than aborting it.
							ChampSaisieTelephoneNew mobilePhone = (ChampSaisieTelephoneNew) fragment.formFields.phoneField;
							boolean mobileMatches;
							if (!TextUtils.isEmpty(mobilePhone.getSaisie())) {
								try {
									mobileMatches = Pattern.compile(mobilePhone.getResources().getString(2131954097))
											.matcher(mobilePhone.getSaisie()).matches();
								} catch (RuntimeException e) {
									Log.e(ChampSaisieNew.class.getCanonicalName(), e.getLocalizedMessage());
									mobileMatches = false;
								}
							} else {
								mobileMatches = false;
							}
							if (mobileMatches) {
								fragment.creationRequest.getInfosCreationCompte().setMNumeroPortable(((ChampSaisieTelephoneNew) fragment.formFields.phoneField).getSaisie());
							}
							// The same field's entry is tested against a second resource pattern;
							// an entry matching both patterns is set as both numbers, and one
							// matching neither is set as neither.
							ChampSaisieTelephoneNew landlinePhone = (ChampSaisieTelephoneNew) fragment.formFields.phoneField;
							boolean landlineMatches;
							if (!TextUtils.isEmpty(landlinePhone.getSaisie())) {
								try {
									landlineMatches = Pattern.compile(landlinePhone.getResources().getString(2131954096))
											.matcher(landlinePhone.getSaisie()).matches();
								} catch (RuntimeException e) {
									Log.e(ChampSaisieNew.class.getCanonicalName(), e.getLocalizedMessage());
									landlineMatches = false;
								}
							} else {
								landlineMatches = false;
							}
							if (landlineMatches) {
								fragment.creationRequest.getInfosCreationCompte().setMNumeroFixe(((ChampSaisieTelephoneNew) fragment.formFields.phoneField).getSaisie());
							}
							// Call and SMS permissions are copied only when a number was entered;
							// otherwise the request keeps whatever values it already held.
							if (((ChampSaisieTelephoneNew) fragment.formFields.phoneField).numberEntered) {
								fragment.creationRequest.getInfosCreationCompte().setMAutorisationAppel(((SwitchButton) fragment.formFields.optionSwitch).getItemSelected());
								fragment.creationRequest.getInfosCreationCompte().setMAutorisationSMS(((SwitchButton) fragment.formFields.secondOptionSwitch).getItemSelected());
							}
							// The fund code needs both the profile and its fund info to be
							// non-null, while the quality needs only the profile.
							if (DataManager.getUserProfile() != null && DataManager.getUserProfile().getInfosCaisse() != null) {
								fragment.creationRequest.getInfosCreationCompte().setCaisse(DataManager.getUserProfile().getInfosCaisse().getCodeCaisse());
							}
							if (DataManager.getUserProfile() != null) {
								fragment.creationRequest.getInfosCreationCompte().setQualite(DataManager.getUserProfile().getQualite());
							}
							((BaseActivity) fragment.getActivity()).showProgress();
							// The sign-in token is asked only when a session is active.
							ServiceCalls.sendRequestEncoded(DataManager.getSession().getSessionActive(), fragment.creationRequest, ApiOperation.FINALISER_CREATION, fragment.submitListener, fragment, Encoding.DEFAULT);
						} else {
							((TextView) fragment.formFields.titleText).setVisibility(View.VISIBLE);
						}
						((Button) fragment.formFields.continueButton).setEnabled(false);
					} else {
						((ChampSaisieMotDePasseRenforceNew) fragment.formFields.confirmPasswordField).displayError(Boolean.TRUE, ((ChampSaisieMotDePasseRenforceNew) fragment.formFields.confirmPasswordField).errorMessage = ((ChampSaisieMotDePasseRenforceNew) fragment.formFields.confirmPasswordField).getContext().getString(2131953803));
					}
				} else {
					((TextView) fragment.formFields.titleText).setVisibility(View.VISIBLE);
				}
				((Button) fragment.formFields.continueButton).setEnabled(false);
				// Every path through case 1 ends by disabling the continue button, including the
				// path that sent a request.
				return;
			default:
				// Any other action code only refreshes whether the submit button can be used.
				fragment.updateSubmitState();
				return;
		}
	}
}
