/*
 * Collects a one-time code and a Vitale card number for an IBAN change. The arguments read in
 * onViewCreated decide which of the two Vitale fields is shown, and they carry the IBAN data that
 * AuthResultCallback forwards on success. The text watcher, OTP listener and validator all refer
 * back to this fragment, and updateSubmitEnabled sets whether submit is enabled from the entered
 * values. OtpClickListener handles the submit button and the change link. The authentication reply
 * arrives through authCallback, which calls showOtpError or showVitaleError on failure and sets
 * retryPending.
 */
package app.coordonnees;

import app.base.BaseScreenFragment;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.InfosModificationIbanTO;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.moncompte.R;
import fr.ixneria.it.tools.TagChangementIban;
import fr.ixneria.it.tools.AttachmentUtils;
import fr.ixneria.it.tools.VerificationScreen;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.widget.ChampSaisieCarteVitale1New;
import fr.ixneria.it.widget.ChampSaisieCarteVitale2New;
import fr.ixneria.it.widget.codeOtpView.CustomOtpView;

import app.ui.BaseActivity;
import app.capture.CameraHelpers;
import app.enummap.Navigator;
import app.selletra.ResponseDispatcher;
import app.clicks.ActionClickListener;
import app.wrapper.OtpListener;
import messagerie.ui.DispatchingTextWatcher;

