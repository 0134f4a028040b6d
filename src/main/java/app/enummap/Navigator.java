/*
 * Every navigation request ends in showScreen for a ScreenTag, navigateTo for a Screen, or
 * navigateBack for going back. The many other public methods forward to these three, either
 * unchanged or with fixed arguments. showScreen builds the fragment through createFragment and
 * replaces the main container in a back-stack entry named after the tag's string, so later calls
 * can find that entry by name. navigateTo chooses between starting an activity, opening the
 * browser, fetching data first or showing a ScreenTag, and falls back on the screen's name.
 * mCurrentFragment follows what these paths put on screen, and the handler fields exist once, with
 * the singleton.
 */
package app.enummap;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.accounts.AccountsFragment;
import app.accounts.LoginFragment;
import app.base.WebPageFragment;
import app.callback.ServiceResponseHandler;
import app.ui.BaseActivity;
import app.ui.tools.HomeFragment2;

import fr.ixneria.it.R;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.ConfigKey;
import fr.ixneria.it.tools.DocumentDepotType;
import fr.ixneria.it.tools.ScreenTag;
import fr.ixneria.it.tools.Screen;

/**
 * Switches the screens of the current activity: a {@link ScreenTag} names a fragment shown in the
 * activity's main_content container, a {@link Screen} names a destination that may need another
 * activity (login, menu) or the browser. One instance serves the whole app; the current activity is
 * the one BaseActivity records in DataManager.
 */
public class Navigator {

    /**
     * Created by the first getInstance call and then kept; every static accessor returns this same
     * object.
     */
    private static Navigator instance;

    /** Fragment shown last in the main container; BaseActivity clears it for each new activity. */
    public Fragment mCurrentFragment;
    /** View model kept by ParentActivity while another activity is in front. */
    public Object viewModel;
    /** Answers of the eligibility checks that open the paper care sheet demands (FSP, FSP V2). */
    public final ServiceResponseHandler fspCallback = new ServiceResponseHandler(
            fr.ixneria.it.entityro.demandes.fsp.FSPEligibiliteRequest.class,
            fr.ixneria.it.entityro.demandes.fsp.FSPEligibiliteResponse.class, null, 6);
    /**
     * The FSP V2 counterpart of fspCallback, built from the version 2 request and response
     * classes, with 7 where fspCallback has 6. Like the other handler fields, it is created once,
     * so every request that passes it shares this instance.
     */
    public final ServiceResponseHandler callbackHandler = new ServiceResponseHandler(
            fr.ixneria.it.entityro.demandes.fspV2.FSPEligibiliteRequest.class,
            fr.ixneria.it.entityro.demandes.fspV2.FSPEligibiliteResponse.class, null, 7);
    /** Answers of the CSS eligibility request; the next screen reads the lists it carries. */
    public final ServiceResponseHandler cssEligibiliteCallback = new ServiceResponseHandler(
            fr.ixneria.it.entityro.demandes.css.CSSEligibiliteRequest.class,
            fr.ixneria.it.entityro.demandes.css.CSSEligibiliteResponse.class, null, 5);
    /** Answers of the household's CEAM request; the CEAM home reads ARG_INFOS. */
    public final ServiceResponseHandler ceamCallback = new ServiceResponseHandler(
            BaseRequest.class, fr.ixneria.it.entityro.demandes.ceam.AccueilCEAMResponse.class, null, 3);
    /** Answers of the appointment motifs request; the appointment hub reads LISTE_CHOIX_MOTIF. */
    public final ServiceResponseHandler motifsCallback = new ServiceResponseHandler(
            fr.ixneria.it.entityro.rendezvous.RendezVousChoixMotifRequest.class,
            fr.ixneria.it.entityro.rendezvous.RendezVousChoixMotifResponse.class, null, 8);
    /** Answers of the appointment detail request; the detail screen reads detail_rdv. */
    public final ServiceResponseHandler responseHandler = new ServiceResponseHandler(
            fr.ixneria.it.entityro.rendezvous.RendezVousDetailRequest.class,
            fr.ixneria.it.entityro.rendezvous.RendezVousDetailResponse.class, null, 9);

    /**
     * Lazily creates the single instance. instance, get, create and getInstance2 all return the
     * same object through this method.
     */
    public static Navigator getInstance() {
        if (instance == null) {
            instance = new Navigator();
        }
        return instance;
    }

    public static Navigator instance() {
        return getInstance();
    }

    public static Navigator get() {
        return getInstance();
    }

    public static Navigator create() {
        return getInstance();
    }

    public static Navigator getInstance2() {
        return getInstance();
    }

    /**
     * Null when DataManager holds no activity; showScreen and navigateBack then return without
     * doing anything.
     */
    public static BaseActivity getCurrent() {
        return DataManager.instance.currentActivity;
    }

