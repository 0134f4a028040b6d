/*
 * Routes clicks from many screens through one listener. The integer kind chosen at construction
 * selects a branch in onClick, and target is cast to the type that branch expects, so a mismatched
 * pair fails with a ClassCastException only when the view is clicked. A branch either starts a
 * service call and shows the activity's progress indicator, navigates through the Navigator
 * singleton, or changes a view or widget in place. Kind 3 replaces the submit button's listener
 * with a kind 2 listener whose target is the kind 3 listener itself, so kind 2 reaches the form
 * through two levels of target. Shared data is read from DataManager's static accessors and its
 * instance.
 */
package app.clicks;

import app.di.factory.AlertHolder;

import app.capture.DialogHelper;

import app.base.BaseScreenFragment;

import app.coordonnees.IbanConfirmFragment;
import app.coordonnees.CmucFormFragment;

import app.base.EmailValidationFragment;
import app.base.ResetPasswordClickListener;
import app.base.CreateAccountFragment2;
import app.base.ImageFragment;
import app.base.ChildHostFragment;

import android.app.AlertDialog;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.Preference;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.request.PaiementPdfRequest;
import fr.ixneria.it.entityto.AdressePostaleTO;
import fr.ixneria.it.entityto.BandeauTO;
import fr.ixneria.it.entityto.InfosSupVUPATO;
import fr.ixneria.it.entityto.MNPRNotificationFormateTO;
import fr.ixneria.it.entityto.PaiementTO;
import fr.ixneria.it.entityto.SujetContenuTO;
import fr.ixneria.it.fragment.demandes.cmuc.BeneficiaireRow;
import fr.ixneria.it.fragment.demandes.cmuc.CmucFormHost;
import fr.ixneria.it.fragment.paiements.PaiementDetailFragment;
import fr.ixneria.it.fragment.paiements.PaiementListFragment;
import fr.ixneria.it.metier.Encoding;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.FamilyStatus;
import fr.ixneria.it.tools.DialogType;
import fr.ixneria.it.tools.InfoPage;
import fr.ixneria.it.tools.HelpSection;
import fr.ixneria.it.tools.FormViews;
import fr.ixneria.it.tools.AppSection2;
import fr.ixneria.it.tools.DemandeType;
import fr.ixneria.it.tools.ScreenTag;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.ConfigKey;
import fr.ixneria.it.tools.Screen;
import fr.ixneria.it.tools.ButtonId;
import fr.ixneria.it.widget.ChampSaisie;
import fr.ixneria.it.widget.ChampSaisieDate;
import fr.ixneria.it.widget.ChampSaisieDateNew;
import fr.ixneria.it.widget.ChampSaisieMail;
import fr.ixneria.it.widget.ChampSaisieMotDePasseRenforce;
import fr.ixneria.it.widget.ChampSaisieNew;
import fr.ixneria.it.widget.ChampSaisieTelephone;
import fr.ixneria.it.widget.SwitchButton;
import fr.ixneria.it.widget.preference.OuiNonPreference;
import fr.ixneria.it.widget.preference.OuiNonPreferenceGluten;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.BaseActivity;

import app.camera.AppComponent;

import app.form.Tag;

import app.enummap.Navigator;

import app.ui.situation.MarriageDocumentFragment;
import app.ui.situation.NameEntryFragment;


import sheet.CloseOutsideDialog;

import conditions.ConditionsEntry;

