/*
 * Collects a new password and its confirmation, an email and its confirmation, an optional phone
 * number and an accept switch, and prepares a FinaliserCreationCompteRequest pre-filled from
 * DataManager. onCreateView binds every input into a CauseViews holder, builds the request and
 * wires the listeners; onViewCreated then sets up the host activity's toolbar. Every input field
 * is configured with the shared kind-0 SignupPasswordWatcher, whose afterTextChanged calls
 * updateSubmitState to enable or disable the continue button. A separate kind-1 watcher on the new
 * password's EditText shows and hides the rule views held in this class's fields. passwordsMatch
 * validates both password fields and reports whether they agree and the first one is valid.
 */
package app.base;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.attestation.ResponseHandler;
import app.coordonnees.FocusChangeListener;
import app.shared.CallbackHost;
import app.ui.BaseActivity;
import app.views.CauseViews;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.request.FinaliserCreationCompteRequest;
import fr.ixneria.it.entityto.InfosCreationCompteTO;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.widget.ChampSaisieMailNew;
import fr.ixneria.it.widget.ChampSaisieMotDePasseRenforceNew;
import fr.ixneria.it.widget.ChampSaisieNew;
import fr.ixneria.it.widget.ChampSaisieTelephoneNew;
import fr.ixneria.it.widget.SwitchButton;

import java.util.regex.Pattern;

public class CreateAccountFragment extends BaseScreenFragment {
    /**
     * rulesLayout and the five TextViews below are assigned in onCreateView and toggled by the
     * kind-1 SignupPasswordWatcher. rulesLayout is looked up with the same id as
     * formFields.passwordRulesLayout, so both refer to one view.
     */
    public LinearLayout rulesLayout;
    public TextView ruleHeader;
    public TextView lengthRuleView;
    public TextView uppercaseRuleView;
    public TextView lowercaseRuleView;
    public TextView specialRuleView;
    /**
     * The watcher puts the Spanned rules text from buildRulesText here, and hides it when an
     * accented or special character is detected.
     */
    public TextView errorText;
    public LinearLayout rootView;
    public CauseViews formFields;
    /**
     * Built in onCreateView with the identification, terms acceptance, the immediate-creation flag
     * and, when an identity exists, the name, first name and nir value.
     */
    public FinaliserCreationCompteRequest creationRequest;
    public final ResponseHandler submitListener = new ResponseHandler(7, this);
    public final FinaliserClickHandler actionListener = new FinaliserClickHandler(this, 0);
    /**
     * Kind 0 only calls updateSubmitState from afterTextChanged, so handing this one instance to
     * every field's configure call makes any edit re-evaluate the continue button.
     */
    public final SignupPasswordWatcher passwordWatcher = new SignupPasswordWatcher(this, 0);
    /**
     * The watchers call its static checks and store a CharacterType in its delegate field;
     * afterTextChanged later reads that value to choose which error to show.
     */
    public final CallbackHost passwordChecker = new CallbackHost(26);

    /**
     * Enables the continue button only when all four password and email fields are non-empty, the
     * phone is empty or fully matches the regex string resource, and the accept switch is not off.
     * For example, four filled fields, an empty phone and the switch on give true. The same form
     * with a phone that fails the pattern, or with the switch off, gives false.
     */
    public final void updateSubmitState() {
        boolean enableNext = false;
        if (!TextUtils.isEmpty(((ChampSaisieMotDePasseRenforceNew) formFields.newPasswordField).getSaisie()) && !TextUtils.isEmpty(((ChampSaisieMotDePasseRenforceNew) formFields.confirmPasswordField).getSaisie()) && !TextUtils.isEmpty(((ChampSaisieMailNew) formFields.emailField).getSaisie()) && !TextUtils.isEmpty(((ChampSaisieMailNew) formFields.confirmEmailField).getSaisie())) {
            boolean validPhone;
            // An empty phone is accepted as valid. A non-empty one must match the whole pattern,
            // because matches() rejects a partial match.
            if (((ChampSaisieTelephoneNew) formFields.phoneField).getSaisie().isEmpty()) {
                validPhone = true;
            } else {
                ChampSaisieTelephoneNew telField = (ChampSaisieTelephoneNew) formFields.phoneField;
                boolean valid = false;
                if (!TextUtils.isEmpty(telField.getSaisie())) {
                    // A pattern that fails to compile or match throws a RuntimeException, which is
                    // logged. The phone then stays invalid and the button stays disabled.
                    try {
                        valid = Pattern.compile(telField.getResources().getString(2131954095)).matcher(telField.getSaisie()).matches();
                    } catch (RuntimeException rex) {
                        Log.e(ChampSaisieNew.class.getCanonicalName(), rex.getLocalizedMessage());
                    }
                }
                validPhone = valid;
            }
            if (validPhone) {
                enableNext = true;
            }
        }
        // This check runs after the field tests, so a switched-off accept switch overrides an
        // otherwise complete form.
        if (!enableNext || ((SwitchButton) formFields.acceptSwitch).isOff()) {
            enableNext = false;
        }
        Button continueButton = (Button) formFields.continueButton;
        int flag = AppUtils.flag;
        continueButton.setEnabled(enableNext);
    }

