package fr.ixneria.it.fragment.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.gridlayout.widget.GridLayout;

import fr.ixneria.it.UtilsDate;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.adapter.dashboard.DashboardAdapter;
import fr.ixneria.it.adapter.dashboard.DashboardAdapter.ViewHolderAnnuaireSanteCard;
import fr.ixneria.it.adapter.dashboard.DashboardAdapter.ViewHolderDemarchesCard;
import fr.ixneria.it.adapter.dashboard.DashboardAdapter.ViewHolderDocumentsCard;
import fr.ixneria.it.adapter.dashboard.DashboardAdapter.ViewHolderNotificationCard;
import fr.ixneria.it.adapter.dashboard.DashboardAdapter.ViewHolderPaiementsCard;
import fr.ixneria.it.adapter.dashboard.DashboardAdapter.ViewHolderProfilCard;
import fr.ixneria.it.adapter.dashboard.DashboardAdapter.ViewHolderPromotionCard;
import fr.ixneria.it.adapter.dashboard.DashboardAdapter.ViewHolderRDVCard;
import affichage.ChatbotManager;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityeo.PaiementsAllEO;
import fr.ixneria.it.entitypo.CellulePaiementPO;
import fr.ixneria.it.entitypo.DashboardCardEvvovexPO;
import fr.ixneria.it.entitypo.DashboardCardDocumentPO;
import fr.ixneria.it.entitypo.DashboardCardEncartPromotionPO;
import fr.ixneria.it.entitypo.DashboardCardMessageriePO;
import fr.ixneria.it.entitypo.DashboardCardPaiementPO;
import fr.ixneria.it.entitypo.DashboardCardProfilPO;
import fr.ixneria.it.entitypo.DashboardItemEvvovexPO;
import fr.ixneria.it.entitypo.DashboardItemDocumentPO;
import fr.ixneria.it.entityro.request.PagePromotionRequest;
import fr.ixneria.it.entityro.response.PagePromotionResponse;
import fr.ixneria.it.entityto.DetailPaiementFormateTO;
import fr.ixneria.it.entityto.GenericPaiementTO;
import fr.ixneria.it.entityto.ITransmissionPaiement;
import fr.ixneria.it.entityto.MNPRNotificationPaiementFormateTO;
import fr.ixneria.it.entityto.MNPRNotificationRendezVousTO;
import fr.ixneria.it.entityto.PaiementTO;
import fr.ixneria.it.entityto.ReponseWSTO;
import fr.ixneria.it.entityto.pgm1.AlerteConnexionTO;
import app.base.EmailConfirmFragment;
import app.base.ConnectionAlertFragment;
import fr.ixneria.it.fragment.GenericFragment;
import app.base.InfoFragment;
import app.base.EmailValidationFragment;
import app.base.CguAcceptFragment;
import fr.ixneria.it.fragment.paiements.PaiementsFragment;
import fr.ixneria.it.fragment.paiements.PaiementsHelper;
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher;
import fr.ixneria.it.metier.CreateObjectRequest;
import fr.ixneria.it.metier.ParseJson;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.ConstantesSolraRen;
import fr.ixneria.it.tools.ConstantesSolraRen.SolraRenTags.TagTableauDeBord;
import fr.ixneria.it.tools.AppRateDialog;
import fr.ixneria.it.tools.RetourWSUtils;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.tools.UtilsAlerteConnexion;
import fr.ixneria.it.tools.UtilsSolraRen;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Classe abstraite définissant la logique commune pour l'affichage du Dashboard
 * <p>
 * {@link FactoryFragmentSwitcher}
 */
public abstract class HomeFragment extends GenericFragment {

    // ****** Layout ********//
    protected FrameLayout mFramePaiements;
    protected FrameLayout mFrameDocuments;
    protected FrameLayout mFrameNotifications;
    protected FrameLayout mFrameMessages;
    protected FrameLayout mFrameDemarches;
    private   GridLayout  mGridLayout;
    protected CardView    mCardViewAnnuaireSante;
    protected CardView    mCardViewRendezVous;
    protected CardView    mCardViewPromotion;

    protected GridLayout.LayoutParams mInitialPaiementsLayout;
    protected GridLayout.LayoutParams mInitialDocumentsLayout;
    protected GridLayout.LayoutParams mInitialNotificationsLayout;
    protected GridLayout.LayoutParams mInitialMessagesLayout;
    protected GridLayout.LayoutParams mInitialDemarchesLayout;

    protected int        mRowCount;
    private final boolean displayCampagne      = false;

    protected boolean displayWidgetRendezVous = false;
    protected boolean displayWidgetPromo = false;

    // ************* ViewHolders
    protected ViewHolderPaiementsCard      mHolderPaiementsCard;
    protected ViewHolderDocumentsCard      mHolderDocumentsCard;
    protected ViewHolderNotificationCard   mHolderNotificationsCard;
    protected ViewHolderDemarchesCard      mHolderDemarchesCard;
    protected ViewHolderProfilCard         mHolderProfilCard;
    protected ViewHolderPromotionCard      mHolderPromotionCard;

    protected ParentActivity mParentActivity;