public class IbanConfirmFragment extends BaseScreenFragment {
    /**
     * Read from the arguments and passed back unchanged in the success bundle built by
     * AuthResultCallback.
     */
    public InfosModificationIbanTO ibanInfos;
    public String ibanInput;
    public Boolean isJointAccount;
    /**
     * AuthResultCallback sets this to true after an OTP failure and back to false after a success.
     */
    public Boolean retryPending = false;
    public RelativeLayout rootLayout;
    public BaseActivity host;
    public InfoAssureTO insuredInfo;
    public Button submitButton;
    public CustomOtpView otpView;
    public ChampSaisieCarteVitale1New vitale1Field;
    public ChampSaisieCarteVitale2New vitale2Field;
    /**
     * True when the arguments select the second Vitale field; showVitaleError also uses it to
     * choose which field receives the error.
     */
    public Boolean vitaleTwo;
    public TextView changeLink;
    public final ResponseDispatcher otpCallback = new ResponseDispatcher(this);
    public final AuthResultCallback authCallback = new AuthResultCallback(this);
    public final DispatchingTextWatcher textWatcher = new DispatchingTextWatcher(2, this);
    public final ActionClickListener validator = new ActionClickListener(1, this);
    public final Navigator dataService = Navigator.getInstance();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are built and wired only on the first call; later calls reuse the cached
        // rootLayout. The underline and the two click listeners below are set again on every call.
        if (this.rootLayout == null) {
            this.rootLayout = (RelativeLayout) inflater.inflate(2131558749, container, false);
            this.host = (BaseActivity) getActivity();
            this.insuredInfo = DataManager.getInfoAssure();
            this.submitButton = (Button) this.rootLayout.findViewById(R.id.id_button_submit);
            this.otpView = (CustomOtpView) this.rootLayout.findViewById(R.id.codeOtpView);
            // 32768: AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
            this.otpView.sendAccessibilityEvent(32768);
            this.vitale1Field = (ChampSaisieCarteVitale1New) this.rootLayout.findViewById(R.id.vitale1);
            this.vitale2Field = (ChampSaisieCarteVitale2New) this.rootLayout.findViewById(R.id.vitale2);
            this.changeLink = (TextView) this.rootLayout.findViewById(R.id.iban_confirm_change_link);
            TextView label = (TextView) this.rootLayout.findViewById(R.id.iban_confirm_form_label1Compl);
            // The spoken label removes every '*' from the first string and trims it, so "Numéro *"
            // becomes "Numéro". A space and a second string are then added.
            label.setContentDescription(CameraHelpers.startBuilderWithTwo(getString(2131953590).replace("*", "").trim(), " ").append(getString(2131952054)).toString());
            this.vitale1Field.setClickListener(this.validator, getString(2131951770));
            this.vitale2Field.setClickListener(this.validator, getString(2131951770));
            this.vitale1Field.addTextWatcher(getString(2131953228), this.textWatcher, true);
            this.vitale2Field.addTextWatcher(getString(2131953229), this.textWatcher, true);
            this.vitale2Field.setContentDescription(getResources().getString(2131953229) + " " + getResources().getString(2131953161));
            this.vitale1Field.setContentDescription(getResources().getString(2131953228) + " " + getResources().getString(2131953161));
            this.otpView.getOtpTextView().setOtpListener(new OtpListener(25, this));
            // This sets the initial button state; with an empty OTP, the expression in
            // updateSubmitEnabled yields false.
            updateSubmitEnabled();
        }
        TextView link = this.changeLink;
        if (link != null) {
            // 8: Paint.UNDERLINE_TEXT_FLAG
            link.setPaintFlags(link.getPaintFlags() | 8);
        }
        this.submitButton.setOnClickListener(new OtpClickListener(this, 0));
        this.changeLink.setOnClickListener(new OtpClickListener(this, 1));
        return this.rootLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.ibanInfos = (InfosModificationIbanTO) args.getSerializable("InfosModificationIbanTo");
            // Bundle.getBoolean returns false for a missing key, so absent flags select the first
            // Vitale field and a non-joint account.
            this.vitaleTwo = args.getBoolean("isVitale2");
            String prefixe = args.getString("prefixeCarteVitale2");
            this.ibanInput = args.getString("IbanSaisie");
            this.isJointAccount = args.getBoolean("IsCompteJoint");
            if (this.vitaleTwo) {
                this.vitale2Field.setVisibility(View.VISIBLE);
                // The prefix from the arguments is applied only when the field has none yet, so a
                // prefix already on a reused view is kept.
                if (!AppUtils.isNotEmpty(this.vitale2Field.getMPrefixe())) {
                    this.vitale2Field.setMPrefixe(prefixe);
                }
            } else {
                this.vitale1Field.setVisibility(View.VISIBLE);
            }
        }
        Spanned title = Html.fromHtml(getString(2131953271));
        ((BaseActivity) requireActivity()).setSpannedTitle(title, getString(2131953272));
        view.clearFocus();
    }

    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        return this.otpView.handleMenuItem(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUtils2.trackTag(new TagChangementIban(VerificationScreen.E2_SAISIE_CODE_ET_VITALE), requireContext());
    }

    public final void updateSubmitEnabled() {
        // The button is enabled when the OTP is non-empty and either the second field (ignoring
        // its prefix) or the first field has text. Example: OTP "123456", second field empty,
        // first field "123" fails the outer test, and the inner test then gives true. An empty OTP
        // gives false in both branches.
        this.submitButton.setEnabled((TextUtils.isEmpty(this.otpView.getOtpValue()) || TextUtils.isEmpty(this.vitale2Field.getSaisieSansPrefixe())) ? (TextUtils.isEmpty(this.otpView.getOtpValue()) || TextUtils.isEmpty(this.vitale1Field.getSaisie())) ? false : true : true);
    }

    public final void showOtpError(String message) {
        String str;
        // A null OTP is treated as an empty string for the spoken title.
        if (this.otpView.getOtpValue() != null) {
            str = this.otpView.getOtpValue();
        } else {
            str = "";
        }
        // The screen-reader title includes the typed code, with its characters spaced out by
        // AttachmentUtils.
        this.otpView.getTitleTextView().setContentDescription(getString(2131953278, AttachmentUtils.spaceOutCharacters(str)));
        this.otpView.setError(message);
        this.otpView.setErrorShown(true);
        // FocusRunnable variant 0 is posted on the OTP view to run one second after the error is
        // shown.
        this.otpView.postDelayed(new FocusRunnable(this, 0), 1000L);
    }

    public final void showVitaleError(String errorText) {
        // The visible error shows the plain text, while the second string, formatted with that
        // text, is the accessibility version.
        String errorTextAccessibility = getString(2131953231, errorText);
        // Only the field that matches vitaleTwo gets the error. FocusRunnable variant 1 serves the
        // second field and variant 2 the first, each delayed by one second.
        if (this.vitaleTwo) {
            this.vitale2Field.showError(errorText, errorTextAccessibility);
            this.vitale2Field.setErrorVisible(Boolean.TRUE);
            this.vitale2Field.getEditText().postDelayed(new FocusRunnable(this, 1), 1000L);
            return;
        }
        this.vitale1Field.showError(errorText, errorTextAccessibility);
        this.vitale1Field.setErrorVisible(Boolean.TRUE);
        this.vitale1Field.getEditText().postDelayed(new FocusRunnable(this, 2), 1000L);
    }
}