    /**
     * Runs validate() on both fields first, so the valid flag read at the end reflects the current
     * text. Any difference in text returns false; String.equals is case-sensitive, so "Abc1"
     * against "abc1" fails. Otherwise the new password's valid flag decides.
     */
    public final boolean passwordsMatch() {
        ((ChampSaisieMotDePasseRenforceNew) formFields.newPasswordField).validate();
        ((ChampSaisieMotDePasseRenforceNew) formFields.confirmPasswordField).validate();
        if (!((ChampSaisieMotDePasseRenforceNew) formFields.newPasswordField).getSaisie().equals(((ChampSaisieMotDePasseRenforceNew) formFields.confirmPasswordField).getSaisie())) {
            return false;
        }
        return ((ChampSaisieMotDePasseRenforceNew) formFields.newPasswordField).valid;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View viewInflate = layoutInflater.inflate(2131558607, viewGroup, false);
        rootView = (LinearLayout) viewInflate;
        // The holder is created before any lookup because every later step reads the views through
        // it.
        formFields = new CauseViews(1);
        formFields.newPasswordField = (ChampSaisieMotDePasseRenforceNew) rootView.findViewById(2131362313);
        formFields.passwordRulesLayout = (LinearLayout) rootView.findViewById(2131362314);
        // Each confirmation field is given its original field through setMChampReference: here for
        // the password, and below for the email.
        formFields.confirmPasswordField = (ChampSaisieMotDePasseRenforceNew) rootView.findViewById(2131362315);
        ((ChampSaisieMotDePasseRenforceNew) formFields.confirmPasswordField).setMChampReference((ChampSaisieMotDePasseRenforceNew) formFields.newPasswordField);
        formFields.emailField = (ChampSaisieMailNew) rootView.findViewById(2131362183);
        formFields.confirmEmailField = (ChampSaisieMailNew) rootView.findViewById(2131362184);
        ((ChampSaisieMailNew) formFields.confirmEmailField).setMChampReference((ChampSaisieMailNew) formFields.emailField);
        formFields.acceptSwitch = (SwitchButton) rootView.findViewById(2131362690);
        formFields.optionSwitch = (SwitchButton) rootView.findViewById(2131362694);
        formFields.secondOptionSwitch = (SwitchButton) rootView.findViewById(2131362695);
        formFields.continueButton = (Button) rootView.findViewById(R.id.btn_valider);
        // The text comes from an HTML string resource, and LinkMovementMethod makes its links
        // respond to taps.
        formFields.privacyPolicyText = (TextView) rootView.findViewById(2131362701);
        ((TextView) formFields.privacyPolicyText).setText(Html.fromHtml(getString(2131952223)));
        ((TextView) formFields.privacyPolicyText).setMovementMethod(LinkMovementMethod.getInstance());
        formFields.titleText = (TextView) rootView.findViewById(2131362629);
        // After this lookup, the two password fields and the two email fields are each configured
        // with two string resources and the shared kind-0 passwordWatcher.
        formFields.phoneField = (ChampSaisieTelephoneNew) rootView.findViewById(2131362210);
        ((ChampSaisieMotDePasseRenforceNew) formFields.newPasswordField).configure(getString(2131952349), getString(2131952350), passwordWatcher);
        ((ChampSaisieMotDePasseRenforceNew) formFields.confirmPasswordField).configure(getString(2131952346), getString(2131952347), passwordWatcher);
        ((ChampSaisieMailNew) formFields.emailField).configure(getString(2131953175), getString(2131953179), passwordWatcher);
        ((ChampSaisieMailNew) formFields.confirmEmailField).configure(getString(2131953176), getString(2131953177), passwordWatcher);
        // The phone gets the same kind-0 watcher and the regex resource that updateSubmitState
        // compiles, so the field and the button check use one pattern.
        ChampSaisieTelephoneNew phoneField = (ChampSaisieTelephoneNew) formFields.phoneField;
        phoneField.configurePhone(getString(2131953181), passwordWatcher, true);
        phoneField.regex = phoneField.getResources().getString(2131954095);
        phoneField.errorMessage = phoneField.getContext().getString(2131953026);
        ((TextView) ((LinearLayout) formFields.passwordRulesLayout).findViewById(2131363699)).setText(getString(2131952078));
        // A new request is built on each view creation. Its identification comes from DataManager,
        // its rang is set to 1, and terms acceptance is preset to the string "true".
        creationRequest = new FinaliserCreationCompteRequest();
        creationRequest.setIdentification(DataManager.getIdentificationInterne());
        creationRequest.getIdentification().setRang(Integer.parseInt("1"));

        creationRequest.setInfosCreationCompte(new InfosCreationCompteTO());
        creationRequest.getInfosCreationCompte().setAccepterConditionsUtilisation("true");
        creationRequest.setCreationImmediate(DataManager.getSession().isCreationImmediateCompte());
        // Only when DataManager has an identity are the name (from AppUtils.getNom()), the first
        // name and the nir value copied. Otherwise those fields stay unset.
        if (DataManager.getIdentite() != null) {
            creationRequest.getInfosCreationCompte().setNom(AppUtils.getNom());
            creationRequest.getInfosCreationCompte().setPrenom(DataManager.getIdentite().getPrenom());
            creationRequest.getInfosCreationCompte().setNirIndividu(DataManager.getIdentite().getNirIndividu());
        }
        // The button starts disabled and stays so until an edit passes through the kind-0 watcher
        // and updateSubmitState enables it.
        Button continueButton = (Button) formFields.continueButton;
        int flag = AppUtils.flag;
        continueButton.setEnabled(false);
        ((Button) formFields.continueButton).setOnClickListener(new FinaliserClickHandler(this, 1));
        ((SwitchButton) formFields.acceptSwitch).setOnClickListener(new FinaliserClickHandler(this, 2));
        ((SwitchButton) formFields.acceptSwitch).setLabelContentDescription(getString(2131952985));
        this.formFields.getClass();
        this.rulesLayout = ((LinearLayout) rootView.findViewById(2131362314));
        this.errorText = (TextView) rootView.findViewById(2131363764);
        // Same id as the TextView inside passwordRulesLayout whose text was set above, so
        // ruleHeader is that view.
        this.ruleHeader = (TextView) rootView.findViewById(2131363699);
        this.lengthRuleView = (TextView) rootView.findViewById(2131363507);
        this.uppercaseRuleView = (TextView) rootView.findViewById(2131363508);
        this.lowercaseRuleView = (TextView) rootView.findViewById(2131363509);
        // Every rule view is assigned before the kind-1 watcher is attached next, because its
        // callbacks dereference these fields on the first edit.
        this.specialRuleView = (TextView) rootView.findViewById(2131363510);
        ((ChampSaisieMotDePasseRenforceNew) formFields.newPasswordField).getEditText().addTextChangedListener(new SignupPasswordWatcher(this, 1));
        ((ChampSaisieMotDePasseRenforceNew) formFields.newPasswordField).getEditText().setOnFocusChangeListener(new FocusChangeListener(1, this));
        return rootView;
    }

    /**
     * Runs after onCreateView, so formFields is already populated. The host activity is cast to
     * BaseActivity to set the toolbar title and a first action handled by actionListener (kind 0).
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((ChampSaisieMailNew) formFields.confirmEmailField).getEditText().setImeOptions(6);
        ((BaseActivity) getActivity()).setToolbarTitle(getString(2131952355));
        ((BaseActivity) getActivity()).setFirstAction("", 2131231347, actionListener, 2131954443);
    }
}