    /** Fragment for a tag, or null when the tag names no screen of this app. */
    public static Fragment createFragment(ScreenTag tag) {
        // A null tag throws at the switch, as any Java switch on an enum does. Tags with no case
        // reach the default branch.
        switch (tag) {
            case LOGIN_TAG:
                return new AccountsFragment();
            case AUTH_NIRMDP_TAG:
                return new LoginFragment();
            case CODE_OTP_TAG:
                return new app.accounts.OtpCodeFragment();
            case SUPPRIMER_COMPTE_TAG:
                return new callbacks.ClickCallback();
            case HOME_TAG:
                return new HomeFragment2();
            case CGU_TAG:
                return new app.base.ConsentFragment();
            case AFFICHAGEHTMLGENERIQUE_TAG:
                return new WebPageFragment();
            case PROFIL_TAG:
                return new app.coordonnees.ProfileFragment();
            case DEMANDES_TAG:
                return new app.procedure.ProcedureListFragment();
            case DEMANDE_IJ_TAG:
                return new app.attestation.AttestationIjFragment();
            case DEMANDE_MOT_DE_PASSE_OUBLIE_TAG:
                return new app.base.ForgotPasswordFragment();
            case DEMANDE_CREATION_COMPTE_INIT_TAG:
                return new app.base.AccountCreationFragment();
            case DEMANDE_CREATION_COMPTE_TAG:
                return new app.base.EligibiliteFragment();
            case DEMANDE_CREATION_COMPTE_2_TAG:
                return new app.base.IbanFragment();
            case NOUVEAU_CODE_RENFORCE_TAG:
                return new fr.ixneria.it.fragment.NouveauCodeFragment();
            case AUTORISATIONS_CONTACT_TAG:
                return new app.melsabex.AutorisationContactFragment();
            case SAISIE_CAUSE_PVD_TAG:
                return new app.callback.CauseChoiceFragment();
            case PVD_VALIDATION_TAG:
                return new app.callback.DeclarationPvdFragment();
            case GLUTENDEMANDESPRECEDENTESFRAGMENT_TAG:
                return new app.gluten.listeners.DemandesPrecedentesFragment();
            case GLUTENPDFFRAGMENT_TAG:
                return new app.gluten.listeners.GlutenPdfFragment();
            case GLUTENDEMOFRAGMENT1_TAG:
                return new fr.ixneria.it.fragment.demandes.gluten.GlutenFragmentDemo1();
            case DEMANDE_CMUCFORMULAIRE_TAG:
                return new fr.ixneria.it.fragment.demandes.cmuc.CmucDemandeFragment();
            case DEMANDE_CMUCORGANISME_TAG:
                return new fr.ixneria.it.fragment.demandes.cmuc.DemandeCMUCChoixOrganismeFragment();
            case HISTORIQUE_DSH_TAG:
                return new app.dsh.HistoriqueDshFragment();
            case DEMANDE_DSH_TAG:
                return new dsh.DshInvaliditeFragment();
            case DEMANDE_DSH_VALIDER_TAG:
                return new dsh.DshDocumentFragment();
            case DOUBLERATTACHEMENTINFORMATIONFRAGMENT_TAG:
                return new belnevo.EligibilityFragment();
            case DOUBLERATTACHEMENTELIGIBILITEFRAGMENT_TAG:
                return new belnevo.ParentFormFragment();
            case DOUBLERATTACHEMENTSELECTIONENFANTFRAGMENT_TAG:
                return new belnevo.BeneficiaryListFragment();
            case DOUBLERATTACHEMENTSELECTIONENFANTPARENT_TAG:
                return new belnevo.BeneficiarySummaryFragment();
            case DOUBLERATTACHEMENTDOCUMENTFRAGMENT_TAG:
                return new belnevo.DocumentUploadFragment();
            case DOUBLERATTACHEMENTATTESTATIONHONNEUR_TAG:
                return new belnevo.AttestationFragment();
            case DIDACTICIEL_TAG:
                return new app.base.TutorialFragment();
            case CSS_HUB_TAG:
                return new app.css.CssHubFragment();
            case CSS_DEPOT_DOC_TAG:
                return new app.css.deposit.DepotDocumentFragment();
            case CSS_DEPOT_DOC_1_TAG:
                return new app.css.deposit.DepotImpositionFragment();
            case CSS_DEPOT_DOC_2_TAG:
                return new app.css.deposit.DepotImmobilierFragment();
            case CSS_DEPOT_DOC_3_TAG:
                return new app.css.deposit.DepotFiscalFragment();
            // Newborn declaration: the form is NewbornDeclarationFragment2 and the summary is
            // NewbornDeclarationFragment, so the class names do not follow the step order.
            case DEMANDE_NOUVEAUNEFORMULAIRE_TAG:
                return new app.document.newborn.NewbornDeclarationFragment2();
            case DEMANDE_NOUVEAUNERESUME_TAG:
                return new app.document.newborn.NewbornDeclarationFragment();
            case DEMANDE_NOUVEAUNESELECTIONDOCUMENT_TAG:
                return new app.document.newborn.NewbornDocumentFragment();
            case DEMANDE_NOUVEAUNEDOUBLERATTACHEMENT_TAG:
                return new app.document.newborn.NewbornDoubleAttachmentFragment();
            case DEMANDE_NOUVEAUNEFORMULAIRESECONDPARENT_TAG:
                return new app.document.newborn.NewbornFormFragment();
            case DEMANDE_NOUVEAUNEFORMULAIRECONFIRMATION_TAG:
                return new app.document.newborn.NewbornConfirmationFragment();
            case SIMUL_IJ_DATE_DEBUT_ARRET_TRAVAIL_TAG:
                return new app.depot.DateArretFragment();
            case SIMUL_IJ_DERNIER_JOUR_TRAVAILLE_TAG:
                return new app.depot.EmployeurFragment();
            case SIMUL_IJ_DEPOT_BULLETINS_SALAIRE_TAG:
                return new app.depot.PieceJointeFragment();
            case SIMUL_IJ_DOCUMENT_PICKER_TAG:
                return new app.depot.DocumentPickerFragment();
            case MODIFIER_EMAIL_NOUVEAU_TAG:
                return new app.emailchange.ModifierEmailFragment();
            case MODIFIER_EMAIL_OTP_TAG:
                return new app.emailchange.ModifierEmailOtpFragment();
            case MODIFIER_EMAIL_VITALE_TAG:
                return new app.emailchange.CarteListener();
            case MODIFIER_MOT_DE_PASSE_OTP_TAG:
                return new app.passwordchange.otp.ModifierMotDePasseOtpFragment();
            case MODIFIER_MOT_DE_PASSE_NOUVEAU_MDP_TAG:
                return new app.passwordchange.otp.ChangePasswordFragment();
            case DEMANDE_OC_TAG:
                return new fr.ixneria.it.fragment.chevauchementOC.ChoixOrganismeFragment();
            case DEMANDE_OC_CONFIRMATION_TAG:
                return new fr.ixneria.it.fragment.chevauchementOC.ConfirmationChoixOrganismeFragment();
            case DETAIL_COMP_SANTE_TAG:
                return new app.coordonnees.ChoixOrganismeFragment();
            case CSS_ELIGIBILITE_TAG:
            // Eligibility and validation share one fragment class. Each call still gets a fresh
            // instance and its own back-stack name.
            case CSS_VALIDATION_TAG:
                return new eligibility2.CssEligibilityFragment();
            case CSS_RESSOURCES_TAG:
                return new demandes.ressources.RessourcesFragment();
            case CSS_RESSOURCES_PRINCIPALES_TAG:
                return new demandes.ressources.RessourcesRsaFragment();
            case CSS_SITUATION_PERSO_TAG:
                return new app.eligibility.ui.SituationFragment();
            case CSS_COMPOSITION_FOYER_TAG:
                return new app.beneficiary.form.FoyerCompositionFragment();
            case CSS_COMPOSITION_FOYER_AJOUT_TAG:
                return new app.beneficiary.form.BeneficiaryFormFragment();
            case CSS_CHOIX_MUTUELLE_GESTION_TAG:
                return new app.clicks2.MutuelleChoiceFragment();
            case CSS_CHOIX_MUTUELLE_GESTION_SELECTION_TAG:
                return new app.clicks2.OrganismeSearchFragment();
            case CSS_DECLARATION_AUTRES_RESSOURCES_TAG:
                return new ressources.RessourcesDeclareesFragment();
            case CSS_AUTRES_RESSOURCES_TAG:
                return new ressources.OtherResourcesFragment();
            case CSS_AUTRES_RESSOURCES_QUESTIONS_TAG:
                return new ressources.AutresRessourcesFragment();
            case AFFICHAGE_PDF_TAG:
                return new app.base.NavigationFragment();
            case CHOIX_TYPE_ATTESTATION_DROITS_TAG:
                return new app.attestation2.AttestationMenuFragment();
            case DEMANDE_A2D_TAG:
                return new app.attestation2.AttestationFragment();
            case DEMANDE_TPIACS_TAG:
                return new app.attestation2.FileViewerFragment();
            case DEPOT_DOC_SELECTION_TAG:
                return new app.selletra.SelleTraFragment();
            case DEPOT_DOC_TAG:
                return new app.selletra.DepotDocumentFragment();
            case LISTE_PAIEMENTS_TAG:
                return new fr.ixneria.it.fragment.paiements.PaiementListFragment();
            case LISTE_RELEVES_MENSUELS_TAG:
                return new fr.ixneria.it.fragment.paiements.RelevesMensuelsFragment();
            case DETAIL_PAIEMENT_TAG:
                return new fr.ixneria.it.fragment.paiements.PaiementDetailPagerFragment();
            case MODIFIER_COORD_BANCAIRE_NOUVELIBAN_TAG:
                return new app.coordonnees.IbanEntryFragment();
            case MODIFIER_COORD_BANCAIRE_AUTHENTIFICATION_TAG:
                return new app.coordonnees.IbanConfirmFragment();
            case MODIFIER_COORD_BANCAIRE_CONFIRMATION_TAG:
                return new app.coordonnees.IbanConfirmationFragment();
            case EDITION_TELEPHONE_TAG:
                return new app.coordonnees.PhoneEditFragment();
            case ACCUEIL_CEAM_TAG:
                return new app.garsatix.CeamBeneficiaireFragment();
            case DEMANDE_CEAM_TAG:
                return new app.garsatix.CeamDateDepartFragment();
            case PVD_CEAM_TAG:
                return new app.garsatix.PvdCeamFragment();
            case IMAGE_CEAM_TAG:
                return new app.coordonnees.CeamCardFragment();
            case DEMANDE_CHG_NOM_USAGE_MOTIF_TAG:
                return new app.ui.situation.NameEntryFragment();
            case DEMANDE_CHG_NOM_USAGE_DOCUMENT_TAG:
                return new app.ui.situation.MarriageDocumentFragment();
            case NOM_USAGE_VALIDATION_TAG:
                return new app.ui.situation.NomUsageFragment();
            case NOTIFICATIONS_TAG:
                return new app.notifications.NotificationsFragment();
            case PARAMETRES_TAG:
                return new fr.ixneria.it.fragment.settings.SettingsFragment();
            case OBJET_MESSAGERIE_TAG:
                return new messagerie.ui.ContactListFragment();
            case REDACTION_MESSAGERIE_TAG:
                return new messagerie.ui.NouveauMessageFragment();
            case LISTE_MESSAGERIE_TAG:
                return new messagerie.ui.MessageListFragment();
            case DETAIL_CONTAINER_MSG_TAG:
                return new messagerie.ui.MessagePagerFragment();
            case RDV_LISTE_TAG:
                return new app.rdv.detail.RendezVousListFragment();
            case RDV_CHOIX_MOTIF_TAG:
                return new app.motif.MotifStepFragment();
            case RDV_CHOIX_CRENEAU_TAG:
                return new app.rendezvous.creneau.CreneauFragment();
            case RDV_HUB_TAG:
                return new accessibility.RdvHubFragment();
            case RDV_DETAIL_TAG:
                return new app.rdv.detail.DetailRendezVousFragment();
            case RDV_MODIFICATION_CRENEAU_TAG:
                return new appointment.slots.AppointmentSlotsFragment();
            // Paper care sheet: version 1 steps share app.steps.MedecinViewModel, version 2 steps
            // app.wizard.StepViewModel.
            case FSP_HUB_TAG:
                return new app.fsp.steps.SummaryFragment();
            case FSP_BENEFICIAIRE_TAG:
                return new app.fsp.beneficiaire.FspBeneficiaireFragment();
            case FSP_ACTE_EFFECTUE_TAG:
                return new montant.MontantFragment();
            case FSP_DEPOT_PIECE_TAG:
                return new depot.screen.DepotDocumentFragment();
            case FSP_VALIDATION_TAG:
                return new app.fsp.steps.CheckboxFragment();
            case FSP_HUB_TAG_V2:
                return new app.fsp.steps2.RecapStepFragment();
            case FSP_BENEFICIAIRE_TAG_V2:
                return new app.fspv2.beneficiaire.FspV2BeneficiaireFragment();
            // This case returns medecin.PractitionerViewModel, so that class is itself a Fragment
            // despite its name.
            case FSP_MEDECIN_TAG_V2:
                return new medecin.PractitionerViewModel();
            case FSP_ACTE_EFFECTUE_TAG_V2:
                return new app.montant.MontantFragment();
            case FSP_DEPOT_PIECE_TAG_V2:
                return new app.fspv2.depot.FspV2DepotDocumentFragment();
            case FSP_VALIDATION_TAG_V2:
                return new app.fsp.steps2.DeclarationFragment();
            case CONDITION_TAG:
                return new app.base.CguFragment();
            // The order of cases has no effect. The version 1 doctor step sits here, after the V2
            // cases.
            case FSP_MEDECIN_TAG:
                return new app.medecin.MedecinFragment();
            // The SimulIJ entry screen is built from app.depot.DocumentListState, apart from the
            // step fragments listed above.
            case SIMUL_IJ_TAG:
                return new app.depot.DocumentListState();
            case SIMUL_IJ_ATTESTION_SUR_L_HONNEUR_TAG:
                return new app.depot.DocumentPickerFragment2();
            case DEMANDE_CCV_TAG:
                return new app.evvovex.ReassuranceFragment();
            case DEMANDE_CCV_CONFIRME_TAG:
                return new app.evvovex.IdentityDocumentFragment();
            case CHANGEMENT_ADRESSE_TAG:
                return new address.detail.ChangeAddressFragment();
            case CHANGEMENT_ADRESSE_CHOIX_PAYS_RESIDENCE_TAG:
                return new address.detail.CountryChoiceFragment();
            case CHANGEMENT_ADRESSE_CHOIX_ADRESSE_FRANCE_SIMPLIFIEE_TAG:
                return new address.detail.SimpleAddressFragment();
            case CHANGEMENT_ADRESSE_CHOIX_ADRESSE_FRANCE_DETAILLEE_TAG:
                return new address.detail.AdresseDetailleFragment();
            case CHANGEMENT_ADRESSE_CHOIX_ADRESSE_AUTRE_PAYS_TAG:
                return new address.detail.ForeignAddressFragment();
            case DEMANDE_SUIVI_AAT_TAG:
                return new fr.ixneria.it.fragment.demandes.aat.SuiviAatFragment();
            case DEMANDE_RECOURS_CONTRE_TIERS_TAG:
                return new fr.ixneria.it.fragment.demandes.recours.RecoursContreTiersFragment();
            // A null result makes showScreen log a warning and show nothing.
            default:
                return null;
        }
    }

