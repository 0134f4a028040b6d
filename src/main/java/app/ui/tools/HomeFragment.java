/*
 * Builds the home dashboard and keeps the payments card in step with what is stored for the
 * session. onCreate fills the payments card state, either from the home notification data or from
 * a payments response (cached, or fetched through loadUserCallback into handlePaiementsResponse).
 * It also creates empty alert and message groups and may request promotion info. onCreateView
 * handles the session's connection alerts and the rating check once each, passes on any
 * web-service response carried by the launching intent, then inflates and wires the cards the
 * first time only. handlePaiementsResponse keeps the last six months of payments, stores them in
 * DataManager and rebinds the payments card. onStart and onStop swap the activity header and
 * footer.
 */
package app.ui.tools;

import app.base.BaseScreenFragment;
import app.base.CguAcceptFragment;
import app.base.ConnectionAlertFragment;
import app.base.CoordinatesCheckFragment;
import app.base.DshFragment;
import app.base.EmailConfirmFragment;
import app.base.EmailValidationFragment;
import app.base.InfoFragment;
import app.base.SimulationResumeFragment;

import app.capture.MultiHandler;
import app.cards.PaiementsCard;

import app.coordonnees.ButtonClickListener2;

import app.date.DateUtils;

import fr.ixneria.it.data.SessionTO;
import app.di.factory.ListViewHelper;

import app.form.FormSettings;
import app.form.ItemGroup;
import app.form.PaymentTransmissionData;

import app.host.AlertParams;

import app.ui.BaseActivity;

import app.wrapper.OtpListener;

import dialog.AlertDialogBuilder;

import comparators.BeneficiaireComparator;

import messagerie.MessagerieState;

import util.StringUtils;

import bindings.NewbornDocumentBinding;

import services.ServiceRegistry;

import widgets.CardViewHolder;
import widgets.TutorialPagerAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityeo.PaiementsAllEO;
import fr.ixneria.it.entityro.request.PagePromotionRequest;
import fr.ixneria.it.entityto.GenericPaiementTO;
import fr.ixneria.it.entityto.ITransmissionPaiement;
import fr.ixneria.it.entityto.MNPRNotificationPaiementFormateTO;
import fr.ixneria.it.entityto.PaiementTO;
import fr.ixneria.it.entityto.ReponseWSTO;
import fr.ixneria.it.entityto.pgm1.AlerteConnexionTO;
import fr.ixneria.it.entityto.pgm1.IdentificationTO;
import fr.ixneria.it.fragment.paiements.AbstractPaiementsFragment;
import fr.ixneria.it.fragment.paiements.PaiementsHelper;
import fr.ixneria.it.metier.DialogShowListener;
import fr.ixneria.it.metier.Encoding;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.AuthBioDialogClickListener;
import fr.ixneria.it.tools.ConnexionSuffix;
import fr.ixneria.it.tools.NotificationScreen;
import fr.ixneria.it.tools.PromotionType;
import fr.ixneria.it.tools.AppRateClickListener;
import fr.ixneria.it.tools.AppRateDialog;
import fr.ixneria.it.tools.AccessRight;
import fr.ixneria.it.tools.TagConnexion;
import fr.ixneria.it.tools.TagTableauDeBord;
import fr.ixneria.it.tools.TransmissionState;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Declared abstract, so a concrete subclass is what gets created; all lifecycle callbacks shown
 * here run for it, and onStop is final so subclasses cannot change its cleanup.
 */
public abstract class HomeFragment extends BaseScreenFragment {

    /**
     * Host activity, cast in onCreate; it supplies the payments, profile, directory and blog
     * listeners and owns the header, footer and nav drawer toggled here, so it is null until
     * onCreate has run.
     */
    public ParentActivity activity;
    public NewbornDocumentBinding cardAdapter;
    public GridLayout gridLayout;
    public FrameLayout frameLayoutTop;
    public PaiementsCard promotionHolder;
    public FrameLayout frameLayoutMiddle;
    public FrameLayout frameLayoutBottom;
    public CardView promotionCard;
    public CardViewHolder cardViewHolder;
    public View rootView;
    public CardView annuaireCard;
    public CardView secondaryCard;
    /**
     * Payments card state, filled in onCreate or in handlePaiementsResponse, then handed to
     * NewbornDocumentBinding in onCreateView; readOnly starts as the payments access right and is
     * cleared when a payments response fails.
     */
    public FormSettings paiementsState;
    public ItemGroup alertList;
    public ItemGroup messageList;
    public OtpListener profilClickHandler;
    public MessagerieState messagerieState;
    public MultiHandler signatureData;
    /**
     * True when onCreate sent the fixed promotion request; onCreateView reads it to choose whether
     * the promotion card is visible.
     */
    public boolean promotionPending = false;