    //***** Adapter & Data
    protected FactoryFragmentSwitcher     mFragmentSwitcher;
    protected DashboardAdapter          dashboardAdapter;
    protected DashboardCardPaiementPO   cardPaiementsPO;
    protected DashboardCardDocumentPO   cardDocumentsPO;
    protected DashboardCardMessageriePO messageriePO;
    protected DashboardCardProfilPO     profilPO;
    protected DashboardCardEvvovexPO   cardDemarchesPO;
    protected DashboardCardEncartPromotionPO encartPromotionPO;

    public List<DashboardItemEvvovexPO> demarchesPO;
    public static List<DashboardItemDocumentPO>  documentsPO;

    protected MNPRNotificationRendezVousTO          notificationRendezVousTO;

    // ****** Handler ********
    public Handler mDerniersPaiementsHandler;
    private final Handler promotionWidgetHandler;
    protected View          mHomeFragmentLayout;


    public HomeFragment() {
        // Runs on the main thread and receives the result of the paiements service started from
        // remplirCardPmnt. Only msg.what 200 counts as success; any other code turns the card into
        // "service not accessible".
        mDerniersPaiementsHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The loading flag is cleared first because traiterRetourPaiements only redraws
                // the card while isLoadingPaiements() is false.
                mParentActivity.setLoadingPaiements(false);
                if (msg.what != 200) {
                    cardPaiementsPO.setServiceAccessible(false);
                    // On desactive le bouton paiement du menu burger
                    mParentActivity.desactiverPaiementNavDrawer();

                    // The answer can arrive before onCreateView has built the adapter and holder.
                    // In that case the card is drawn later from cardPaiementsPO, which is already
                    // updated.
                    if (dashboardAdapter != null && mHolderPaiementsCard != null) {
                        dashboardAdapter.remplirViewHolder(mHolderPaiementsCard);
                    }
                } else {
                    // ON va analyser le retour
                    PaiementsAllEO paiementsAllEO = ParseJson.parseJsontoDernierPaiement((String) msg.obj);
                    // The session can be gone by the time the answer arrives. The result is then
                    // dropped rather than stored or shown.
                    if(DataManager.getSession() != null) {
                        DataManager.getSession().setRetourWSPaiement(paiementsAllEO);
                        traiterRetourPaiements(paiementsAllEO);
                    }
                }
                // Passed on to Handler only after the card has been updated.
                super.handleMessage(msg);
            }
        };
        // Gestion de l'encart Promotion
        promotionWidgetHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what != 200) {
                    toggleWidgetPromotion(false);
                } else {
                    PagePromotionResponse infosPromotion = ParseJson.parseJsonToObject((String) msg.obj, new PagePromotionResponse());
                    // The checks short-circuit in this order, so getReponseWS() is only read on a
                    // parsed response.
                    if(infosPromotion == null || !RetourWSUtils.testReponseWSOKTechnique(infosPromotion.getReponseWS()) ||
                            !RetourWSUtils.testReponseWSOKMetier(infosPromotion.getReponseWS()) || infosPromotion.getImage() == null){
                        toggleWidgetPromotion(false);
                    } else {
                        setContenuWidgetPromotion(infosPromotion.getImage(), infosPromotion.getRedirection());
                    }
                }
            }
        };
        // The switcher is fetched once per fragment instance, when the fragment is built.
        mFragmentSwitcher = FactoryFragmentSwitcher.getInstance();
    }

    /**
     * Recuperation des informations de promotion pour page dédiée
     * Appelé en cas de récupération d'une signature de promotion pour page dédié
     */
    private void promotionInfosPage(String signature) {
        // The answer goes to the activity's promotion handler, not to this fragment. The dedicated
        // promotion page is handled there.
        PagePromotionRequest infosPromotion = CreateObjectRequest.getPagePromotionRequest(signature, Constante.TypePromotion.PROMOTION_CONNECTE);
        ServiceCnam.appelService(Constante.OperationIdEnum.PROMOTION_INFO.isPostMethod(), infosPromotion, Constante.OperationIdEnum.PROMOTION_INFO,
                ((ActionBarFragmentActivity) getActivity()).getPromotionITHandler(), this, ServiceCnam.ENCODAGE.UTF8);
    }

    /**
     * Recuperation des informations de promotion pour le widget postlogin
     */
    private void promotionInfosWidget() {
        // Assumes the notifications and their promotion insert are present. It is only reached
        // when isDisplayWidgetPromo() is true.
        PagePromotionRequest infosPromotion = CreateObjectRequest.getPagePromotionRequest(DataManager.getInstance().getNotifications().getPromotionEncart().getMessage(),
                Constante.TypePromotion.ENCART);
        ServiceCnam.appelService(Constante.OperationIdEnum.PROMOTION_INFO.isPostMethod(), infosPromotion, Constante.OperationIdEnum.PROMOTION_INFO,
                promotionWidgetHandler, this, ServiceCnam.ENCODAGE.UTF8);
    }

    /**
     * Does nothing but log when the card has not been looked up yet, for example when called
     * before onCreateView.
     */
    protected void toggleWidgetPromotion(boolean afficher){
        if(mCardViewPromotion != null) {
            if (afficher) {
                mCardViewPromotion.setVisibility(View.VISIBLE);
            } else {
                mCardViewPromotion.setVisibility(View.GONE);
            }
        } else {
            Log.e("HomeFragment", "appel toggleWidgetPromotion avec mCardViewPromotion null");
        }
    }

    /**
     * Initialisation des classes POJO pour remplir les Fragments
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is cast once and kept. Every later use of mParentActivity assumes the host
        // is a ParentActivity.
        mParentActivity = (ParentActivity) getActivity();
        // Paiements
        boolean paiementAccessible = Constante.FonctionnaliteEnum.accesOK(Constante.FonctionnaliteEnum.PAIEMENTS);
        cardPaiementsPO = new DashboardCardPaiementPO(paiementAccessible);
        // Must run after cardPaiementsPO exists and mParentActivity is set, because it fills both.
        remplirCardPmnt();

        // Documents
        documentsPO = new ArrayList<>();
        cardDocumentsPO = new DashboardCardDocumentPO();
        cardDocumentsPO.setDocuments(documentsPO);

        // Démarches
        demarchesPO = new ArrayList<>();
        cardDemarchesPO = new DashboardCardEvvovexPO();
        cardDemarchesPO.setDemarches(demarchesPO);

        // Profil
        profilPO = new DashboardCardProfilPO();
        profilPO.setAction(mParentActivity.getProfilListener());

        // Messagerie
        messageriePO = new DashboardCardMessageriePO();

        //Promotion
        encartPromotionPO = new DashboardCardEncartPromotionPO();

        boolean actifMessageNonLu = Constante.FonctionnaliteEnum.accesOK(Constante.FonctionnaliteEnum.MESSAGERIE_MESSAGES_RECUS_ENVOYES);
        messageriePO.setActifNbMsgNonLu(actifMessageNonLu);

        messageriePO.setActionClickMsgNonLu(mParentActivity.getMessagerieListener());
        boolean sendMessageOK = Constante.FonctionnaliteEnum.accesOK(Constante.FonctionnaliteEnum.MESSAGERIE_ENVOYER_MSG);
        messageriePO.setActifSendMessage(sendMessageOK);
        messageriePO.setUserHasNoMailValid(HomeFragment.userHasNoMailValid());

        // Computed once per creation. The network call is only made when a fixed promotion exists
        // and no image has been loaded yet.
        displayWidgetPromo = isDisplayWidgetPromo();
        if (displayWidgetPromo) {
            promotionInfosWidget();
        }
    }

    /**
     * Inflater du Fragment.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A null unread count is shown as 0.
        int nbMessagesNonLus = DataManager.getInstance().getNbreMessageNonLus() == null ? 0 : DataManager.getInstance().getNbreMessageNonLus();
        messageriePO.setNombreMsgNonLu(nbMessagesNonLus);
        // The info banners are built once per session. afficherBandeauxInfo sets the flag so later
        // views skip them.
        if (!DataManager.getSession().isMAlwaysDisplayBandeauxInfo()) {
            afficherBandeauxInfo();
        }
        // The connection is recorded for popup preferences only on the first display of the
        // session.
        if (!DataManager.getSession().isMAlwaysCalculateConnection()){
            AppRateDialog.getInstance().memoriserConnexion();
            DataManager.getSession().setMAlwaysCalculateConnection(true);
        }

        // A web service answer passed to the activity is handled once. The extra is then
        // overwritten with null so a new view creation does not replay it.
        if (getActivity() instanceof ParentActivity) {

            Intent intent = getActivity().getIntent();

            if (intent != null) {
                ReponseWSTO reponseWs = (ReponseWSTO) intent.getSerializableExtra("ARG_REPONSEWS");
                if (reponseWs != null) {
                    RetourWSUtils.traiterRetourWS(reponseWs, (ParentActivity) getActivity(),  null);
                }
                intent.putExtra("ARG_REPONSEWS", (Parcelable[]) null);
            }
        }
        // On ne vient pas relire le layout si le fragment était déjà à l'écran
        if(mHomeFragmentLayout == null) {
            mHomeFragmentLayout = inflater.inflate(R.layout.home_fragment_layout, container, false);

            dashboardAdapter = new DashboardAdapter(
                    getActivity(),
                    cardPaiementsPO,
                    cardDemarchesPO,
                    cardDocumentsPO,
                    profilPO,
                    mParentActivity.getAnnuaireListener(),
                    mParentActivity.getOnClickListenerRDV(),
                    encartPromotionPO,
                    notificationRendezVousTO);

            // Récupération des conteneurs
            mGridLayout = mHomeFragmentLayout.findViewById(R.id.dahsboard_layout);

            // The grid's row count is kept for subclasses, which rearrange the frames.
            mRowCount = mGridLayout.getRowCount();

        /* *** PAIEMENTS *** */
            mFramePaiements = mHomeFragmentLayout.findViewById(R.id.frame_paiements);
            CardView cardViewPaiements = mHomeFragmentLayout.findViewById(R.id.card_paiements);
            mHolderPaiementsCard = new ViewHolderPaiementsCard(cardViewPaiements);
            dashboardAdapter.remplirViewHolder(mHolderPaiementsCard);

            // Only the row and column specs are copied into fresh params. The original position of
            // each frame can then be restored after subclasses move it.
            GridLayout.LayoutParams paiementsLayoutParams = (GridLayout.LayoutParams) mFramePaiements.getLayoutParams();
            mInitialPaiementsLayout = new GridLayout.LayoutParams(paiementsLayoutParams.rowSpec, paiementsLayoutParams.columnSpec);


        /* *** DEMARCHES *** */
            mFrameDemarches = mHomeFragmentLayout.findViewById(R.id.frame_demarches);
            CardView cardViewDemarches = mHomeFragmentLayout.findViewById(R.id.card_demarches);
            mHolderDemarchesCard = new ViewHolderDemarchesCard(cardViewDemarches);
            dashboardAdapter.remplirViewHolder(mHolderDemarchesCard);

            GridLayout.LayoutParams demarchesLayoutParams = (GridLayout.LayoutParams) mFrameDemarches.getLayoutParams();
            mInitialDemarchesLayout = new GridLayout.LayoutParams(demarchesLayoutParams.rowSpec, demarchesLayoutParams.columnSpec);

        /* *** DOCUMENTS *** */
            mFrameDocuments = mHomeFragmentLayout.findViewById(R.id.frame_documents);
            CardView cardViewDocuments = mHomeFragmentLayout.findViewById(R.id.card_documents);
            mHolderDocumentsCard = new ViewHolderDocumentsCard(cardViewDocuments);
            dashboardAdapter.remplirViewHolder(mHolderDocumentsCard);

            GridLayout.LayoutParams documentsLayoutParams = (GridLayout.LayoutParams) mFrameDocuments.getLayoutParams();
            mInitialDocumentsLayout = new GridLayout.LayoutParams(documentsLayoutParams.rowSpec, documentsLayoutParams.columnSpec);

        /* *** PROFIL *** */
            CardView cardViewProfil = mHomeFragmentLayout.findViewById(R.id.card_profil);
            mHolderProfilCard = new ViewHolderProfilCard(cardViewProfil);
            dashboardAdapter.remplirViewHolder(mHolderProfilCard);

        /* *** PROMOTION *** */
            mCardViewPromotion = mHomeFragmentLayout.findViewById(R.id.card_promotion);

            // The holder is built even when the widget will be hidden, so
            // setContenuWidgetPromotion can fill it when the answer arrives.
            mHolderPromotionCard = new ViewHolderPromotionCard(mCardViewPromotion);
            dashboardAdapter.remplirViewHolder(mHolderPromotionCard);

        /* *** ANNUAIRE_SANTE *** */
            mCardViewAnnuaireSante = mHomeFragmentLayout.findViewById(R.id.card_annuairesante);
            mCardViewAnnuaireSante.setContentDescription(getActivity().getString(R.string.dashboard_title_annuaire_sante));
            ViewHolderAnnuaireSanteCard mHolderAnnuaireSanteCard = new ViewHolderAnnuaireSanteCard(mCardViewAnnuaireSante);
            dashboardAdapter.remplirViewHolder(mHolderAnnuaireSanteCard);

        /* *** RENDEZ VOUS *** */
            mCardViewRendezVous = mHomeFragmentLayout.findViewById(R.id.card_rdv);
            mCardViewRendezVous.setContentDescription(getActivity().getString(R.string.dashboard_title_rdv));
            ViewHolderRDVCard mHolderRDVCard = new ViewHolderRDVCard(mCardViewRendezVous);
            dashboardAdapter.remplirViewHolder(mHolderRDVCard);

            // Hides the promotion card until an image arrives, when no promotion call was made.
            toggleWidgetPromotion(displayWidgetPromo);
        }
        return null;
    }


    /**
     * Initialisation de la toolbar du dashboard
     */
    @Override
    public void onStart() {
        super.onStart();
        // The dashboard toolbar replaces the generic one while this screen is visible. onStop
        // reverses this.
        mParentActivity.toolbar.setVisibility(View.GONE);
        mParentActivity.getMDashboardToolbar().setVisibility(View.VISIBLE);
    }

    /**
     * Suivi de l'affichage de l'écran et affichage du chatbot
     */
    @Override
    public void onResume() {
        UtilsSolraRen.trackScreenView(new TagTableauDeBord(ConstantesSolraRen.SolraRenTags.TableauDeBordScreenEnum.PAGE_ACCUEIL, ConstantesSolraRen.SolraRenPrefixEnum.TABLEAU_DE_BORD), getActivity());
        // The chatbot button is shown while the dashboard is on screen.
        if (ChatbotManager.actif && ChatbotManager.container != null) {
            ChatbotManager.container.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    /**
     * Dissimulation de la tool bar du dashboard et affichage de la toolbar générique
     */
    @Override
    public void onStop() {
        super.onStop();
        mParentActivity.toolbar.setVisibility(View.VISIBLE);
        mParentActivity.getMDashboardToolbar().setVisibility(View.GONE);
        if (ChatbotManager.container != null) {
            ChatbotManager.container.setVisibility(View.GONE);
        }
    }

    /**
     * On met à jour les données du profil dans le dashboard
     */
    public abstract void updateDataProfil();

    /**
     * Afficher eventuellement :
     * - alerte sur la vérification de sécurité des mails
     * - disponibilité des LRE en ligne
     * - openconnect chevauchement
     * - CGU
     */
    protected void afficherBandeauxInfo() {
        // Each alert whose name matches a case is handled in list order. Several banners can be
        // added in one pass, and alerts without a name are skipped.
        List<AlerteConnexionTO> listeAlerte = DataManager.getSession().getAlertesConnexion();
        if (listeAlerte != null) {
            for (AlerteConnexionTO alerte : listeAlerte) {
                if (alerte.getNom() != null) {
                    switch (alerte.getNom()) {
                        case POPUP_SYSTEME_INFORMATION:
                            if (!TextUtils.isEmpty(alerte.getInfo())) {
                                // The last display date is saved before the announcement is shown,
                                // and only when there is text to show.
                                Utils.miseAJourDateDernierAffichage(getActivity(), getString(R.string.param_key_popup_menu));
                                UtilsMetier.afficheAnnonce(getActivity(), alerte.getInfo());
                            }
                            break;
                        case CGU_VALIDER:
                            // Marks that a CGU or email uniqueness banner was shown in this
                            // session. The three CGU and email cases all set it.
                            DataManager.getInstance().setMCGUMailUniciteAffichee(true);
                            UtilsSolraRen.trackScreenView(
                                    new TagTableauDeBord(ConstantesSolraRen.SolraRenTags.TableauDeBordScreenEnum.BANDEAU_CGU, ConstantesSolraRen.SolraRenPrefixEnum.TABLEAU_DE_BORD), getActivity());
                            ((ActionBarFragmentActivity) getActivity()).ajouterBandeau(CguAcceptFragment.class);
                            break;
                        case EMAIL_CONFIRMATION:
                            UtilsSolraRen.trackScreenView(
                                    new TagTableauDeBord(ConstantesSolraRen.SolraRenTags.TableauDeBordScreenEnum.BANDEAU_CONFIRMER_EMAIL, ConstantesSolraRen.SolraRenPrefixEnum.TABLEAU_DE_BORD), getActivity());
                            DataManager.getInstance().setMCGUMailUniciteAffichee(true);
                            ((ActionBarFragmentActivity) getActivity()).ajouterBandeau(EmailValidationFragment.class);
                            break;
                        case EMAIL_AJOUT:
                            UtilsSolraRen.trackScreenView(
                                    new TagTableauDeBord(ConstantesSolraRen.SolraRenTags.TableauDeBordScreenEnum.BANDEAU_AJOUT_EMAIL, ConstantesSolraRen.SolraRenPrefixEnum.TABLEAU_DE_BORD), getActivity());
                            DataManager.getInstance().setMCGUMailUniciteAffichee(true);
                            ((ActionBarFragmentActivity) getActivity()).ajouterBandeau(EmailValidationFragment.class);
                            break;
                        case CHEVAUCHEMENT_OC:
                            UtilsSolraRen.trackScreenView(
                                    new TagTableauDeBord(ConstantesSolraRen.SolraRenTags.TableauDeBordScreenEnum.BANDEAU_CHEVAUCHEMENT_OC, ConstantesSolraRen.SolraRenPrefixEnum.TABLEAU_DE_BORD), getActivity());
                            ((ActionBarFragmentActivity) getActivity()).ajouterBandeau(ConnectionAlertFragment.class);
                            break;
                        case CONSULTER_LRE:
                            ((ActionBarFragmentActivity) getActivity()).ajouterBandeau(InfoFragment.class);
                            break;
                        case CAMPAGNE_EMAIL:
                            ((ActionBarFragmentActivity) getActivity()).ajouterBandeau(EmailConfirmFragment.class);
                            // The campaign date is updated right after the banner is added, so the
                            // campaign is dated on display.
                            UtilsAlerteConnexion.majDateCampagneEmail(getActivity());
                            break;

                        case NOTATION_APPLI:
                            AppRateDialog.getInstance().afficherPopupNotationAppli();
                            break;

                        case PAGE_PROMOTION:
                            // Ouverture page de promotion
                            if (DataManager.getInstance().isOperationDisponible(Constante.OperationIdEnum.PROMOTION_INFO)) {
                                if (!TextUtils.isEmpty(alerte.getInfo())) {
                                    promotionInfosPage(alerte.getInfo());
                                }
                            }
                            break;
                    default:
                        break;
                    }
                }

            }
        }

        //On indique qu'on ne pourra plus afficher la totalité des bandeaux.
        DataManager.getSession().setMAlwaysDisplayBandeauxInfo(true);
    }

    /**
     * @return true si l'utilisateur n'a pas d'adresse mail validée sur le compte (ecran unicité ou non)
     */
    public static boolean userHasNoMailValid() {
        // The null checks short-circuit in order, so the last clause only runs when the email
        // object exists. A missing civil status, missing email, empty address or unvalidated
        // address all count as "no valid mail".
        return (DataManager.getInstance().getEtatCivilTO() == null ||
                DataManager.getInstance().getEtatCivilTO().getCourriel() == null ||
                TextUtils.isEmpty(DataManager.getInstance().getEtatCivilTO().getCourriel().getAdresseCourriel())) ||
                !(DataManager.getInstance().getEtatCivilTO().getCourriel().isCourrielValide());
    }

    /**
     * Initialisation de la cardPaiementsPO à partir des notifications
     *
     * Construction de la liste des CellulePaiementPO à partir des paiements Notifs pour la mettre dans le POJO Card Paiements,
     * sinon appel du service paiements ou reprise de son dernier retour
     */
    private void remplirCardPmnt() {
        // Payments can come from two sources. When payment notifications are usable they fill the
        // card directly and no service is called. Otherwise the paiements service is called, or
        // its last answer is reused.
        boolean afficherModuleW = Utils.isNotifPmntOK();

        if (afficherModuleW) {
            List listeCellulePaiementPO = new ArrayList<>();
            boolean dernierPaiementsConnu = false;
            // With usable notifications but no payment in them, the list stays empty and
            // dernierPaiementsConnu stays false, so the alert message covers "no payment".
            if(!Utils.isPaiementsMNPRNullOrEmpty()) {
                listeCellulePaiementPO = creerListCardCellPmnt(DataManager.getInstance().getNotifications().getNotificationsPaiement().getListePaiements());
                dernierPaiementsConnu = true;
            }
            // Notification payments carry no transmission state, so the non-transmitted flags are
            // reset from an empty list.
            verifierPresencePaiementsNonTransmis(new ArrayList<ITransmissionPaiement>());

            cardPaiementsPO.setPaiements(listeCellulePaiementPO);
            cardPaiementsPO.setAction(mParentActivity.getPaiementsListener());
            cardPaiementsPO.setPaiementsPresent(dernierPaiementsConnu);
            // A missing notification block gives an empty return code to the alert message.
            cardPaiementsPO.setMessage(PaiementsHelper.buildMessage(getActivity(), DataManager.getInstance().getNotifications().getNotificationsPaiement() == null ? ""
                    : DataManager.getInstance().getNotifications().getNotificationsPaiement().getCodeRetourWS(),
                    !dernierPaiementsConnu, true));
        } else {
            // The service is only called while no payment list is cached. Once cached, the stored
            // session answer is replayed.
            if (DataManager.getInstance().getListePaiementTO() == null) {
                // On indique le chargment des paiements
                mParentActivity.setLoadingPaiements(true);
                // Appel du service paiements
                ServiceCnam.paiementsAll(mDerniersPaiementsHandler, this);
            } else {
                if(DataManager.getSession() != null) {
                    traiterRetourPaiements(DataManager.getSession().getRetourWSPaiement());
                }
            }
        }
    }

    /**
     * Methode visant à créer la liste des CellulePaiementPO pour les ajouter au POJO Paiements
     * Cette methode est réutilisé lors de la reception d'une liste de paiements provenant d'un appel au service paiements
     * <p>
     * {@link HomeFragment#remplirCardPmnt()} pour du remplissage direct à partir d'une récupération de bloc notification
     *
     * @param listeCell liste de paiement à formater
     * @return liste des PO Cellule construite à partir de {@param listeCell}
     */

    private List<CellulePaiementPO> creerListCardCellPmnt(List<? extends GenericPaiementTO> listeCell) {
        List<CellulePaiementPO> listeCellulePaiementPO = new ArrayList<>();
        if (listeCell != null) {
            CellulePaiementPO paiementsCelluleItemPO;
            // The French locale gives a comma decimal separator. The pattern comes from resources.
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.FRANCE);
            formatter.applyPattern(getString(R.string.pattern_montant));

            // Clones are made because UtilsDate.mCalendar is shared. Editing it would shift every
            // other date computed from it.
            Calendar dateTemp = (Calendar) UtilsDate.mCalendar.clone();
            Calendar dateRef = (Calendar) UtilsDate.mCalendar.clone();
            // derniers paiement = que paiements <= 6 mois
            dateRef.add(Calendar.MONTH, -6);
            // Parcours Eo paiement et ajout dans la liste PO
            for (GenericPaiementTO paiementsPO : listeCell) {
                // The loop assumes the list is already sorted newest first. It stops at the
                // display limit, so the first entries are the ones shown.
                dateTemp.setTimeInMillis(paiementsPO.getDateInMillis());
                // On affiche que les Paiements qui respectent la condition <= 6 mois
                if(UtilsDate.isAfter(dateTemp,dateRef)) {
                    paiementsCelluleItemPO = new CellulePaiementPO();
                    paiementsCelluleItemPO.setDate(UtilsDate.getDateDashboard(dateTemp));
                    paiementsCelluleItemPO.setTypePaiement(paiementsPO.getNaturePrestation());
                    // Notification payments already carry a title. Service payments get their
                    // label from their prestation nature.
                    if (paiementsPO instanceof MNPRNotificationPaiementFormateTO) {
                        paiementsCelluleItemPO.setTypePaiementFormatte(((MNPRNotificationPaiementFormateTO) paiementsPO).getTitre());
                    } else {
                        paiementsCelluleItemPO.setTypePaiementFormatte(PaiementsFragment.recupTypePaiement(paiementsPO.getNaturePrestation()));
                    }
                    paiementsCelluleItemPO.setMontant(formatter.format(paiementsPO.getMontantVerse()));
                    listeCellulePaiementPO.add(paiementsCelluleItemPO);
                    // Nombre maximum de paiements affichés atteint
                    if(listeCellulePaiementPO.size() >= NB_PAIEMENTS_DISPLAY()) {
                        break;
                    }
                }
    		}
        }
        return listeCellulePaiementPO;

    }

    /**
     * Attribution dans le PO dernier Paiements des données issues du retour du service paiements
     * <ul>
     * <li> - {@link PaiementsHelper#buildMessage} construction du message paiement qui sera fourni au PO</li>
     * <li> - {@link #creerListCardCellPmnt(List)} construction des cellules de la carte paiements</li>
     * </ul>
     *
     * @param paiements EO Liste des paiements au format Objet à définir au PO
     */
    private void traiterRetourPaiements(PaiementsAllEO paiements) {
        // A null answer or a failed overall return disables the card and the payments menu entry.
        if (paiements != null && paiements.isRetourAllPmntOK()) {
            // Si le service paiements a renvoyé un résultat, il faut le stocker dans la datamanager
            DataManager.getInstance().setCodeRetourDetailPmnt(paiements.getCodeRetourDetail());
            String codeRetourServicePaiements = paiements.getCodeRetourPaiement();

            final List<CellulePaiementPO> cellulePaiementPOs = new ArrayList<>();
            // Tri sur le nb de mois possible ( <= 6 mois)
            Calendar dateReference = (Calendar) UtilsDate.mCalendar.clone();
            dateReference.add(Calendar.MONTH, -6);

            // derniers paiement = que paiements <= 6 mois
            boolean isListePaiementVide = isListNullOrEmptyOrSixMonth(paiements.getPaiements(), dateReference);

            String messageErreur = PaiementsHelper.buildMessage(getActivity(), codeRetourServicePaiements, isListePaiementVide, false);

            // Remplissage de la liste seulement si il est possible d'afficher des paiements
            if (messageErreur == null || !isListePaiementVide) {
                // Si le serveur est ok et que le tableau n'est pas vide
                List listeDernierPaiements = PaiementsHelper.trierListePaiements(paiements.getPaiements());
                // affectation de la liste triée des paiements à la session
                DataManager.getInstance().setListePaiementTO(listeDernierPaiements);
                DataManager.getInstance().setAfficherTousPmnt(true);

                // Parcours Eo paiement et ajout dans la liste PO
                cellulePaiementPOs.addAll(creerListCardCellPmnt(listeDernierPaiements));
            } else if (paiements.isRetourAllPmntOK()) {
                // On vide la liste des paiements de DataManager
                DataManager.getInstance().setListePaiementTO(new ArrayList<>());
                DataManager.getInstance().setAfficherTousPmnt(true);
            }

            if (messageErreur != null) {
                // Si l'erreur est differente de null on afficher le message d'erreur
                cardPaiementsPO.setMessage(messageErreur);
            }

            verifierPresencePaiementsNonTransmis(paiements.getPaiements());
            cardPaiementsPO.setPaiements(cellulePaiementPOs);
            cardPaiementsPO.setAction(mParentActivity.getPaiementsListener());
            cardPaiementsPO.setPaiementsPresent(!isListePaiementVide);
            // Any return code other than "OK" or "KO", including null, counts as at least one
            // service being down.
            boolean aumoinsUnServiceHS = !"OK".equals(codeRetourServicePaiements) && !"KO".equals(codeRetourServicePaiements);
            cardPaiementsPO.setAuMoinsUnServiceHS(aumoinsUnServiceHS);
            // Service KO si retour WS KO
            cardPaiementsPO.setServiceKO("KO".equals(codeRetourServicePaiements));
        } else {
            cardPaiementsPO.setServiceAccessible(false);
            mParentActivity.desactiverPaiementNavDrawer();
        }

        // While a load is in progress the card is not redrawn. The handler redraws it once the
        // load ends.
        if(!mParentActivity.isLoadingPaiements() && dashboardAdapter != null && mHolderPaiementsCard != null) {
            dashboardAdapter.remplirViewHolder(mHolderPaiementsCard);
        }
    }

    /**
     * Sert à determiner si la liste de paiement sur le dashboard contient un unique paiement non transmis
     * <p>
     * Parcours de la liste de paiement à la recherche de type TYPE_TRANSMISSION_PAIEMENT
     * - arret des que l'on trouve deux paiements non transmis
     * - Ainsi si nonTransmisOnly est à true le paiement non transmis est unique
     *
     * @param <T> type de paiement portant une transmission
     * @param listePaiementsDashboard liste des paiements à parcourir
     */
    private <T extends ITransmissionPaiement> void verifierPresencePaiementsNonTransmis(List<T> listePaiementsDashboard) {
        boolean paiementNonTransmisPresent = false;
        boolean nonTransmisOnly = false;
        boolean doublePmntNT = false;
        // The list must not be null. One non-transmitted payment sets both flags. A second one
        // clears "unique" and stops the scan.
        for (ITransmissionPaiement paiementTOTmp : listePaiementsDashboard) {
            if (Constante.TYPE_TRANSMISSION_PAIEMENT.NON_TRANSMIS.value().equals(paiementTOTmp.getTransmission())) {
                if (!doublePmntNT) {
                    doublePmntNT = true;
                    paiementNonTransmisPresent = true;
                    nonTransmisOnly = true;
                } else {
                    //Dès qu'on trouve 2 paiements non transmis, on peut arrêter le parcours.
                    nonTransmisOnly = false;
                    break;
                }
            }
        }
        DataManager.getInstance().setAfficherPaiementsNonTransmis(paiementNonTransmisPresent);
        DataManager.getInstance().setPaiementsNonTransmisUnique(nonTransmisOnly);
    }

    /**
     * - On teste si la liste de paiement est vide
     * - Creation clone de la liste de depart
     * - Parcours de la liste à la recherche de paiement antérieurs à la date de référence
     * - On les supprime de la nouvelle liste puis on remplace le contenu de la liste d'origine
     * - On retourne si la nouvelle liste est vide ou pas
     *
     * @param listePaiements liste des paiements, modifiée en place
     * @param dateReference date en deçà de laquelle les paiements sont retirés
     * @return true si la liste est null, vide ou ne contient que des paiements trop anciens
     */
    private boolean isListNullOrEmptyOrSixMonth(Collection<PaiementTO> listePaiements, Calendar dateReference) {
        boolean isListPmntVideOuVieuxPmnt = true;
        if (listePaiements != null && !listePaiements.isEmpty()) {
            Calendar dateTemp = (Calendar) UtilsDate.mCalendar.clone();
            // The removals happen on a copy, so the collection being iterated is never changed
            // during the loop.
            List<PaiementTO> paiementNews = new ArrayList<>(listePaiements);
            // Suppression des paiements de plus de 6 mois
            for (PaiementTO paiementTO : listePaiements) {
                // The payment date must be a string of milliseconds. Long.valueOf throws
                // NumberFormatException on anything else.
                dateTemp.setTimeInMillis(Long.valueOf(paiementTO.getDatePaiement()));
                if (UtilsDate.isBefore(dateTemp, dateReference)) {
                    paiementNews.remove(paiementTO);
                }
            }
            // The caller's collection is emptied and refilled, so the filtering is visible to the
            // caller.
            listePaiements.clear();
            listePaiements.addAll(paiementNews);
            // Returns true for null, for empty, or when every payment is older than the reference.
            isListPmntVideOuVieuxPmnt = listePaiements.isEmpty();
        }
        return isListPmntVideOuVieuxPmnt;
    }

    private void setContenuWidgetPromotion(String imageEncoded, String redirection) {
        // The image is decoded before the holder check. Invalid Base64 makes Base64.decode throw
        // IllegalArgumentException.
        byte[] imageDecoded = Base64.decode(imageEncoded, Base64.DEFAULT);
        // If the view is not built yet, the image is dropped. isDisplayWidgetPromo will then still
        // see no image on a later creation.
        if (dashboardAdapter != null && mHolderPromotionCard != null) {
            encartPromotionPO.setImage(imageDecoded);
            encartPromotionPO.setRedirection(redirection);
            dashboardAdapter.remplirViewHolder(mHolderPromotionCard);
        }
    }

    /**
     * Annuaire santé and rendez-vous share one slot, so exactly one of the two cards is visible.
     */
    protected void afficherWidgetAnnuaireSante(boolean afficher) {
        if (afficher) {
            mCardViewAnnuaireSante.setVisibility(View.VISIBLE);
            mCardViewRendezVous.setContentDescription(getActivity().getString(R.string.dashboard_title_annuaire_sante));
            mCardViewRendezVous.setVisibility(View.GONE);
            // Only the annuaire branch resets the rendez-vous flag. The other branch leaves it as
            // it was.
            displayWidgetRendezVous = false;
        } else {
            mCardViewAnnuaireSante.setVisibility(View.GONE);
            mCardViewRendezVous.setVisibility(View.VISIBLE);
            mCardViewRendezVous.setContentDescription(getActivity().getString(R.string.dashboard_title_rendezvous));
        }
    }

    private boolean isDisplayWidgetRendezVous() {
        return  DataManager.getInstance().getNotifications() != null && DataManager.getInstance().getNotifications().getListeNotificationsRendezVous() != null &&
                !DataManager.getInstance().getNotifications().getListeNotificationsRendezVous().isEmpty();
    }

    /**
     * The widget is requested only when a fixed promotion exists and no image is already loaded.
     * This avoids refetching.
     */
    private boolean isDisplayWidgetPromo(){
        return (DataManager.getInstance().isPromotionFixeAvailable() &&
                (encartPromotionPO == null || encartPromotionPO.getImage() == null));
    }
    /**
     * Maximum number of payments on the card. It must be at least 1, because the size check runs
     * after the first payment is added.
     */
    protected abstract int NB_PAIEMENTS_DISPLAY();
}