    /**
     * Needs a current activity and a tag that createFragment knows; otherwise it only logs. The
     * fragment receives args as given, null included.
     */
    public void showScreen(ScreenTag tag, Bundle args) {
        BaseActivity activity = getCurrent();
        Fragment fragment = createFragment(tag);
        if (activity == null || fragment == null) {
            Log.w("Navigator", "no screen for " + tag);
            return;
        }
        // Any progress shown while a request ran is dismissed before the next screen, including on
        // the hub's early return below.
        activity.dismissProgress();
        fragment.setArguments(args);
        // The tag's string resource is both the fragment's tag and the name of its back-stack
        // entry. That is what lets the hub branch find an earlier entry by name and
        // findFragmentByTag return it.
        String name = activity.getString(tag.getTagId());
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The home screen is the root: showing it empties the back stack first.
        if (tag == ScreenTag.HOME_TAG || tag == ScreenTag.LOGIN_TAG) {
            // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every entry. The home
            // or login entry added below is then the only one, so a single goBack finishes the
            // activity.
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // A step screen goes back to the hub on the back stack, which keeps the motifs and the
        // steps' state (the FSP hubs clear it when they are created).
        if ((tag == ScreenTag.RDV_HUB_TAG || tag == ScreenTag.FSP_HUB_TAG || tag == ScreenTag.FSP_HUB_TAG_V2) && args == null && fragmentManager.popBackStackImmediate(name, 0)) {
            // Only a hub shown without arguments reuses an entry. popBackStackImmediate with flag
            // 0 pops down to the named entry and keeps it, and returns false when no such entry
            // exists; a new hub is then added as usual. Example: the stack hub, step A, step B
            // becomes just hub, showing the same hub instance again. On this path, the fragment
            // built above is discarded.
            mCurrentFragment = fragmentManager.findFragmentByTag(name);
            return;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity has saved its
        // state, where commit would throw.
        fragmentManager.beginTransaction()
                .replace(R.id.main_content, fragment, name)
                .addToBackStack(name)
                .commitAllowingStateLoss();
        // Set immediately, even though the committed transaction itself runs later on the main
        // thread.
        mCurrentFragment = fragment;
    }

    /**
     * navigate, navigateTo, showByTag, openScreen, showFragment, show, openByTag, openTagged,
     * naviguer and navigateToEvvovexScenario all pass tag and args straight to showScreen.
     */
    public void navigate(ScreenTag tag, Bundle args) {
        showScreen(tag, args);
    }

    public void navigateTo(ScreenTag tag, Bundle args) {
        showScreen(tag, args);
    }

    public void showByTag(ScreenTag tag, Bundle args) {
        showScreen(tag, args);
    }

    public void openScreen(ScreenTag tag, Bundle args) {
        showScreen(tag, args);
    }

    public void showFragment(ScreenTag tag, Bundle args) {
        showScreen(tag, args);
    }

    public void show(ScreenTag tag, Bundle args) {
        showScreen(tag, args);
    }

    public void openByTag(ScreenTag tag, Bundle args) {
        showScreen(tag, args);
    }

    public void openTagged(ScreenTag tag, Bundle args) {
        showScreen(tag, args);
    }

    public void naviguer(ScreenTag tag, Bundle args) {
        showScreen(tag, args);
    }

    public void navigateToEvvovexScenario(ScreenTag tag, Bundle args) {
        showScreen(tag, args);
    }

    /** First screen of the demand that a document deposit type starts. */
    public void openEvvovex(DocumentDepotType type, Bundle args) {
        // A null type throws at the switch. CSS writes into args, so args must not be null for it.
        // The other types pass args on as given, null included.
        switch (type) {
            case CSS:
                // The tutorial comes first; its start button asks for the eligibility, whose
                // answer opens the hub.
                args.putSerializable("didacticiel_type", type);
                // The tutorial screen reads its kind from didacticiel_type, which is the deposit
                // type itself.
                showScreen(ScreenTag.DIDACTICIEL_TAG, args);
                return;
            case NOUVEAUNE:
                // The newborn demand skips the tutorial and the deposit screen and goes straight
                // to the declaration form.
                showScreen(ScreenTag.DEMANDE_NOUVEAUNEFORMULAIRE_TAG, args);
                return;
            default:
                // Every other type opens the generic deposit screen with args unchanged.
                showScreen(ScreenTag.DEPOT_DOC_TAG, args);
        }
    }

    /** SelleTra deposit: the type chooser, opened on the given document type. */
    public void openDocumentDepot(fr.ixneria.it.tools.DocumentType type) {
        // The document type travels under selleTraTypeDoc, and no other argument is given.
        Bundle args = new Bundle();
        args.putSerializable("selleTraTypeDoc", type);
        showScreen(ScreenTag.DEPOT_DOC_SELECTION_TAG, args);
    }

    /**
     * Two overloads share this name: a ScreenTag goes to showScreen and a DocumentDepotType goes
     * to openEvvovex.
     */
    public void open(ScreenTag screenTag, Bundle bundle) {
        showScreen(screenTag, bundle);
    }

    public void open(DocumentDepotType type, Bundle args) {
        openEvvovex(type, args);
    }

    /** Certificate of rights; acs asks for the ACS-filtered certificate. */
    public void openAttestation(boolean acs) {
        // The argument key is itself a string resource, read from the current activity, so an
        // activity must be current here.
        Bundle args = new Bundle();
        args.putBoolean(getCurrent().getString(R.string.attestation_arg_acs), acs);
        showScreen(ScreenTag.DEMANDE_A2D_TAG, args);
    }

    /** Menu entry of the usage-name change (EVVOVEX_CHANGEMENT_NOM_USAGE): its first step. */
    public void openAccount() {
        showScreen(ScreenTag.DEMANDE_CHG_NOM_USAGE_MOTIF_TAG, null);
    }

    /** Menu entry of the CEAM (EVVOVEX_CEAM): the household's cards are asked for; the answer opens the CEAM home. */
    public void openDocuments(Bundle args) {
        // Progress is shown first. The request is a bare BaseRequest, and its answer goes to the
        // shared ceamCallback field.
        getCurrent().showProgress();
        ServiceCalls.sendRequest(true, new BaseRequest(), ApiOperation.EVVOVEX_CEAM, ceamCallback, getCurrent());
    }

    /**
     * Menu entry of the AAT demand (EVVOVEX_AAT): the insured's work stoppages are asked for;
     * ResponseHandler kind 14 keeps the answer in the session and opens the follow-up.
     */
    public void openHelp() {
        // Unlike openDocuments, this builds a new handler on each call, bound to this navigator.
        getCurrent().showProgress();
        ServiceCalls.sendRequest(true, new BaseRequest(), ApiOperation.EVVOVEX_SUIVI_AAT,
                new app.attestation.ResponseHandler(14, this), getCurrent());
    }

    /** Menu entry of the DSH demands (DEMARCHES_DSH). */
    public void openFaq() {
        // Forwards to showDshDeclaration, which shows the DSH declaration screen with no
        // arguments.
        showDshDeclaration();
    }

    /** Enter or Space on the home's profile card does what its click does. */
    public void validate() {
        openAttestations();
    }

    /**
     * Shows a PDF saved under fileName in the app's files, with the subtitle and description that
     * PdfAttachmentResponseHandler also passes.
     */
    public void openDocument(String fileName, String subtitle, String description, Bundle args) {
        // Null args get a fresh bundle. A bundle that is given is filled in place, so afterwards
        // the caller's bundle also holds the three values.
        if (args == null) {
            args = new Bundle();
        }
        BaseActivity activity = getCurrent();
        // The three keys are string resources of the current activity, which must exist.
        args.putString(activity.getString(R.string.bundle_nom_fichier), fileName);
        args.putString(activity.getString(R.string.bundle_sous_titre), subtitle);
        args.putString(activity.getString(R.string.bundle_description), description);
        showScreen(ScreenTag.AFFICHAGE_PDF_TAG, args);
    }

    public void openPdf(String fileName, String subtitle, String description, Bundle args) {
        openDocument(fileName, subtitle, description, args);
    }

    /** The PDF screen's close button. */
    public void closeDocument(String fileName, String subtitle) {
        goBack();
    }

    /** The CMUC "take an appointment" button opens the configured appointment page. */
    public void showNextScreen() {
        // The address is read from the configuration under url_cmuc_popup_prendre_rdv and opened
        // outside the app.
        openExternalUrl(ConfigKey.url_cmuc_popup_prendre_rdv);
    }

    /** A SimulIJ web page that fails is left, as AppUtils2 leaves one with nothing to show. */
    public void clearSimulation() {
        goBack();
    }

    /**
     * Shows url in the generic HTML screen, with no HTML, title or button label and with
     * formatting off.
     */
    public void showRedirect(String url, String nativeUrl) {
        openWebPage(url, nativeUrl);
    }

    public void openUrl(ConfigKey key) {
        openExternalUrl(key);
    }

    public void navigateToUri(Uri uri) {
        openUri(uri);
    }

    /**
     * setScreen forwards to navigateTo with no url, no task clearing and no args.
     */
    public void setScreen(Screen screen) {
        navigateTo(screen);
    }

    public void showHtml(String url, String html, String title, String buttonLabel, boolean noFormat) {
        displayHtmlPage(url, html, title, buttonLabel, noFormat);
    }

    /**
     * Static, and relies on a current activity, since it uses getCurrent without a null check.
     */
    public static FragmentManager getFragmentManager() {
        return getCurrent().getSupportFragmentManager();
    }

    public static FragmentManager rootContainer() {
        return getFragmentManager();
    }

    /**
     * The target of showProfileInfo and openAttestations, and through openAttestations of validate
     * as well.
     */
    public void openProfile() {
        showScreen(ScreenTag.PROFIL_TAG, null);
    }

    public void showProfileInfo() {
        openProfile();
    }

    /** Menu entry of the message history: the boxes of messages, the received one first. */
    public void openPayments() {
        // Opens the received box through navigateTo's messaging branch, which fetches the boxes
        // before showing the list.
        openReceivedMessages();
    }

    /** The payments list; payments not loaded in this session are fetched first, and PaiementsHandler opens the list. */
    public void openDemarches() {
        // The session flag decides the path. If payments are not loaded yet, progress is shown and
        // a fetch starts whose PaiementsHandler, built with a new PaiementsHelper and 0, opens the
        // list. If they are loaded, the list opens at once.
        if (!DataManager.getSession().isPaiementsCharges()) {
            getCurrent().showProgress();
            fr.ixneria.it.metier.ServiceCalls.fetchLastPayments(new fr.ixneria.it.fragment.paiements.PaiementsHandler(
                    new fr.ixneria.it.fragment.paiements.PaiementsHelper(), 0), getCurrent());
            return;
        }
        showScreen(ScreenTag.LISTE_PAIEMENTS_TAG, null);
    }

    /** The monthly statements list (the payments screen's and the banner's statement links). */
    public void openStatements() {
        showScreen(ScreenTag.LISTE_RELEVES_MENSUELS_TAG, null);
    }

    /** The home's profile card (and Enter or Space on it): the profile. */
    public void openAttestations() {
        openProfile();
    }

    public void showSuiviAat() {
        showScreen(ScreenTag.DEMANDE_SUIVI_AAT_TAG, null);
    }

    public void showDshDeclaration() {
        showScreen(ScreenTag.DEMANDE_DSH_TAG, null);
    }

    /**
     * The received and sent variants differ only in the Screen passed, which sets inInbox in
     * navigateTo.
     */
    public void openReceivedMessages() {
        navigateTo(Screen.ECR_MESSAGERIE_RECUS);
    }

    public void openSentMessages() {
        navigateTo(Screen.ECR_MESSAGERIE_ENVOYES);
    }

    /**
     * showHtml with one argument, showHelpFile and showFichierHtml all show formatted HTML with no
     * url, title or button label.
     */
    public void showHtml(String html) {
        displayHtml(html);
    }

    public void showHelpFile(String html) {
        displayHtml(html);
    }

    public void showFichierHtml(String html) {
        displayHtml(html);
    }

    /** Opens a web address outside the app. */
    public static void openUrl(String url, String fallbackUrl) {
        // The fallback is used only when url is null, not when it is empty.
        openUri(Uri.parse(url != null ? url : fallbackUrl));
    }

    public static void openUri(Uri uri) {
        // Static, so no instance is needed; the view intent goes to whichever app the system picks
        // for the URI.
        DataManager.instance.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /** Opens outside the app the web address that the configuration holds under key. */
    public static void openExternalUrl(ConfigKey key) {
        // The same configured value is passed as both url and fallback.
        String url = DataManager.instance.getConfig(key);
        openUrl(url, url);
    }

    public void openUrlFor(ConfigKey key) {
        openExternalUrl(key);
    }

    /**
     * Shows an HTML page, or the web page at url when there is no HTML; unless noFormat, the HTML is
     * a format taking the four margins.
     */
    public static void displayHtmlPage(String url, String html, String title, String buttonLabel, boolean noFormat) {
        // html goes under ARG_CONTENT_FILE and url under REDIRECT_URL, each put even when null.
        // title and buttonLabel are put only when not null, so those keys are absent otherwise.
        Bundle args = new Bundle();
        args.putString("ARG_CONTENT_FILE", html);
        args.putString("REDIRECT_URL", url);
        args.putBoolean("ARG_NO_FORMAT_CONTENT", noFormat);
        if (title != null) {
            args.putString("titre_bandeau", title);
        }
        if (buttonLabel != null) {
            args.putString("label_bouton", buttonLabel);
        }
        // Static, so it reaches showScreen through the singleton.
        getInstance().showScreen(ScreenTag.AFFICHAGEHTMLGENERIQUE_TAG, args);
    }

    /**
     * Formatted HTML with no url, title or button label.
     */
    public static void displayHtml(String html) {
        displayHtmlPage(null, html, null, null, false);
    }

    public void openWebView(String url, String html, String nativeUrl, String title, boolean noFormat) {
        displayHtmlPage(url, html, title, null, noFormat);
    }

    public void openWebPage(String url, String nativeUrl) {
        displayHtmlPage(url, null, null, null, true);
    }

    /**
     * Opens a destination. The login and menu screens are activities, BROWSER opens the url outside
     * the app; any other ECR_X screen is the fragment tagged X_TAG, shown in the menu activity.
     */
    public void navigateTo(Screen screen, String url, boolean clearTask, Bundle args) {
        // Read directly from DataManager. Cases that start an activity use it as the source, and
        // the default case checks whether it is the menu activity.
        Activity activity = DataManager.instance.currentActivity;
        switch (screen) {
            case ECR_AUCUN:
            case ECR_COURANT:
                return;
            case ECR_CONNEXION:
                // With clearTask, the intent carries FLAG_ACTIVITY_CLEAR_TOP. If a LoginActivity
                // already runs in the task, the activities above it are closed instead of a new
                // one being stacked on top.
                startActivity(activity, LoginActivity.class, clearTask);
                return;
            case ECR_MENU:
                if (activity instanceof ParentActivity) {
                    // Already in the menu activity (its home rubrique): back to its home screen.
                    goHome();
                    return;
                }
                // clearTask matters only here. From inside ParentActivity, ECR_MENU ignores it and
                // goes home.
                startActivity(activity, ParentActivity.class, clearTask);
                return;
            case BROWSER:
                // With a null url nothing happens.
                if (url != null) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return;
            default:
                if (!(activity instanceof ParentActivity)) {
                    // The menu activity opens the destination itself once it is created.
                    Intent intent = new Intent(activity, ParentActivity.class);
                    if (args != null) {
                        intent.putExtras(args);
                    }
                    // The destination travels as the Screen's name under DestinationLink, with the
                    // url under Link, next to any args copied in as extras.
                    intent.putExtra("DestinationLink", screen.name());
                    intent.putExtra("Link", url);
                    activity.startActivity(intent);
                    // Nothing changes in the current activity; the new ParentActivity takes over.
                    return;
                }
                if (screen == Screen.ECR_MESSAGERIE_RECUS || screen == Screen.ECR_MESSAGERIE_ENVOYES) {
                    // The boxes are fetched first: MessagesHandler (kind 1) stores the received box,
                    // chains the sent box and opens the list on the box asked for.
                    messagerie.ui.MessageController controller = messagerie.ui.InstanceHolder.instance;
                    // Set before the request is sent, so the chosen box is known when the answer
                    // arrives: true for the received box, false for the sent one.
                    controller.inInbox = screen == Screen.ECR_MESSAGERIE_RECUS;
                    // The request identifies the user by DataManager's internal identification,
                    // wrapped in two transfer objects.
                    fr.ixneria.it.entityro.request.MessagesRequest request = new fr.ixneria.it.entityro.request.MessagesRequest();
                    request.setIdentification(new fr.ixneria.it.entityto.IdentificationTODemandes(
                            new fr.ixneria.it.entityto.pgm1.IdentificationTO(DataManager.getIdentificationInterne())));
                    fr.ixneria.it.tools.AttachmentUtils.showCurrentState();
                    // The request always asks for received messages, whichever box was chosen; the
                    // choice travels only in inInbox.
                    fr.ixneria.it.metier.ServiceCalls.sendRequest(true, request, fr.ixneria.it.tools.ApiOperation.MESSAGERIE_MESSAGES_RECUS,
                            controller.actionMarkRead, fr.ixneria.it.tools.AttachmentUtils.getMetierOrDefault());
                    return;
                }
                // The branches from here on map screens to tags that the name rule at the end
                // would not produce, passing args unchanged.
                if (screen == Screen.ECR_DEMANDE_CHANGEMENT_NOM_USAGE_DOCUMENT) {
                    showScreen(ScreenTag.DEMANDE_CHG_NOM_USAGE_DOCUMENT_TAG, args);
                    return;
                }
                if (screen == Screen.ECR_DEMANDE_CEAM) {
                    showScreen(ScreenTag.ACCUEIL_CEAM_TAG, args);
                    return;
                }
                if (screen == Screen.ECR_DEMANDE_CMUC) {
                    showScreen(ScreenTag.DEMANDE_CMUCFORMULAIRE_TAG, args);
                    return;
                }
                if (screen == Screen.ECR_NOUVEAUNE_DEPOTPIECE || screen == Screen.ECR_NOUVEAUNE_DEPOTPIECE_SANS_DOUBLE_RATTACHEMENT) {
                    // The newborn's birth certificate; without double attachment it is filed at once.
                    args = args == null ? new Bundle() : args;
                    // args is created when null so the flag can be put. The flag is true only for
                    // the screen without double attachment.
                    args.putBoolean("sansDoubleRattachement", screen == Screen.ECR_NOUVEAUNE_DEPOTPIECE_SANS_DOUBLE_RATTACHEMENT);
                    showScreen(ScreenTag.DEMANDE_NOUVEAUNESELECTIONDOCUMENT_TAG, args);
                    return;
                }
                if (screen == Screen.ECR_DOUBLERATTACHEMENT_SELECTIONENFANT) {
                    showScreen(ScreenTag.DOUBLERATTACHEMENTSELECTIONENFANTFRAGMENT_TAG, args);
                    return;
                }
                if (screen == Screen.ECR_CHEVAUCHEMENT_OC_CHOIX_ORGANISME) {
                    showScreen(ScreenTag.DEMANDE_OC_TAG, args);
                    return;
                }
                if (screen == Screen.ECR_RDV_CREATION) {
                    showScreen(ScreenTag.RDV_HUB_TAG, args);
                    return;
                }
                if (screen == Screen.ECR_PDF) {
                    showScreen(ScreenTag.AFFICHAGE_PDF_TAG, args);
                    return;
                }
                if (screen == Screen.ECR_DOCUMENT_HISTORIQUE_DSH) {
                    showScreen(ScreenTag.HISTORIQUE_DSH_TAG, args);
                    return;
                }
                if (screen == Screen.ECR_EMAIL_OTP) {
                    showScreen(ScreenTag.MODIFIER_EMAIL_OTP_TAG, args);
                    return;
                }
                if (screen == Screen.ECR_EMAIL_VITALE) {
                    showScreen(ScreenTag.MODIFIER_EMAIL_VITALE_TAG, args);
                    return;
                }
                if (screen == Screen.ECR_EMAIL_NOUVEAU) {
                    showScreen(ScreenTag.MODIFIER_EMAIL_NOUVEAU_TAG, args);
                    return;
                }
                if (screen == Screen.ECR_MDP_OTP) {
                    showScreen(ScreenTag.MODIFIER_MOT_DE_PASSE_OTP_TAG, args);
                    return;
                }
                if (screen == Screen.ECR_MDP_NOUVEAU) {
                    showScreen(ScreenTag.MODIFIER_MOT_DE_PASSE_NOUVEAU_MDP_TAG, args);
                    return;
                }
                if (screen == Screen.ECR_FSP_HUB_V2) {
                    showScreen(ScreenTag.FSP_HUB_TAG_V2, args);
                    return;
                }
                if (screen == Screen.ECR_DEMANDE_DECLARER_RESSOURCES_RESUME) {
                    showScreen(ScreenTag.DEMANDE_DSH_VALIDER_TAG, args);
                    return;
                }
                if (screen == Screen.ECR_DEFAUT_SERVICE_PAS_ENCORE_DISPONIBLE) {
                    // Not served in the app: the home screen, with a banner that says so.
                    goHome();
                    // The alert is raised after the home screen is requested, with the
                    // not-available text and no further arguments.
                    app.di.factory.AlertHolder.showAlert(fr.ixneria.it.tools.DialogType.ALERTE, activity.getString(R.string.ONDox_service_non_disponible), null, null);
                    return;
                }
                // This is the fallback by name. The first four characters, the ECR_ prefix, are
                // dropped and _TAG is appended, so a screen named ECR_PROFIL would map to
                // PROFIL_TAG. A name with no matching tag makes valueOf throw
                // IllegalArgumentException, and a name shorter than four characters makes
                // substring throw IndexOutOfBoundsException; both are only logged.
                try {
                    showScreen(ScreenTag.valueOf(screen.name().substring(4) + "_TAG"), args);
                } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                    Log.w("Navigator", "no screen for " + screen);
                }
        }
    }

    /**
     * Starts target from the given activity. With clearTask, the intent carries
     * FLAG_ACTIVITY_CLEAR_TOP and nothing else.
     */
    private static void startActivity(Activity from, Class<?> target, boolean clearTask) {
        Intent intent = new Intent(from, target);
        if (clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        from.startActivity(intent);
    }

    /**
     * These overloads pass a null url and false for clearTask; only openScreenWithUrl and openLink
     * pass both through.
     */
    public void navigateTo(Screen screen) {
        navigateTo(screen, null, false, null);
    }

    public void navigate(Screen screen, Bundle args) {
        navigateTo(screen, null, false, args);
    }

    public void showScreen(Screen screen) {
        navigateTo(screen, null, false, null);
    }

    public void showScreen(Screen screen, Bundle args) {
        navigateTo(screen, null, false, args);
    }

    public void openScreen(Screen screen) {
        navigateTo(screen, null, false, null);
    }

    public void openScreen(Screen screen, Bundle args) {
        navigateTo(screen, null, false, args);
    }

    public void openScreenWithArgs(Screen screen, Bundle args) {
        navigateTo(screen, null, false, args);
    }

    public void openScreenWithUrl(Screen screen, String url, boolean clearTask, Bundle args) {
        navigateTo(screen, url, clearTask, args);
    }

    public void openLink(Screen screen, String url, boolean clearTask, Bundle args) {
        navigateTo(screen, url, clearTask, args);
    }

    /** Goes back count screens; with nothing left to go back to, the activity closes. */
    public void navigateBack(int count) {
        // Does nothing when no activity is current.
        BaseActivity activity = getCurrent();
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        int entries = fragmentManager.getBackStackEntryCount();
        // Pops down to the entry count places below the top and keeps that entry. Example: with
        // five entries and count 2, the last two are popped and the entry at index 2 is on top.
        // With no more entries than count there is nothing to land on, so the activity finishes;
        // for example, goBack with a single entry.
        if (entries > count) {
            fragmentManager.popBackStackImmediate(fragmentManager.getBackStackEntryAt(entries - count - 1).getId(), 0);
            // Read from the container after the immediate pop, so it is the fragment that is now
            // shown.
            mCurrentFragment = fragmentManager.findFragmentById(R.id.main_content);
        } else {
            activity.finish();
        }
    }

    public void goBack() {
        navigateBack(1);
    }

    /**
     * reload, popTo, popBack, popBackStack, updateStatus and goToStep, like goBack with 1, go back
     * count screens through navigateBack.
     */
    public void reload(int count) {
        navigateBack(count);
    }

    public void popTo(int count) {
        navigateBack(count);
    }

    public void popBack(int count) {
        navigateBack(count);
    }

    public void popBackStack(int count) {
        navigateBack(count);
    }

    /** After a SimulIJ deposit: back to the list of documents. */
    public void updateStatus(int count) {
        navigateBack(count);
    }

    public void goToStep(int count) {
        navigateBack(count);
    }

    /**
     * Empties the back stack first, since showScreen does so for HOME_TAG.
     */
    public void goHome() {
        showScreen(ScreenTag.HOME_TAG, null);
    }

    public void returnHome() {
        goHome();
    }

    /** Menu entry of the certificate of rights (EVVOVEX_ATTESTATION_DROITS): the choice of certificate. */
    public void openHome(boolean clearTask) {
        showScreen(ScreenTag.CHOIX_TYPE_ATTESTATION_DROITS_TAG, null);
    }

    /**
     * With clearTask true: from inside ParentActivity it goes to the home screen, and otherwise
     * ParentActivity is started with FLAG_ACTIVITY_CLEAR_TOP.
     */
    public void showDashboard() {
        navigateTo(Screen.ECR_MENU, null, true, null);
    }

    /** Forgets the screens shown so far and comes back to the home screen. */
    public void reset() {
        // Both fields are cleared before goHome. When an activity is current, goHome then sets
        // mCurrentFragment to the new home fragment.
        mCurrentFragment = null;
        viewModel = null;
        goHome();
    }
}