/**
 * One click listener that switches on kind; target is cast to a different type for each kind, so
 * the kind and the object passed to the constructor must agree. Kinds 0-28 are kept.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; a kind with no case falls to default and does nothing.
     */
    public final int kind;
    /**
     * Object the branch acts on. Its runtime type must match the cast in the branch for kind:
     * kinds 14 and 21 take a plain ImageView or AlertDialog, and kind 4 takes a String that may be
     * null.
     */
    public final Object target;

    /**
     * Stores the pair without checking that they agree.
     */
    public ActionClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The clicked view is used only by kinds 24 and 25, which pass it on as the view gaining
     * focus.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Holds the last notification matched in kind 19 and stays null for every other kind.
        MNPRNotificationFormateTO matchedNotification = null;
        // Used only by kind 2, where both phone-check paths set it before it is read.
        boolean phonesValid = false;
        switch (this.kind) {
            case 0:
                // Requests the help HTML for the payments section, with the fragment as both
                // callback owner and context. The progress indicator is shown once the request has
                // been issued.
                ServiceCalls.fetchGenericHtmlMessage(AppSection2.PAIEMENTS, HelpSection.AIDE, DemandeType.ARRET_TRAVAIL, ((HelpFragment) this.target).helpCallback, (HelpFragment) this.target);
                ((BaseActivity) ((HelpFragment) this.target).requireActivity()).showProgress();
                return;
            case 1:
                final IbanConfirmFragment ibanConfirmFragment = (IbanConfirmFragment) this.target;
                // Picks the information page from the fragment's vitaleTwo flag: true gives
                // CIC_VITALE2 and false gives CIC_VITALE1.
                ServiceCalls.fetchHtmlFile(ibanConfirmFragment.vitaleTwo.booleanValue() ? InfoPage.CIC_VITALE2 : InfoPage.CIC_VITALE1, ibanConfirmFragment.host.mainCallback, ibanConfirmFragment);
                ((BaseActivity) ibanConfirmFragment.requireActivity()).showProgress();
                return;
            case 2:
                // Phone numbers are only checked when filled in
                final ActionClickListener actionClickListener = (ActionClickListener) this.target;
                final CreateAccountFragment2 fragment = ((ResetPasswordClickListener) actionClickListener.target).fragment;
                // An empty first phone counts as valid so it does not block submission; a filled
                // one must pass validate().
                if (!TextUtils.isEmpty(((ChampSaisieTelephone) fragment.formViews.phoneField).getSaisie())) {
                    ((ChampSaisieTelephone) fragment.formViews.phoneField).validate();
                    phonesValid = ((ChampSaisieTelephone) fragment.formViews.phoneField).valid;
                } else {
                    phonesValid = true;
                }
                // The second field is ANDed in only when filled, so an empty second field leaves
                // the first result unchanged. For example, first valid and second empty gives
                // true, while first empty and second invalid gives false.
                if (!TextUtils.isEmpty(((ChampSaisieTelephone) fragment.formViews.confirmPhoneField).getSaisie())) {
                    ((ChampSaisieTelephone) fragment.formViews.confirmPhoneField).validate();
                    phonesValid = phonesValid && ((ChampSaisieTelephone) fragment.formViews.confirmPhoneField).valid;
                }
                // validateForm is evaluated first, so its own field checks run even when a phone
                // check has already failed.
                if (fragment.validateForm() && phonesValid) {
                    ((Button) ((ResetPasswordClickListener) actionClickListener.target).fragment.formViews.submitButton).setClickable(false);
                    AppUtils.hideKeyboard(((ResetPasswordClickListener) actionClickListener.target).fragment.requireContext(), ((ResetPasswordClickListener) actionClickListener.target).fragment.rootLayout);
                    final CreateAccountFragment2 fragment2 = ((ResetPasswordClickListener) actionClickListener.target).fragment;
                    // Copies the password, the email and the opt-in choice into the pending
                    // request; the opt-in is stored as the string "true" or "false".
                    fragment2.accountRequest.getInfosCreationCompte().setMotDePasseLong(((ChampSaisieMotDePasseRenforce) fragment2.formViews.passwordField).getSaisie());
                    fragment2.accountRequest.getInfosCreationCompte().setAdresseMail(((ChampSaisieMail) fragment2.formViews.emailField).getSaisie());
                    fragment2.accountRequest.getInfosCreationCompte().setAccepterEnvoiInformations(((SwitchButton) fragment2.formViews.termsSwitch).getItemSelected() ? "true" : "false");
                    // Each number is copied only when its field's valid flag is set. That flag
                    // comes from the field's last validate() call, which was skipped above for an
                    // empty field.
                    if (((ChampSaisieTelephone) fragment2.formViews.phoneField).valid) {
                        fragment2.accountRequest.getInfosCreationCompte().setMNumeroFixe(((ChampSaisieTelephone) fragment2.formViews.phoneField).getSaisie());
                    }
                    if (((ChampSaisieTelephone) fragment2.formViews.confirmPhoneField).valid) {
                        fragment2.accountRequest.getInfosCreationCompte().setMNumeroPortable(((ChampSaisieTelephone) fragment2.formViews.confirmPhoneField).getSaisie());
                    }
                    // Call and SMS permissions come from the same two switches whichever phone
                    // qualifies. The first phone is checked first, and if neither phone is both
                    // valid and non-empty the permissions are left unset.
                    if (((ChampSaisieTelephone) fragment2.formViews.phoneField).valid && !TextUtils.isEmpty(((ChampSaisieTelephone) fragment2.formViews.phoneField).getSaisie())) {
                        fragment2.accountRequest.getInfosCreationCompte().setMAutorisationAppel(((SwitchButton) fragment2.formViews.phoneSwitch).getItemSelected());
                        fragment2.accountRequest.getInfosCreationCompte().setMAutorisationSMS(((SwitchButton) fragment2.formViews.noPhoneSwitch).getItemSelected());
                    } else if (((ChampSaisieTelephone) fragment2.formViews.confirmPhoneField).valid && !TextUtils.isEmpty(((ChampSaisieTelephone) fragment2.formViews.confirmPhoneField).getSaisie())) {
                        fragment2.accountRequest.getInfosCreationCompte().setMAutorisationAppel(((SwitchButton) fragment2.formViews.phoneSwitch).getItemSelected());
                        fragment2.accountRequest.getInfosCreationCompte().setMAutorisationSMS(((SwitchButton) fragment2.formViews.noPhoneSwitch).getItemSelected());
                    }
                    // The caisse is copied only when the insured person and its caisse infos both
                    // exist, and the qualite only when the insured person exists; otherwise those
                    // fields keep their previous values.
                    if (DataManager.getAssure() != null && DataManager.getAssure().getInfosCaisse() != null) {
                        fragment2.accountRequest.getInfosCreationCompte().setCaisse(DataManager.getAssure().getInfosCaisse().getCodeCaisse());
                    }
                    if (DataManager.getAssure() != null) {
                        fragment2.accountRequest.getInfosCreationCompte().setQualite(DataManager.getAssure().getQualite());
                    }
                    ((BaseActivity) ((ResetPasswordClickListener) actionClickListener.target).fragment.requireActivity()).showProgress();
                    // The request goes out in online mode unless the settings' offline flag is
                    // set.
                    final boolean online = !DataManager.instance.settings.offline;
                    final ResetPasswordClickListener target = (ResetPasswordClickListener) actionClickListener.target;
                    int successCode = ServiceCalls.SUCCESS_CODE;
                    // The FINALISER_CREATION result is delivered to the fragment's
                    // accountCallback.
                    ServiceCalls.sendRequestEncoded(online, target.fragment.accountRequest, ApiOperation.FINALISER_CREATION, target.fragment.accountCallback, target.fragment, Encoding.DEFAULT);
                    return;
                }
                return;
            case 3:
                ResetPasswordClickListener resetPasswordClickListener = (ResetPasswordClickListener) this.target;
                // Invalid input leaves the form unchanged, with the phone section still hidden.
                if (!resetPasswordClickListener.fragment.validateForm()) {
                    return;
                }
                // After a valid first step the phone section is shown and the form scrolls to it.
                // Focus then moves to the phone field, and the submit button is relabelled and
                // given a kind 2 listener that targets this listener, so the next tap finalises
                // account creation instead of repeating this step.
                RelativeLayout relativeLayout = (RelativeLayout) ((ResetPasswordClickListener) this.target).fragment.formViews.phoneSection;
                relativeLayout.setVisibility(View.VISIBLE);
                final ScrollView scrollView = (ScrollView) ((ResetPasswordClickListener) this.target).fragment.formViews.scrollView;
                // Once laid out, the form scrolls to the phone section that has just appeared.
                scrollView.post(() -> scrollView.scrollTo(0, relativeLayout.getTop()));
                ((ChampSaisieMail) ((ResetPasswordClickListener) this.target).fragment.formViews.confirmEmailField).getEditText().setImeOptions(5);
                ((Button) ((ResetPasswordClickListener) this.target).fragment.formViews.submitButton).setText(((ResetPasswordClickListener) this.target).fragment.getString(2131951949));
                ((ChampSaisieTelephone) ((ResetPasswordClickListener) this.target).fragment.formViews.phoneField).requestFocusFromTouch();
                ((Button) ((ResetPasswordClickListener) this.target).fragment.formViews.submitButton).setOnClickListener(new ActionClickListener(2, this));
                return;
            case 4:
                String str = (String) this.target;
                // A target containing "ECR_" is read as a Screen constant name and opened in the
                // app; any other target, including null or a web address, goes to the browser
                // screen. The whole string must then equal a constant name exactly, or
                // Screen.valueOf throws.
                if (str == null || !str.contains("ECR_")) {
                    Navigator.getInstance().navigateTo(Screen.BROWSER, str, true, null);
                    return;
                } else {
                    Navigator.getInstance().openScreen(Screen.valueOf(str));
                    return;
                }
            case 5:
                ImageFragment imageFragment = (ImageFragment) this.target;
                // When shown as a dialog the fragment is dismissed; when embedded as a page it is
                // closed through the activity's back handling.
                if (imageFragment.getDialog() != null) {
                    imageFragment.dismiss();
                    return;
                } else {
                    imageFragment.requireActivity().onBackPressed();
                    return;
                }
            case 6:
                // Closes this fragment's banner before moving to the email-editing screen.
                AlertHolder.bannerManager.dismiss((EmailValidationFragment) this.target);
                Navigator.getInstance().showByTag(ScreenTag.EDITION_EMAIL_TAG, null);
                return;
            case 7:
                CloseOutsideDialog closeOutsideDialog = (CloseOutsideDialog) this.target;
                // Only a dialog that is cancelable and currently showing reacts. The theme flag is
                // read once, on the first such click, and cached in the dialog's fields.
                if (closeOutsideDialog.cancelable && closeOutsideDialog.isShowing()) {
                    if (!closeOutsideDialog.closeOnTouchOutsideChecked) {
                        // The attribute is read from the dialog's theme and defaults to true when
                        // the theme leaves it unset. The TypedArray is recycled straight after, as
                        // Android expects.
                        TypedArray attributes = closeOutsideDialog.getContext().obtainStyledAttributes(new int[]{16843611});
                        closeOutsideDialog.closeOnTouchOutside = attributes.getBoolean(0, true);
                        attributes.recycle();
                        closeOutsideDialog.closeOnTouchOutsideChecked = true;
                    }
                    // Cancels only when the cached flag allows closing on an outside touch;
                    // otherwise the click is ignored.
                    if (closeOutsideDialog.closeOnTouchOutside) {
                        closeOutsideDialog.cancel();
                        return;
                    }
                    return;
                }
                return;
            case 8:
                MarriageDocumentFragment marriageDocumentFragment = (MarriageDocumentFragment) this.target;
                // Prefers the PDF and falls back to the image when getDocumentPDF returns null.
                File file = marriageDocumentFragment.documentPicker.getDocumentPDF() == null ? marriageDocumentFragment.documentPicker.getDocumentIMG() : marriageDocumentFragment.documentPicker.getDocumentPDF();
                // Passes the document type, family situation, file and new name to the validation
                // screen under fixed string keys.
                Bundle bundle = new Bundle();
                bundle.putSerializable("TYPE_DOCUMENT_PARAM", marriageDocumentFragment.documentType);
                bundle.putSerializable("SITUATION_FAMILIALE_PARAM", marriageDocumentFragment.situation);
                bundle.putSerializable("FICHIER_ENVOYE_PARAM", file);
                bundle.putString("NOUVEAU_NOM_PARAM", marriageDocumentFragment.newName);
                Navigator.getInstance().showByTag(ScreenTag.NOM_USAGE_VALIDATION_TAG, bundle);
                return;
            case 9:
                NameEntryFragment nameEntryFragment = (NameEntryFragment) this.target;
                // The keyboard is hidden before branching, so it closes whether or not navigation
                // follows.
                AppUtils.hideKeyboard(nameEntryFragment.requireContext(), nameEntryFragment.rootView);
                // A married user with a valid name goes on to the document screen, and a divorced
                // user with a valid name goes straight to validation with no file. An invalid name
                // keeps the user on the form.
                if (nameEntryFragment.situation == FamilyStatus.MARIE) {
                    if (nameEntryFragment.nameField.isValid()) {
                        Bundle bundle2 = new Bundle();
                        // These REQUEST_ keys differ from the _PARAM keys used for the validation
                        // screen in the divorced branch.
                        bundle2.putSerializable("REQUEST_SITUATION_FAMILIALE", nameEntryFragment.situation);
                        bundle2.putString("REQUEST_NOUVEAU_NOM", nameEntryFragment.nameField.getSaisie());
                        Navigator.getInstance().openScreenWithArgs(Screen.ECR_DEMANDE_CHANGEMENT_NOM_USAGE_DOCUMENT, bundle2);
                        return;
                    }
                    return;
                } else if (nameEntryFragment.situation == FamilyStatus.DIVORCE) {
                    if (nameEntryFragment.nameField.isValid()) {
                        String saisie = nameEntryFragment.nameField.getSaisie();
                        Bundle bundle3 = new Bundle();
                        bundle3.putSerializable("SITUATION_FAMILIALE_PARAM", nameEntryFragment.situation);
                        bundle3.putString("NOUVEAU_NOM_PARAM", saisie);
                        Navigator.getInstance().showByTag(ScreenTag.NOM_USAGE_VALIDATION_TAG, bundle3);
                        return;
                    }
                    return;
                } else {
                    // Any other situation leaves the screen and adds an alert banner with a single
                    // BOUTON_MESSAGERIE button and subject code "01".
                    Navigator.getInstance().goBack();
                    DialogHelper bannerManager = AlertHolder.bannerManager;
                    String title = nameEntryFragment.getString(2131952694);
                    String subject = nameEntryFragment.getString(2131953586);
                    bannerManager.getClass();
                    ArrayList<String> buttons = new ArrayList<>();
                    buttons.add(ButtonId.BOUTON_MESSAGERIE.name());
                    SujetContenuTO sujet = new SujetContenuTO();
                    sujet.setCode("01");
                    sujet.setSujet(subject);
                    bannerManager.addBandeau(new BandeauTO(DialogType.ALERTE, title, buttons, sujet));
                    return;
                }
            case 10:
                ((Preference) this.target).performClick();
                return;
            case 11:
                // The conditions are shown inside the parent when it can host child fragments, and
                // through the global navigator otherwise.
                BaseScreenFragment baseFragment = ((ConditionsEntry) this.target).parentFragment;
                if (baseFragment instanceof ChildHostFragment) {
                    ((ChildHostFragment) baseFragment).showChildFragment(ScreenTag.CONDITION_TAG, null);
                    return;
                } else {
                    Navigator.getInstance().showByTag(ScreenTag.CONDITION_TAG, null);
                    return;
                }
            case 12:
                ((OuiNonPreference) this.target).toggleValue();
                return;
            case 13:
                ((OuiNonPreferenceGluten) this.target).toggleValue();
                return;
            case 14:
                ImageView imageView = (ImageView) this.target;
                // This only hides a visible view and never shows it again.
                if (imageView.getVisibility() == View.VISIBLE) {
                    imageView.setVisibility(View.GONE);
                    return;
                }
                return;
            case 16:
                // Opens the URL configured under url_cmuc_liste_organismes, passing the same value
                // as both arguments of openUrl.
                CmucFormHost cmucFormHost = (CmucFormHost) ((CmucFormFragment) this.target).formHost;
                ConfigKey urlKey = ConfigKey.url_cmuc_liste_organismes;
                cmucFormHost.getClass();
                String url = DataManager.instance.getConfigValue(urlKey);
                Navigator.getInstance().getClass();
                Navigator.openUrl(url, url);
                return;
            // Hides the AppComponent's secondary layout, shows the CMUC form container, then asks
            // the host to show the form. For this, secondary must hold a LinearLayout, quinary a
            // CmucFormFragment and senary a CmucFormHost.
            case 17:
                ((LinearLayout) ((AppComponent) this.target).secondary).setVisibility(View.GONE);
                ((LinearLayout) ((CmucFormFragment) ((AppComponent) this.target).quinary).formContainer).setVisibility(View.VISIBLE);
                ((CmucFormHost) ((AppComponent) this.target).senary).showForm();
                return;
            case 18:
                BeneficiaireRow beneficiaireRow = (BeneficiaireRow) this.target;
                // Clearing focus and then requesting it forces a fresh focus gain, so the
                // nationality field's focus handling runs even if it already had focus.
                beneficiaireRow.nationaliteField.getEditText().clearFocus();
                beneficiaireRow.nationaliteField.getEditText().requestFocus();
                return;
            case 19:
                PaiementDetailFragment paiementDetailFragment = (PaiementDetailFragment) this.target;
                // Opens the detail view, then requests the PDF for the payment the fragment shows.
                paiementDetailFragment.openDetail(paiementDetailFragment.typePaiement, true);
                ((BaseActivity) paiementDetailFragment.requireActivity()).showProgress();
                PaiementTO paiementTO = ((PaiementDetailFragment) this.target).detailPaiement;
                int paymentSuccessCode = ServiceCalls.SUCCESS_CODE;
                String identifiantPaiement = paiementTO.getIdentifiantPaiement();
                String naturePrestation = paiementTO.getNaturePrestation();
                PaiementPdfRequest paiementPdfRequest = new PaiementPdfRequest();
                paiementPdfRequest.setIdPaiement(identifiantPaiement);
                InfosSupVUPATO infosSupVUPATO = new InfosSupVUPATO();
                // The PDF request carries the insured person's caisse code, unique-NIR flag,
                // beneficiaries, postal address and caisse infos.
                infosSupVUPATO.setCaisse(DataManager.getAssure().getInfosCaisse().getCodeCaisse());
                infosSupVUPATO.setNirUnique(DataManager.getAssure().isNirUnique());
                infosSupVUPATO.setBeneficiaires(DataManager.getAssure().getIdentificationBeneficiaire());
                AdressePostaleTO adressePostaleObjet = DataManager.getAssure().getAdressePostaleObjet();
                // An address whose repetition is null gets an empty string in its place. A null
                // address, or one that already has a repetition value, is passed on as it is.
                if (!(adressePostaleObjet == null || adressePostaleObjet.getVoieNumeroRepetition() != null)) {
                    adressePostaleObjet.setVoieNumeroRepetition("");
                }
                infosSupVUPATO.setAdresse(adressePostaleObjet);
                infosSupVUPATO.setInfosCaisse(DataManager.getAssure().getInfosCaisse());
                paiementPdfRequest.setInfosSup(infosSupVUPATO);
                paiementPdfRequest.setNaturePrestation(naturePrestation);
                // Sent in online mode; the result goes to the fragment's loadListener.
                ServiceCalls.sendRequest(true, paiementPdfRequest, ApiOperation.PAIEMENTS_PDF, ((PaiementDetailFragment) this.target).loadListener, (PaiementDetailFragment) this.target);
                List<MNPRNotificationFormateTO> listeNotifications = DataManager.getNotificationData().getListeNotifications();
                // For an untransmitted payment, a notification that points at the
                // ECR_PAIEMENT_NON_TRANSMIS screen is dropped. Unknown screen names map to
                // ECR_AUCUN and never match.
                if (!AppUtils.isNullOrEmpty(listeNotifications)) {
                    for (MNPRNotificationFormateTO notification : listeNotifications) {
                        // The loop keeps only the last match, so at most one notification is
                        // removed per click even when several match.
                        if (Screen.enumFromString(notification.getEcran(), Screen.ECR_AUCUN) == Screen.ECR_PAIEMENT_NON_TRANSMIS && paiementTO.getTransmission().equalsIgnoreCase("NON_TRANSMIS")) {
                            matchedNotification = notification;
                        }
                    }
                    if (matchedNotification != null) {
                        // Removal happens after the loop, so the list is not modified while it is
                        // being iterated.
                        DataManager.getNotificationData().getListeNotifications().remove(matchedNotification);
                        return;
                    }
                    return;
                }
                return;
            case 20:
                PaiementListFragment paiementListFragment = (PaiementListFragment) this.target;
                // Clears the cached details before fetching the latest payments again.
                paiementListFragment.paiementDetails.clear();
                ((BaseActivity) paiementListFragment.requireActivity()).showProgress();
                ServiceCalls.fetchLastPayments(paiementListFragment.actionHandler, paiementListFragment);
                return;
            case 21:
                ((AlertDialog) this.target).dismiss();
                return;
            case 22:
                ((FormViews) this.target).input.requestFocus();
                return;
            case 23:
                ((ChampSaisie) this.target).onIconClick();
                return;
            // Kinds 24 and 25 simulate the date field gaining focus by calling its focus listener
            // directly with the clicked view, so the field's on-focus behaviour also runs on a
            // click.
            case 24:
                ((EditText) ((ChampSaisieDate) this.target).binding.editText).getOnFocusChangeListener().onFocusChange(view, true);
                return;
            case 25:
                ((EditText) ((ChampSaisieDateNew) this.target).binding.editText).getOnFocusChangeListener().onFocusChange(view, true);
                return;
            case 26:
                // Toggles the password between hidden and visible
                ChampSaisie champSaisie = (ChampSaisieMotDePasseRenforce) this.target;
                // A null transformation method means the password is currently shown as plain
                // text.
                if (((EditText) champSaisie.binding.editText).getTransformationMethod() == null) {
                    ((EditText) champSaisie.binding.editText).setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ((ImageView) champSaisie.binding.visibilityIcon).setImageResource(2131231469);
                } else {
                    ((EditText) champSaisie.binding.editText).setTransformationMethod(null);
                    ((ImageView) champSaisie.binding.visibilityIcon).setImageResource(2131231470);
                }
                // Keeps the cursor at the end of the text after the display mode switches.
                champSaisie.setSelection(((EditText) champSaisie.binding.editText).getText().length());
                return;
            case 27:
                ((ChampSaisieNew) this.target).onIconClick();
                return;
            case 28:
                Tag tag = (Tag) this.target;
                // XOR with true flips the flag, so false becomes true and true becomes false.
                tag.used ^= true;
                return;
            // Any kind without a case, such as 15 or a value outside 0 to 28, returns here without
            // effect.
            default:
                // The drawer toggle role (kind 29) is built only by app.auth.DrawerToggle, which stays out.
                return;
        }
    }
}