    /**
     * Indique si l'adresse courriel de l'assuré est absente ou non validée.
     */
    public static boolean isEmailMissing() {
        // The conditions are checked left to right, so each null check guards the next getter: no
        // identification, no email block, an empty address or an address not flagged valid all
        // give true.
        return DataManager.getIdentification() == null
                || DataManager.getIdentification().getCourriel() == null
                || TextUtils.isEmpty(DataManager.getIdentification().getCourriel().getAdresseCourriel())
                || !DataManager.getIdentification().getCourriel().isCourrielValide();
    }

    /**
     * Mise à jour de la valeur de la propriété "non transmis" du bene
     */
    public static void updateNonTransmisFlag(final List paiements) {
        // The flag becomes true at the first element whose transmission equals NON_TRANSMIS, and
        // the loop stops at a second match, which cannot change the result; for example [OTHER,
        // NON_TRANSMIS, NON_TRANSMIS] sets it on the second element and breaks on the third. An
        // empty list gives false. Each element is cast to ITransmissionPaiement as it is read.
        boolean has = false;
        for (final ITransmissionPaiement dte : (List<ITransmissionPaiement>) paiements) {
            if (!TransmissionState.NON_TRANSMIS.value().equals(dte.getTransmission())) {
                continue;
            }
            if (has) {
                break;
            } else {
                has = true;
            }
        }

        // The result goes straight into the shared session, not into this fragment, so every
        // screen reading that session flag sees it.
        DataManager.INSTANCE.session.setAfficherPaiementsNonTransmis(has);
    }

