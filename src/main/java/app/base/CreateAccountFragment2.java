/*
 * Runs an account-creation form screen. onCreateView inflates the layout, fills an
 * AccountFormViews by id, links each confirmation field to its original, wires one shared watcher
 * and click listeners, and pre-fills a FinaliserCreationCompteRequest from DataManager.
 * _onFullyConfirmed enables the submit button from three groups of checks: password, email with
 * terms, and phone. validateForm runs the password and email fields' own validation. Both of these
 * read formViews, so they need onCreateView to have run first. onViewCreated sets up the toolbar
 * and requires the host activity to implement LoginCallback.
 */
package app.base;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.request.FinaliserCreationCompteRequest;
import fr.ixneria.it.entityto.InfosCreationCompteTO;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.widget.ChampSaisieMail;
import fr.ixneria.it.widget.ChampSaisieMotDePasseRenforce;
import fr.ixneria.it.widget.ChampSaisieTelephone;
import fr.ixneria.it.widget.SwitchButton;

import app.action.IndexedAction;
import app.attestation.ResponseHandler;
import app.coordonnees.FocusChangeListener;
import fr.ixneria.it.interfaces.LoginCallback;
import app.shared.CallbackHost;
import app.ui.BaseActivity;

public class CreateAccountFragment2 extends BaseScreenFragment {
    public LinearLayout passwordLayout;
    public TextView passwordTitle;
    public TextView phoneTitle;
    public TextView emailTitle;
    public TextView confirmEmailTitle;
    public TextView phoneNumberTitle;
    public TextView legalTitle;
    public RelativeLayout rootLayout;
    public AccountFormViews formViews;
    public FinaliserCreationCompteRequest accountRequest;
    public final IndexedAction indexedAction = new IndexedAction(8, this);
    /**
     * Index 0 instance, installed as the toolbar's first action in onViewCreated.
     */
    public final ResetPasswordClickListener _onPositiveClicked = new ResetPasswordClickListener(this, 0);
    /**
     * A single watcher instance is passed to all six password, email and phone fields through
     * setup and setupPhone.
     */
    public final ResetPasswordWatcher fieldWatcher = new ResetPasswordWatcher(this, 0);
    public final CallbackHost callbackHost = new CallbackHost(26);
    // Answer of the FINALISER_CREATION call sent by the second submit.
    public final ResponseHandler accountCallback = new ResponseHandler(8, this);


    /**
     * Enables the submit button only if no group is faulty. Note that an unchecked terms switch
     * counts as a fault here.
     */
    public static void _onFullyConfirmed(CreateAccountFragment2 createAccountFragment2) {
        AccountFormViews formViews = createAccountFragment2.formViews;

        // Only emptiness is tested here; a filled but weak or mismatched password does not disable
        // the button.
        boolean mdpInFault = TextUtils.isEmpty(((ChampSaisieMotDePasseRenforce) formViews.passwordField).getSaisie())
                || TextUtils.isEmpty(((ChampSaisieMotDePasseRenforce) formViews.passwordConfirmField).getSaisie());

        // This group counts only while emailSection is visible. It is then faulty if either email
        // is empty or the terms switch is unchecked.
        boolean cguInFault = ((RelativeLayout) formViews.emailSection).getVisibility() == View.VISIBLE
                && (TextUtils.isEmpty(((ChampSaisieMail) formViews.emailField).getSaisie())
                || TextUtils.isEmpty(((ChampSaisieMail) formViews.confirmEmailField).getSaisie())
                || !((SwitchButton) formViews.termsSwitch).isChecked());

        boolean needProof;
        // While phoneSection is hidden the phone group never blocks the button. When visible, a
        // number typed in either field blocks it only while one of the two switches is checked.
        // Example: phone filled, confirmation empty, phoneSwitch checked gives !(false && true) &&
        // true = true.
        if (((RelativeLayout) formViews.phoneSection).getVisibility() == View.VISIBLE) {
            ChampSaisieTelephone phoneField = (ChampSaisieTelephone) formViews.phoneField;
            ChampSaisieTelephone confirmPhoneField = (ChampSaisieTelephone) formViews.confirmPhoneField;
            SwitchButton phoneSwitch = (SwitchButton) formViews.phoneSwitch;
            SwitchButton noPhoneSwitch = (SwitchButton) formViews.noPhoneSwitch;

            // Un numéro est saisi et l'un des interrupteurs est actif
            needProof = !(TextUtils.isEmpty(phoneField.getSaisie()) && TextUtils.isEmpty(confirmPhoneField.getSaisie()))
                    && (phoneSwitch.isChecked() || noPhoneSwitch.isChecked());

            // The switch labels follow the same emptiness test. Both numbers empty shows the first
            // pair of strings, and any typed digit shows the second pair.
            if (TextUtils.isEmpty(confirmPhoneField.getSaisie()) && TextUtils.isEmpty(phoneField.getSaisie())) {
                phoneSwitch.setLabelText(createAccountFragment2.getString(2131951821));
                noPhoneSwitch.setLabelText(createAccountFragment2.getString(2131951837));
            } else {
                phoneSwitch.setLabelText(createAccountFragment2.getString(2131951822));
                noPhoneSwitch.setLabelText(createAccountFragment2.getString(2131953022));
            }
        } else {
            needProof = false;
        }

        // Example: both passwords filled, email section hidden, phone section visible with no
        // number. Every flag is false, so the button is enabled.
        boolean disableConfirmButton = mdpInFault || cguInFault || needProof;

        ((Button) formViews.submitButton).setEnabled(!disableConfirmButton);
    }