    /**
     * Construit au plus deux éléments d'affichage pour les paiements des six derniers mois.
     */
    public final ArrayList<Object> buildPaiementItems(final List paiements) {
        // A null list gives an empty result. Payments are read in list order and only the first
        // two newer than the cutoff are kept, so the caller decides which two appear by sorting
        // first, as handlePaiementsResponse does. Every element must be a GenericPaiementTO.
        final ArrayList<Object> items = new ArrayList<>();
        if (paiements != null) {

            // Amounts use French number symbols with the pattern taken from the decimal_inter
            // resource.
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.FRANCE);
            decimalFormat.applyPattern(getString(R.string.decimal_inter));

            // Both calendars are clones, so the shared DateUtils.calendar is never moved; calendar
            // is reused for each payment date.
            final Calendar calendar = (Calendar) DateUtils.calendar.clone();
            final Calendar dayRef30 = (Calendar) DateUtils.calendar.clone();
            // Cutoff is six months before the reference date, e.g. a reference of 15 September
            // gives 15 March; a payment is kept only if DateUtils.isAfterDay places it after that
            // day.
            dayRef30.add(Calendar.MONTH, -6);
            for (GenericPaiementTO paiement : (List<GenericPaiementTO>) paiements) {
                calendar.setTimeInMillis(paiement.getDateInMillis());
                if (DateUtils.isAfterDay(calendar, dayRef30)) {
                    PaymentTransmissionData t = new PaymentTransmissionData();
                    // The day and the abbreviated month are split over two lines, in French
                    // (for example "05\nmars").
                    t.name = new SimpleDateFormat("dd\nMMM", Locale.FRANCE).format(calendar.getTime());
                    // The fields of PaymentTransmissionData are reused for display text: bic holds
                    // the benefit nature, iban the title or label, and reference the formatted
                    // amount.
                    t.bic = paiement.getNaturePrestation();
                    // Notification payments carry their own title; other payments get a label
                    // derived from their benefit nature.
                    if (paiement instanceof MNPRNotificationPaiementFormateTO) {
                        t.iban = ((MNPRNotificationPaiementFormateTO) paiement).getTitre();
                    } else {
                        t.iban = AbstractPaiementsFragment.getLibelleTypePaiement(paiement.getNaturePrestation());
                    }
                    t.reference = decimalFormat.format(paiement.getMontantVerse());
                    items.add(t);
                    // Stops as soon as two items exist; e.g. payments 1, 8, 2 and 3 months old
                    // give items from the first and third, and the fourth is never read.
                    if (items.size() >= 2) {
                        break;
                    }
                }
            }
        }
        return items;
    }

    /**
     * promotionCard is only assigned in onCreateView, so a call before the view exists just logs
     * an error and changes nothing.
     */
    public final void toggleWidgetPromotion(final boolean afficherWidget) {
        if (this.promotionCard != null) {
            if (afficherWidget) {
                promotionCard.setVisibility(View.VISIBLE);
            } else {
                promotionCard.setVisibility(View.GONE);
            }
        } else {
            Log.e(HomeFragment.class.getSimpleName(), "appel toggleWidgetPromotion avec mCardViewPromotion null");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails with a ClassCastException if the host is not a ParentActivity; every later use of
        // activity depends on this cast.
        activity = (ParentActivity) getActivity();
        final boolean paiementsAutorise = AccessRight.accesOK(AccessRight.PAIEMENTS);
        FormSettings _paiementsState = new FormSettings();
        // readOnly takes the payments access right; handlePaiementsResponse may later set it to
        // false.
        _paiementsState.readOnly = paiementsAutorise;
        paiementsState = _paiementsState;

        // Two paths: with notifications available the card is built synchronously from home data,
        // otherwise the payments come from the beneficiary response, fetched or cached.
        if (AppUtils.isNotificationsAvailable()) {
            boolean hasPaiements = false;
            List<Object> paiementImages = new ArrayList<>();
            // Payments are only read when AppUtils reports some; otherwise the card gets an empty
            // list and hasPaiements stays false.
            if (!AppUtils.hasNoPayments()) {
                hasPaiements = true;
                List paiements = DataManager.getHomeData().getNotificationsPaiement().getListePaiements();
                paiementImages = buildPaiementItems(paiements);
            }
            updateNonTransmisFlag(paiementImages);
            paiementsState.paiements = paiementImages;
            paiementsState.onClickListener = activity.getPaiementsListener();
            paiementsState.hasPaiements = hasPaiements;
            // The return code falls back to an empty string when home data has no payment
            // notifications; the third argument is true when there are no payments.
            paiementsState.message = PaiementsHelper.buildMessage(
                    getActivity(),
                    DataManager.getHomeData().getNotificationsPaiement() == null
                            ? ""
                            : DataManager.getHomeData().getNotificationsPaiement().getCodeRetourWS(),
                    !hasPaiements, true
            );
        } else {
            if (DataManager.getBeneficiaryDetails() == null) {
                // si les infos du beneficiaire ne sont pas en memoire on relance la requete
                activity.hasRedirected = true;
                ServiceCalls.fetchLastPayments(loadUserCallback, this);
            } else {
                final SessionTO beneficiaireCache = DataManager.INSTANCE.session;
                if (beneficiaireCache != null) {
                    // This runs before onCreateView, so cardAdapter is still null and no rebind
                    // happens here; the filled state is bound when the view is built.
                    handlePaiementsResponse(beneficiaireCache.getRetourWSPaiement());
                }
            }

        }

        // Both groups start with empty lists, and onCreateView builds the alert and message cards
        // from them.
        alertList = new ItemGroup();
        alertList.items = new ArrayList<>();
        messageList = new ItemGroup();
        messageList.items = new ArrayList<>();
        profilClickHandler = new OtpListener(24, false);
        profilClickHandler.listener = activity.getProfilListener();
        messagerieState = new MessagerieState(10);
        signatureData = new MultiHandler('\0', 29);

        AccessRight.accesOK(AccessRight.MESSAGERIE_MESSAGES_RECUS_ENVOYES);
        AccessRight.accesOK(AccessRight.MESSAGERIE_ENVOYER_MSG);
        isEmailMissing();

        // signatureData is created just above, so the request depends on the fixed promotion being
        // available and on signatureData having no primary value.
        promotionPending = false;
        boolean flowMessageresourceFound = DataManager.INSTANCE.isPromotionFixeAvailable();
        if (flowMessageresourceFound && (signatureData == null || signatureData.primary == null)) {
            promotionPending = true;
        }

        // The campaign id comes from the home data's promotion insert, and the answer goes to
        // promotionCallback; the same flag later decides the promotion card's visibility.
        if (promotionPending) {
            String idCampagn = DataManager.getHomeData().getPromotionEncart().getMessage();
            final PagePromotionRequest pagePromotionRequest = new PagePromotionRequest();
            pagePromotionRequest.setIdentifiantCampagne(idCampagn);
            pagePromotionRequest.setTypePromotion(PromotionType.ENCART);
            ApiOperation o = ApiOperation.PROMOTION_INFO;
            final Encoding encoding = Encoding.DEFAULT;
            ServiceCalls.sendRequestEncoded(false, pagePromotionRequest, o, promotionCallback, this, encoding);
        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        if (DataManager.getProfile() != null) {
            DataManager.getProfile();
        }

        // The session must already exist, as it is dereferenced without a check. Alerts are
        // handled once per session: the flag set after the loop stops banners and dialogs from
        // coming back when the view is recreated.
        final SessionTO beneficiaireCache = DataManager.INSTANCE.session;
        if (!beneficiaireCache.isAlertesTraitees()) {
            final List<AlerteConnexionTO> alertes = beneficiaireCache.getAlertesConnexion();
            if (alertes != null) {
                for (AlerteConnexionTO item : alertes) {
                    // Alerts without a name are skipped, and names not listed below fall through
                    // to the default case.
                    if (item.getNom() != null) {
                        switch (item.getNom()) {
                            // Bandeau "Cgu à valider" vers l'écran des CGU
                            case CGU_VALIDER:
                                // bannerDisplayed is set only for the CGU and the two email
                                // banners, not for the other alerts.
                                DataManager.INSTANCE.bannerDisplayed = true;
                                AppUtils2.trackTag(new TagTableauDeBord(NotificationScreen.BANDEAU_CGU), getActivity());
                                BaseActivity.showBandeau(CguAcceptFragment.class);
                                break;

                            // Bandeau "Email à confirmer"
                            case EMAIL_CONFIRMATION:
                                AppUtils2.trackTag(new TagTableauDeBord(NotificationScreen.BANDEAU_CONFIRMER_EMAIL), getActivity());
                                DataManager.INSTANCE.bannerDisplayed = true;
                                BaseActivity.showBandeau(EmailValidationFragment.class);
                                break;

                            // Bandeau "Ajout d'une adresse email"
                            case EMAIL_AJOUT:
                                AppUtils2.trackTag(new TagTableauDeBord(NotificationScreen.BANDEAU_AJOUT_EMAIL), getActivity());
                                DataManager.INSTANCE.bannerDisplayed = true;
                                BaseActivity.showBandeau(EmailValidationFragment.class);
                                break;

                            case CONSULTER_LRE:
                                BaseActivity.showBandeau(InfoFragment.class);
                                break;

                            // Bandeau "Chevauchement OC"
                            case CHEVAUCHEMENT_OC:
                                AppUtils2.trackTag(new TagTableauDeBord(NotificationScreen.BANDEAU_CHEVAUCHEMENT_OC), getActivity());
                                BaseActivity.showBandeau(ConnectionAlertFragment.class);
                                break;

                            // Popup systeme information : on memorise la date d'affichage
                            case POPUP_SYSTEME_INFORMATION:
                                // Only an alert carrying text is shown; its display time is stored
                                // in shared preferences before the information dialog opens, and
                                // apply writes it in the background.
                                if (!TextUtils.isEmpty(item.getInfo())) {
                                    final Context context = getActivity();
                                    final String key = getString(2131953890);
                                    context.getSharedPreferences(context.getString(2131953776), 0).edit()
                                            .putLong(key, System.currentTimeMillis()).apply();
                                    ServiceUtils.showSystemInformation(getActivity(), item.getInfo());
                                }
                                break;

                            // Campagne email : on memorise la date de passage pour l'assure
                            case CAMPAGNE_EMAIL: {
                                // The banner is always shown; the visit time is stored under a key
                                // suffixed with getNirOD(), so each insured person has their own
                                // entry, and commit writes it at once. Nothing is stored without
                                // identification.
                                BaseActivity.showBandeau(EmailConfirmFragment.class);
                                final Context context = getActivity();
                                final IdentificationTO identification = DataManager.getIdentification();
                                if (identification != null) {
                                    final String key = context.getString(2131953885) + "_" + identification.getNirOD();
                                    context.getSharedPreferences(context.getString(2131953776), 0).edit()
                                            .putString(key, DateUtils.format("dd-MMMM-yyyy HH:mm:ss", new Date())).commit();
                                }
                                break;
                            }

                            // Invitation à noter l'application
                            case NOTATION_APPLI: {
                                // The dialog is built on the activity held by the AppRateDialog
                                // singleton, not on this fragment's host; it cannot be cancelled,
                                // and its two buttons pass 1 and 0 to AppRateClickListener.
                                final AppRateDialog ratingPrompt = AppRateDialog.getInstance();
                                final AlertDialogBuilder builder = new AlertDialogBuilder((BaseActivity) ratingPrompt.activity);
                                final String title = ((BaseActivity) ratingPrompt.activity).getString(2131954401);
                                final AlertParams params = (AlertParams) builder.params;
                                params.title = title;
                                params.message = ((BaseActivity) ratingPrompt.activity).getString(2131952229);
                                params.cancelable = false;
                                builder.setPositiveButton(((BaseActivity) ratingPrompt.activity).getString(2131951954),
                                        new AppRateClickListener(ratingPrompt, 1));
                                builder.setNeutralButton(((BaseActivity) ratingPrompt.activity).getString(2131951953),
                                        new AppRateClickListener(ratingPrompt, 0));
                                builder.create().show();
                                break;
                            }
                            case PAGE_PROMOTION:
                                //On appelle le ws de page promotion si et seulement si le paramètre
                                //global est activé et que l'on récupère bien une information
                                //de type de promotion
                                if (DataManager.INSTANCE.isOperationEnabled(ApiOperation.PROMOTION_INFO)
                                        && !TextUtils.isEmpty(item.getInfo())) {
                                    // Unlike the ENCART request in onCreate, this one uses the
                                    // alert's campaign id and type PROMOTION_CONNECTE, and its
                                    // answer goes to the activity's resultCallback.
                                    final PagePromotionRequest pageRequest = new PagePromotionRequest();
                                    pageRequest.setIdentifiantCampagne(item.getInfo());
                                    pageRequest.setTypePromotion(PromotionType.PROMOTION_CONNECTE);

                                    ServiceCalls.sendRequestEncoded(
                                            false,
                                            pageRequest,
                                            ApiOperation.PROMOTION_INFO,
                                            ((BaseActivity) getActivity()).resultCallback,
                                            this,
                                            Encoding.DEFAULT
                                    );
                                }
                                break;
                            // Proposition d'inscription à l'authentification biométrique
                            case PUSH_BIOMETRIE: {
                                // Tracked first, then shown with three buttons on the singleton's
                                // activity; the never-display button is set on the params directly
                                // with its own listener, and the dialog cannot be dismissed by
                                // back or an outside touch.
                                final AppRateDialog promptByBio = AppRateDialog.getInstance();
                                AppUtils2.trackTag(
                                        new TagConnexion(ConnexionSuffix.PUSH_AUTH_BIO),
                                        ((BaseActivity) promptByBio.activity)
                                );

                                final AlertDialogBuilder builderBio = new AlertDialogBuilder((BaseActivity) promptByBio.activity);
                                final String titleBio = ((BaseActivity) promptByBio.activity).getString(R.string.username_biometry_dialog);
                                final AlertParams paramsBio = (AlertParams) builderBio.params;
                                paramsBio.title = titleBio;
                                paramsBio.message = ((BaseActivity) promptByBio.activity).getString(R.string.question_bio_subscription);
                                builderBio.setNeutralButton(((BaseActivity) promptByBio.activity).getString(R.string.log_off),
                                        new AuthBioDialogClickListener(promptByBio, 0)
                                );
                                final String neverDisplay = ((BaseActivity) promptByBio.activity).getString(R.string.never_display);
                                final ButtonClickListener2 neverDisplayListener = new ButtonClickListener2(8);
                                paramsBio.negativeButtonText = neverDisplay;
                                paramsBio.negativeButtonListener = neverDisplayListener;
                                builderBio.setPositiveButton(((BaseActivity) promptByBio.activity).getString(R.string.subscribe_bio),
                                        new AuthBioDialogClickListener(promptByBio, 1)
                                );
                                // show the alert dialog on screen
                                final AlertDialog biodialog = builderBio.create();
                                biodialog.setOnShowListener(new DialogShowListener(biodialog, 1));
                                // set dialog not cancellable
                                biodialog.setCanceledOnTouchOutside(false);
                                biodialog.setCancelable(false);
                                biodialog.show();
                                break;
                            }
                            //  bloc invalidité
                            case DECLARER_RESSOURCE_INVALIDITE:
                                BaseActivity.showBandeau(DshFragment.class);
                                break;
                            //  bloc dmd simulation ij
                            case DEM_SIMUL_IJ:
                                // The simulation banner appears only with the SIMULIJ_DEPOT right;
                                // without it this alert does nothing.
                                if (DataManager.INSTANCE.hasAccess(AccessRight.SIMULIJ_DEPOT)) {
                                    BaseActivity.showBandeau(SimulationResumeFragment.class);
                                }
                                break;

                            // ECRAN DE COORDONNEES
                            case VERIFIER_COORDONNEES:
                                BaseActivity.showBandeau(CoordinatesCheckFragment.class);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            // Set after the loop, so every alert in the list is handled before the session is
            // marked.
            DataManager.INSTANCE.session.setAlertesTraitees(true);
        }
        // Vérification si l'utilisateur a déjà été invité à noter l'app
        if (!DataManager.INSTANCE.session.isNotationVerifiee()) {
            // Checked once per session. When the prompt is enabled and dates are already recorded,
            // today is added only if shouldPrompt agrees; with no recorded date, today is added at
            // once; update runs after each addition.
            final AppRateDialog ratingPrompt = AppRateDialog.getInstance();
            if (ratingPrompt.showDialog) {
                final Date date = new Date();
                final ArrayList dates = (ArrayList) ratingPrompt.dates;
                if (dates != null && !dates.isEmpty()) {
                    if (ratingPrompt.shouldPrompt()) {
                        ((ArrayList) ratingPrompt.dates).add(date);
                        ratingPrompt.update();
                    }
                } else {
                    ((ArrayList) ratingPrompt.dates).add(date);
                    ratingPrompt.update();
                }
            }
            DataManager.INSTANCE.session.setNotationVerifiee(true);
        }

        // Gestion vers l'ui du message si celui-ci a été trouvé
        if (getActivity() instanceof ParentActivity) {
            // A response carried in the intent is handed on once; the extra is then overwritten
            // with null, so a recreated view does not handle it again.
            Intent intent = getActivity().getIntent();
            if (intent != null) {
                final ReponseWSTO reponseWSTo = (ReponseWSTO) intent.getSerializableExtra("ARG_REPONSEWS");
                if (reponseWSTo != null) {
                    AppUtils2.handleWsResponse(reponseWSTo, (ParentActivity) getActivity());
                }
                intent.putExtra("ARG_REPONSEWS", (Parcelable[]) null);
            }

        }

        // rootView is kept across calls, so inflation, binding and all listener wiring below
        // happen only the first time.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_home_list, container, false);

            // The binding gathers the states prepared in onCreate and the activity's directory and
            // blog listeners; the cards below read their data back from it.
            cardAdapter = new NewbornDocumentBinding(getActivity(), paiementsState, alertList, messageList, profilClickHandler, activity.getAnnuaireListener(), activity.getBlogueListener(), signatureData, 7);
            gridLayout = rootView.findViewById(R.id.content_home_container);
            gridLayout.getRowCount();

            // Partie haute
            // Layout pour contenir les paiements.
            frameLayoutTop = rootView.findViewById(R.id.content_home_top);
            // Vue des paiements.
            promotionHolder = new PaiementsCard(rootView.findViewById(R.id.card_view_top));
            // Draws the payments card from paiementsState; handlePaiementsResponse calls this
            // again after new data.
            cardAdapter.bindPaiements(promotionHolder);
            // Clone des marges standards.
            final GridLayout.LayoutParams paramsTop = (GridLayout.LayoutParams) frameLayoutTop.getLayoutParams();
            new GridLayout.LayoutParams(paramsTop.rowSpec, paramsTop.columnSpec);

            // Partie centrale
            frameLayoutMiddle = rootView.findViewById(R.id.content_home_middle);
            // Vue des alertes.
            final CardView cardAlert = rootView.findViewById(R.id.card_view_alert);
            final CardView cardAlertView = cardAlert.findViewById(R.id.card_view_alert);
            final RecyclerView alertRecycler = cardAlert.findViewById(R.id.card_view_list);
            final TextView alertEmpty = cardAlert.findViewById(R.id.card_view_empty);
            final ImageView alertImage = cardAlert.findViewById(R.id.card_view_empty_image);
            final NewbornDocumentBinding alertBinding = this.cardAdapter;
            final ItemGroup alertes = (ItemGroup) alertBinding.alertes;
            final List alertItems = alertes.items;
            boolean alertesAbsentes;
            if (alertItems != null && !alertItems.isEmpty()) {
                final Iterator iterator = alertItems.iterator();
                // un élément présent dans la liste provoque une erreur
                if (iterator.hasNext()) {
                    StringUtils.verify(iterator.next());
                    throw null;
                }
                alertesAbsentes = false;
            } else {
                alertesAbsentes = true;
            }
            final Context alertContext = (Context) alertBinding.context;
            if (!alertesAbsentes) {
                if (alertRecycler != null) {
                    alertRecycler.setVisibility(View.GONE);
                }
                cardAlertView.setCardBackgroundColor(alertContext.getResources().getColor(R.color.app_grey_accessibility));
                alertEmpty.setVisibility(View.VISIBLE);
                if (alertImage != null) {
                    alertImage.setVisibility(View.GONE);
                }
            } else {
                alertEmpty.setVisibility(View.GONE);
                if (alertRecycler != null) {
                    alertRecycler.setVisibility(View.VISIBLE);
                    alertRecycler.setLayoutManager(new LinearLayoutManager(alertContext));
                    // Alerts use adapter type 0 over the group's items, and messages use type 1.
                    final TutorialPagerAdapter alertAdapter = new TutorialPagerAdapter(0, alertContext, (ArrayList) alertes.items);
                    alertRecycler.setAdapter(alertAdapter);
                    alertAdapter.refresh();
                }
                // The card gets a click target only when the group supplies one.
                final View.OnClickListener alertClickListener = alertes.onClick;
                if (alertClickListener != null) {
                    cardAlert.setOnClickListener(alertClickListener);
                }
            }

            // Clone des marges standards.
            final GridLayout.LayoutParams paramsMiddle = (GridLayout.LayoutParams) frameLayoutMiddle.getLayoutParams();
            new GridLayout.LayoutParams(paramsMiddle.rowSpec, paramsMiddle.columnSpec);

            // Partie basse
            frameLayoutBottom = rootView.findViewById(R.id.content_home_bottom);
            // Vue des messages.
            final CardView cardMessage = rootView.findViewById(R.id.card_view_message);
            final CardView cardMessageView = cardMessage.findViewById(R.id.card_view_message);
            final RecyclerView messageRecycler = cardMessage.findViewById(R.id.card_view_list);
            final TextView messageEmpty = cardMessage.findViewById(R.id.card_view_empty);
            final ImageView messageImage = cardMessage.findViewById(2131362128);
            final NewbornDocumentBinding messageBinding = this.cardAdapter;
            final ItemGroup messages = (ItemGroup) messageBinding.messages;
            final List messageItems = messages.items;
            boolean messagesAbsents;
            if (messageItems != null && !messageItems.isEmpty()) {
                final Iterator iterator = messageItems.iterator();
                // un élément présent dans la liste provoque une erreur
                if (iterator.hasNext()) {
                    StringUtils.verify(iterator.next());
                    throw null;
                }
                messagesAbsents = false;
            } else {
                messagesAbsents = true;
            }
            final Context messageContext = (Context) messageBinding.context;
            if (!messagesAbsents) {
                if (messageRecycler != null) {
                    messageRecycler.setVisibility(View.GONE);
                }
                cardMessageView.setCardBackgroundColor(messageContext.getResources().getColor(R.color.app_grey_accessibility));
                messageEmpty.setVisibility(View.VISIBLE);
                if (messageImage != null) {
                    messageImage.setVisibility(View.GONE);
                }
            } else {
                messageEmpty.setVisibility(View.GONE);
                if (messageRecycler != null) {
                    messageRecycler.setVisibility(View.VISIBLE);
                    messageRecycler.setLayoutManager(new LinearLayoutManager(messageContext));
                    final TutorialPagerAdapter messageAdapter = new TutorialPagerAdapter(1, messageContext, (ArrayList) messages.items);
                    messageRecycler.setAdapter(messageAdapter);
                    messageAdapter.refresh();
                }
                final View.OnClickListener messageClickListener = messages.onClick;
                if (messageClickListener != null) {
                    cardMessage.setOnClickListener(messageClickListener);
                }
            }

            // Clone des marges standards.
            final GridLayout.LayoutParams paramsBottom = (GridLayout.LayoutParams) frameLayoutBottom.getLayoutParams();
            new GridLayout.LayoutParams(paramsBottom.rowSpec, paramsBottom.columnSpec);

            // On recupere la vue card profil
            final CardView cardProfil = rootView.findViewById(R.id.card_view_profil);
            // le clic sur la carte profil passe par le listener du profil
            final OtpListener handle = (OtpListener) this.cardAdapter.profilHandler;
            // The profile card uses the listener onCreate took from activity.getProfilListener();
            // the activity then also receives the card for its key and click handling.
            cardProfil.setOnClickListener((View.OnClickListener) handle.listener);
            activity.setProfilKeyListener(cardProfil);
            activity.setProfilClickListener(cardProfil);

            promotionCard = rootView.findViewById(R.id.cardview_promotion);
            cardViewHolder = new CardViewHolder(promotionCard);
            // The promotion card is bound here but stays hidden or shown according to
            // toggleWidgetPromotion below.
            cardAdapter.bindPromotion(cardViewHolder);

            annuaireCard = rootView.findViewById(R.id.card_view_rps);
            annuaireCard.setContentDescription(getActivity().getString(R.string.accessibility_block_layout));
            final CardView annuaireCardView = annuaireCard.findViewById(R.id.card_view_rps);
            // On recupere le cardview rps
            final NewbornDocumentBinding handler = this.cardAdapter;
            // Without the directory right the card gets no click listener and is greyed instead.
            if (AccessRight.accesOK(AccessRight.ANNUAIRE_SANTE)) {
                annuaireCard.setOnClickListener((View.OnClickListener) handler.annuaireClickListener);
            } else {
                annuaireCardView.setCardBackgroundColor(((Context) handler.context).getResources().getColor(R.color.app_grey_accessibility));
            }

            secondaryCard = rootView.findViewById(R.id.card_view_secondary);
            secondaryCard.setContentDescription(getActivity().getString(2131952665));
            final CardView secondaryCardView = secondaryCard.findViewById(R.id.card_view_secondary);
            final NewbornDocumentBinding callback = this.cardAdapter;
            // The secondary card gets its listener unconditionally.
            secondaryCard.setOnClickListener((View.OnClickListener) callback.secondaryClickListener);

            // Runs after promotionCard is assigned, so the null branch of toggleWidgetPromotion is
            // not hit here.
            toggleWidgetPromotion(promotionPending);

        }

        return null;
    }

    @Override
    public void onResume() {
        // The home page is tracked on every resume, not only on first display.
        AppUtils2.trackTag(new TagTableauDeBord(NotificationScreen.PAGE_ACCUEIL), getActivity());
        ListViewHelper.instance.showIfEnabled(requireContext(), gridLayout);
        super.onResume();

    }

    /**
     * A null response or one not flagged OK takes the failure branch. Otherwise payments older
     * than six months are removed in place, the list is sorted and stored in DataManager, and the
     * first two become card items. Note that paiementsPresent ends up true when no payment
     * remains.
     */
    public final void handlePaiementsResponse(final PaiementsAllEO dtalms) {
        boolean paiementsPresent = false;
        List<Object> paiementImages;
        if (dtalms != null && dtalms.isRetourAllPmntOK()) {
            // on stocke le code de retour en memoire
            DataManager.setCodeRetourDetail(dtalms.getCodeRetourDetail());
            final String codeRetourPaiement = dtalms.getCodeRetourPaiement();
            final Calendar dayRef30 = (Calendar) DateUtils.calendar.clone();
            dayRef30.add(Calendar.MONTH, -6);
            final Collection<PaiementTO> paiements = dtalms.getPaiements();
            // An empty or null payment list counts as "no payment" without any filtering.
            if (paiements == null || paiements.isEmpty()) {
                paiementsPresent = true;
            } else {
                final Calendar calendar = (Calendar) DateUtils.calendar.clone();
                final List<PaiementTO> copyPayments = new ArrayList<>(paiements);
                for (GenericPaiementTO paiement : paiements) {
                    // getDatePaiement must be a numeric millisecond string, because Long.valueOf
                    // throws otherwise.
                    calendar.setTimeInMillis(Long.valueOf(paiement.getDatePaiement()));
                    // Removal happens on a copy, because removing from the collection being
                    // iterated would break the loop; e.g. payments 2, 7 and 9 months old leave
                    // only the first.
                    if (DateUtils.isBeforeDay(calendar, dayRef30)) {
                        copyPayments.remove(paiement);
                    }
                }
                // The response's own collection is refilled, so the later getPaiements calls see
                // the filtered list.
                paiements.clear();
                paiements.addAll(copyPayments);
                paiementsPresent = paiements.isEmpty();
            }

            final String message = PaiementsHelper.buildMessage(
                    getActivity(), codeRetourPaiement, paiementsPresent, false
            );
            paiementImages = new ArrayList<>();
            // With remaining payments, or when no message is built, they are sorted with
            // BeneficiaireComparator before storage, so the two card items are the first in that
            // order.
            if (message == null || !paiementsPresent) {
                final List<PaiementTO> payments = dtalms.getPaiements();
                Collections.sort(payments, new BeneficiaireComparator(10));
                DataManager.setPaiements(payments);

                DataManager.INSTANCE.session.setPaiementsCharges(true);
                paiementImages = buildPaiementItems(payments);
            } else if (dtalms.isRetourAllPmntOK()) {
                // on stocke une liste vide des paiements
                DataManager.setPaiements(new ArrayList<>());
                DataManager.INSTANCE.session.setPaiementsCharges(true);
            }
            if (message != null) {
                paiementsState.message = message;
            }
            updateNonTransmisFlag(dtalms.getPaiements());
            paiementsState.paiements = paiementImages;
            paiementsState.onClickListener = activity.getPaiementsListener();
            paiementsState.hasPaiements = !paiementsPresent;
            // Any code other than "OK" or "KO", including null, counts as unexpected; codeKo is
            // set only for "KO".
            paiementsState.unexpectedCode =
                    !"OK".equals(codeRetourPaiement)
                            && !"KO".equals(codeRetourPaiement);
            paiementsState.codeKo = "KO".equals(codeRetourPaiement);
        } else {
            // On failure only readOnly changes in paiementsState; the payments entry in the nav
            // drawer is disabled and the menu is refreshed to show it.
            paiementsState.readOnly = false;
            activity.desactiverPaiementNavDrawer();
            activity.getMenuAdapter().notifyDataSetChanged();
        }

        // The card is rebound only once the view exists and no redirect is pending; when this runs
        // from onCreate, cardAdapter is still null.
        if (!activity.hasRedirected && cardAdapter != null && promotionHolder != null) {
            cardAdapter.bindPaiements(promotionHolder);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // While the home screen is started, the activity header is hidden and the floating footer
        // shown; onStop reverses both.
        activity.headerView.setVisibility(View.GONE);
        activity.getFloatingFooterContainer().setVisibility(View.VISIBLE);

    }

    @Override
    public final void onStop() {
        super.onStop();
        activity.headerView.setVisibility(View.VISIBLE);
        activity.getFloatingFooterContainer().setVisibility(View.GONE);
        // Hides what onResume showed on the grid through ListViewHelper.
        ListViewHelper.instance.hide(requireContext(), gridLayout);
    }

    /**
     * Retour du chargement des informations du bénéficiaire.
     */
    public final ResponseHandler loadUserCallback = new ResponseHandler(this, 0);
    /**
     * Retour de l'appel de la page promotion.
     */
    public final ResponseHandler promotionCallback = new ResponseHandler(this, 1);

    /**
     * Taken from the ServiceRegistry singleton when the fragment is constructed.
     */
    public final ServiceRegistry serviceRegistry = ServiceRegistry.getInstance();

}