    /**
     * Valide le mot de passe, l'email et sa confirmation.
     *
     * @return true si ces trois champs ont une valeur valide.
     */
    public final boolean validateForm() {
        ((ChampSaisieMail) formViews.emailField).validate();
        ((ChampSaisieMail) formViews.confirmEmailField).validate();
        ((ChampSaisieMotDePasseRenforce) formViews.passwordField).validate();
        // All three validate() calls have already run, so the short-circuit && only skips reading
        // flags and never skips a validation. The phone fields are not validated here.
        return ((ChampSaisieMotDePasseRenforce) formViews.passwordField).saisieValide &&
                ((ChampSaisieMail) formViews.emailField).saisieValide
                && ((ChampSaisieMail) formViews.confirmEmailField).saisieValide;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view itself.
        RelativeLayout layout = (RelativeLayout) inflater.inflate(2131558594, container, false);
        rootLayout = layout;

        // Uses the no-arg AccountFormViews and fills it by hand; this fragment returns rootLayout
        // rather than formViews.getRoot().
        formViews = new AccountFormViews();
        formViews.passwordField = (ChampSaisieMotDePasseRenforce) layout.findViewById(2131362313);
        formViews.passwordContainer = (LinearLayout) layout.findViewById(2131362314);
        // The password field is looked up before its confirmation so it can be given as the
        // confirmation's reference on the next line.
        formViews.passwordConfirmField = (ChampSaisieMotDePasseRenforce) layout.findViewById(2131362315);
        ((ChampSaisieMotDePasseRenforce) formViews.passwordConfirmField)
                .setMChampReference((ChampSaisieMotDePasseRenforce) formViews.passwordField);
        formViews.emailField = (ChampSaisieMail) layout.findViewById(2131362183);
        // The same ordering applies to email: the original field must already be assigned before
        // it becomes the confirmation's reference.
        formViews.confirmEmailField = (ChampSaisieMail) layout.findViewById(2131362184);
        ((ChampSaisieMail) formViews.confirmEmailField).setMChampReference((ChampSaisieMail) formViews.emailField);
        formViews.phoneField = (ChampSaisieTelephone) layout.findViewById(2131362206);
        formViews.confirmPhoneField = (ChampSaisieTelephone) layout.findViewById(2131362208);
        formViews.termsSwitch = (SwitchButton) layout.findViewById(2131363666);
        formViews.phoneSwitch = (SwitchButton) layout.findViewById(2131363669);
        formViews.noPhoneSwitch = (SwitchButton) layout.findViewById(2131363668);
        formViews.submitButton = (Button) layout.findViewById(R.id.btn_valider);
        formViews.emailSection = (RelativeLayout) layout.findViewById(2131362000);
        formViews.phoneSection = (RelativeLayout) layout.findViewById(2131362001);
        formViews.scrollView = (ScrollView) layout.findViewById(2131363540);

        ((SwitchButton) formViews.termsSwitch).setLabelContentDescription(getString(2131952985));

        // The terms text is parsed as HTML, and LinkMovementMethod makes its links respond to
        // taps.
        formViews.conditionsText = (TextView) layout.findViewById(2131362701);
        formViews.conditionsText.setText(Html.fromHtml(getString(2131952223)));
        formViews.conditionsText.setMovementMethod(LinkMovementMethod.getInstance());

        ((ChampSaisieMotDePasseRenforce) formViews.passwordField).setup(getString(2131952349), fieldWatcher, true);
        // ajout confirmation mdp
        ((ChampSaisieMotDePasseRenforce) formViews.passwordConfirmField).setup(getString(2131952346), fieldWatcher, true);

        ((ChampSaisieMail) formViews.emailField).setup(getString(2131953175), fieldWatcher, true);
        ((ChampSaisieMail) formViews.confirmEmailField).setup(getString(2131953176), fieldWatcher, true);

        ((ChampSaisieTelephone) formViews.phoneField).setupPhone(getString(2131953182), fieldWatcher, true, Boolean.FALSE);
        ((ChampSaisieTelephone) formViews.confirmPhoneField).setupPhone(getString(2131953183), fieldWatcher, true, Boolean.TRUE);

        ((TextView) ((LinearLayout) formViews.passwordContainer).findViewById(2131363699)).setText(getString(2131952078));

        // A new request is built each time the view is created. Terms acceptance is preset to
        // "true" here, while the terms switch only gates the button.
        accountRequest = new FinaliserCreationCompteRequest();
        accountRequest.setIdentification(DataManager.getIdentificationInterne());
        // Integer.parseInt("1") gives the rank 1.
        accountRequest.getIdentification().setRang(Integer.parseInt("1"));
        accountRequest.setInfosCreationCompte(new InfosCreationCompteTO());
        accountRequest.getInfosCreationCompte()
                .setAccepterConditionsUtilisation("true");
        accountRequest.setCreationImmediate(DataManager.INSTANCE.creationCompte.creationImmediate);
        // Last name, first name and NIR are copied only when a current user exists; otherwise this
        // method does not set them.
        if (DataManager.getCurrentUser() != null) {
            accountRequest.getInfosCreationCompte().setNom(AppUtils.getCurrentDisplayName());
            accountRequest.getInfosCreationCompte().setPrenom(
                    DataManager.getCurrentUser().getPrenom());
            accountRequest.getInfosCreationCompte().setNirIndividu(
                    DataManager.getCurrentUser().getNirIndividu());
        }

        ((Button) formViews.submitButton).setEnabled(false);

        ((Button) formViews.submitButton).setOnClickListener(new ResetPasswordClickListener(this, 1));
        ((Button) formViews.submitButton).setEnabled(false);

        // One index-2 listener is shared by the three switches. The switches are not wired to
        // fieldWatcher, so toggling them reaches the fragment only through this listener.
        ResetPasswordClickListener switchListener = new ResetPasswordClickListener(this, 2);
        ((SwitchButton) formViews.termsSwitch).setOnClickListener(switchListener);
        ((SwitchButton) formViews.phoneSwitch).setOnClickListener(switchListener);
        ((SwitchButton) formViews.noPhoneSwitch).setOnClickListener(switchListener);

        // These lookups repeat ids already used above: passwordLayout is the same view as
        // passwordContainer, and passwordTitle is the label whose text was set earlier.
        passwordLayout = (LinearLayout) rootLayout.findViewById(2131362314);
        legalTitle = (TextView) rootLayout.findViewById(2131363764);
        passwordTitle = (TextView) rootLayout.findViewById(2131363699);
        phoneTitle = (TextView) rootLayout.findViewById(2131363507);
        emailTitle = (TextView) rootLayout.findViewById(2131363508);
        confirmEmailTitle = (TextView) rootLayout.findViewById(2131363509);
        phoneNumberTitle = (TextView) rootLayout.findViewById(2131363510);

        ((ChampSaisieMotDePasseRenforce) formViews.passwordField).getEditText()
                .addTextChangedListener(new ResetPasswordWatcher(this, 1));
        ((ChampSaisieMotDePasseRenforce) formViews.passwordField).getEditText()
                .setOnFocusChangeListener(new FocusChangeListener(2, this));

        // The inflated layout itself is returned; the submit button starts disabled until a
        // listener re-evaluates it.
        return rootLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The last email and phone confirmation fields get IME_ACTION_DONE so the keyboard offers
        // Done there. The activity is cast to BaseActivity for the toolbar calls, so another host
        // type throws ClassCastException here.
        super.onViewCreated(view, savedInstanceState);

        ((ChampSaisieMail) formViews.confirmEmailField).getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
        ((ChampSaisieTelephone) formViews.confirmPhoneField).getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);

        ((BaseActivity) getActivity()).setToolbarTitle(
                getString(2131954189));
        ((BaseActivity) getActivity()).setFirstAction("", 2131231347,
                _onPositiveClicked, 2131954443);

        // l'activité doit implémenter LoginCallback
        try {
            // This cast only checks that the activity implements LoginCallback; the result
            // is not used.
            LoginCallback _activity = (LoginCallback) getActivity();
        }
        catch (ClassCastException e) {
            // Rethrown with the activity's toString so the failure names the host class at view
            // creation.
            throw new ClassCastException(getActivity().toString() + " must implement LoginCallback");
        }
    }


}
