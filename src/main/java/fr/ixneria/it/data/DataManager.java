/*
 * Keeps the app's shared state in one eagerly created instance, reached through several static
 * names. Its many alias accessors all lead to a few real sources: the SessionTO, the services
 * bundle, the parametrage map and some private fields. The nested holder classes either carry
 * plain fields or read and write through the session at call time, so they always see the current
 * session. Read accessors tolerate a missing session by returning null or false, while most
 * setters dereference the session and need one set first.
 */
package fr.ixneria.it.data;

import android.content.Context;

import fr.ixneria.it.entityto.DetailRendezVousTO;
import fr.ixneria.it.entityto.MNPRNotificationRendezVousTO;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.di.factory.SessionTimeoutTimer;
import app.gluten.listeners.ProduitLigne;
import app.download.DownloadListener;
import app.ui.BaseActivity;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.entityro.demandes.gluten.GetDemandesPrecedentesResponseDTO;
import fr.ixneria.it.entityro.demandes.gluten.ResponsePerBenef;
import fr.ixneria.it.entityto.AccessTokenTO;
import fr.ixneria.it.entityto.AttestationDroitTO;
import fr.ixneria.it.entityto.CodeLibelleTO;
import fr.ixneria.it.entityto.CourrielTO;
import fr.ixneria.it.entityto.DemandeCeamTO;
import fr.ixneria.it.entityto.DetailPaiementFormateTO;
import fr.ixneria.it.entityto.DetailsGaamTO;
import fr.ixneria.it.entityto.GaamTO;
import fr.ixneria.it.entityto.IdentificationInterneTO;
import fr.ixneria.it.entityto.InfosConnexionTO;
import fr.ixneria.it.entityto.MNPRInfosResponse;
import fr.ixneria.it.entityto.MNPRNotificationDshInvaliditeTO;
import fr.ixneria.it.entityto.MessageTO;
import fr.ixneria.it.entityto.MessagesGenericTO;
import fr.ixneria.it.entityto.PaiementTO;
import fr.ixneria.it.entityto.ReponseWSTO;
import fr.ixneria.it.entityto.ServiceTO;
import fr.ixneria.it.entityto.SituationCEAMTO;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import fr.ixneria.it.tools.AccessRight;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.ConfigKey;
import fr.ixneria.it.tools.Constante;

/**
 * Singleton holding the state of the running application: the current activity, the session of
 * the connected user (see {@link SessionTO}), the services bundle returned at login (keyed by
 * operation id) and the parametrage (configuration values keyed by {@link ConfigKey}).
 * <p>
 * The base URL of the web services is a setting: the system property {@value #URL_BASE_PROPERTY}
 * when it is set, otherwise the string resource {@code api_url}.
 */
public final class DataManager {

    /** System property that overrides the base URL of the web services. */
    public static final String URL_BASE_PROPERTY = "ixneria.api_url";

    /**
     * This is created during class initialization, before the static fields after it, so
     * subjectsCache can already read its referenceData. INSTANCE and Companion are the same object
     * under other names.
     */
    public static final DataManager instance = new DataManager();
    public static final DataManager INSTANCE = instance;
    public static final DataManager Companion = instance;
    /** The subjects of the messagerie and their choices, as the message screens check them. */
    public static final ReferenceData subjectsCache = instance.referenceData;

    /** Locks on which threads wait for the application to come back to the foreground. */
    public static final Object appOnPauseLock = new Object();
    /** The lock that BaseActivity notifies when it comes back in front: the same as appOnPauseLock. */
    public static final Object resumeLock = appOnPauseLock;

    /** Relay of the address change screens (see MessageHandler); null until one is opened. */
    public static fr.ixneria.it.tools.MessageHandler messageHandler;

    // Activities and context
    public BaseActivity currentActivity;
    /**
     * activity and baseActivity are separate from currentActivity; getAccueilActivity and
     * getAppContext read only currentActivity.
     */
    public BaseActivity activity;
    public BaseActivity baseActivity;
    /**
     * Separate from currentActivity, and reachable only through getActiviteCourante and
     * setActiviteCourante.
     */
    private ActionBarFragmentActivity activiteCourante;
    public Context context;

    // Session of the connected user: the one object that holds it (see the accessors under other
    // names below, and rendezVousState, informationsVolet2)
    public SessionTO session;

    /** The body of the last answer a service call received (see AppelHTTP), so a screen can replay it. */
    public String previousCall;

    // Services bundle (operation id -> ServiceTO) and parametrage
    public Map services = new HashMap();
    /**
     * getConfigValue reads this under the instance's monitor. Being public, it can also be
     * replaced, and a null map reads as every value missing.
     */
    public Map<ConfigKey, String> parametrageMap = new HashMap<>();
    public Map mappingCompteSmartphone;
    public Object popupMessages;
    public List popups;
    /**
     * These lists and caches are final, so they can be cleared but never replaced. clearSession
     * empties responseCache and statusCache, and videCache empties cachedData.
     */
    public final List documents = new ArrayList();
    public final List informations = new ArrayList();
    public final Map responseCache = new HashMap();
    public final Map statusCache = new HashMap();
    public final Map cachedData = new HashMap();

    // State flags
    public boolean connected;
    public boolean logoutRequested;
    public boolean sessionExpired;
    public boolean closedBySessionTimeout;
    public boolean registrationInProgress;
    public boolean cguPending;
    public boolean bannerDisplayed;
    public boolean afficheContact;
    public boolean clearSharePrefs;
    public boolean modeDemo;
    /**
     * isAuthentificationBiomBloquee returns this flag directly, not anything from the session.
     */
    public boolean biometricEnabled;
    public boolean biometricLogin;
    public boolean biometricPending;
    public boolean biometricsDisabled;
    public boolean noFingerprintEnrolled;
    public boolean fingerprintSensorPresent;
    public boolean loginSucceeded;
    public boolean preferencesLoaded;
    public int topInset;
    public int bottomInset;
    public int windowInsetTop;
    public int windowInsetBottom;
    public SessionTimeoutTimer sessionTimer;
    public DownloadListener permissionListener;
    public String bucClientId;
    public String bucClientSecret;

    // State kept by the screens under their own names
    public final InfoPersonne infoPersonneUtil = new InfoPersonne();
    public final Trace trace = new Trace();
    /**
     * The same object as the static subjectsCache.
     */
    public final ReferenceData referenceData = new ReferenceData();
    public final Demandes demandes = new Demandes();
    public final ContactData contactData = new ContactData();
    public final Settings settings = new Settings();
    public final EntiteRO entiteRO = new EntiteRO();
    public final CreationCompte creationCompte = new CreationCompte();
    public final Config config = new Config();
    public final Gluten gluten = new Gluten();
    /**
     * userData is the same Gluten object as gluten, so both names read and write the same session
     * lists.
     */
    public final Gluten userData = gluten;
    public final RendezVousState rendezVousState = new RendezVousState();
    public final InformationsVolet2 informationsVolet2 = new InformationsVolet2();

    /**
     * These private fields live outside the session, so they survive clearSession and videCache,
     * which reset only the session, the connected flag and the caches.
     */
    private boolean deconnectedUser;
    private boolean userHasOldPreferenceFile;
    private boolean cguMailUniciteAffichee;
    private String codeRetour;
    private String codeRetourDetail;
    private List<PaiementTO> selectedPayments;
    private List<?> paiements;
    private List<GaamTO> listeGaamTO;
    private List<GaamTO> listeRechercheGaamTO;
    private List<DetailsGaamTO> listeDetailsGaamTO;

    private DataManager() {
    }

    /** Profile data of the insured person shown by the profile screen. */
    public static final class InfoPersonne {
        public ReponseWSTO reponseAdmetAssures;
        public SituationCEAMTO situationCEAMMobile;
        public boolean noEmail;
        public String profileFile;
    }

    /** The appointment being shown or changed and the notifications that list it, in the session. */
    public static final class RendezVousState {
        /**
         * Gives null when no session is set rather than failing.
         */
        public DetailRendezVousTO getRdv() {
            return instance.session == null ? null : instance.session.getDetailRendezVous();
        }

        public void setRdv(DetailRendezVousTO rdv) {
            // Needs a session: it is dereferenced without a check, so a null session throws
            // NullPointerException.
            instance.session.setDetailRendezVous(rdv);
        }

        public DetailRendezVousTO getDetailCache() {
            // Same value as getRdv, read from the session at each call.
            return getRdv();
        }

        public MNPRInfosResponse getInfosResponse() {
            // Resolves to the outer getNotifications, so it returns the session's whole
            // notifications object.
            return getNotifications();
        }
    }

    /** The subjects of the messagerie and their extra choice lists, in the session. */
    public static final class InformationsVolet2 {
        /**
         * These read and write the same session values as ReferenceData and the outer messagerie
         * accessors, and the setters need a session set.
         */
        public List<CodeLibelleTO> getListObjetsMessage() {
            return instance.getSujetsMessage();
        }

        public void setListObjetsMessage(List<CodeLibelleTO> sujets) {
            instance.setSujetsMessage(sujets);
        }

        public Map<String, Map<String, Map<Integer, String>>> getSousChoixMessages() {
            return instance.getListesChoixComplementaires();
        }

        public void setSousChoixMessages(Map<String, Map<String, Map<Integer, String>>> listes) {
            instance.setListesChoixComplementaires(listes);
        }
    }

    /** Whether the last CEAM card image could not be shown. */
    public static final class Trace {
        public boolean ceamImageError;
    }

    /** The subjects of the messagerie and the choices offered for each of them, in the session. */
    public static final class ReferenceData {
        public List<CodeLibelleTO> getSubjects() {
            return instance.getSujetsMessage();
        }

        public Map<String, Map<String, Map<Integer, String>>> getSubjectOptions() {
            return instance.getListesChoixComplementaires();
        }

        /**
         * getExtraItems and getExtraMap return exactly getSubjects and getSubjectOptions under
         * other names.
         */
        public List<CodeLibelleTO> getExtraItems() {
            return getSubjects();
        }

        public Map<String, Map<String, Map<Integer, String>>> getExtraMap() {
            return getSubjectOptions();
        }
    }

    /** The documents asked for by the user. */
    public static final class Demandes {
        public AttestationDroitTO attestationDroit;
    }

    /** The contact details and the services of the user. */
    public static final class ContactData {
        public InfoAssureTO contact;
        public List services;
    }

    public static final class Settings {
        public boolean offline;
    }

    /** The previous gluten requests, by year. */
    public static final class EntiteRO {
        public Map demandePriseEnChargeDTOByYear;
    }

    public static final class CreationCompte {
        public boolean creationImmediate;
    }

    public static final class Config {
        public boolean messagerieEnabled;
    }

    /** The gluten products that can be refunded, the requests and the previous requests by year, in the session. */
    public static final class Gluten {
        public List<ProduitLigne> getProduits() {
            // Null with no session.
            return instance.session == null ? null : instance.session.getProductItems();
        }

        public void setProduits(List<ProduitLigne> produits) {
            // A null list is swapped for a new empty one, so after this call the session never
            // holds null products; a session must be set.
            instance.session.setProductItems(produits == null ? new ArrayList<ProduitLigne>() : produits);
        }

        public List<ResponsePerBenef> getResponses() {
            return instance.session == null ? null : instance.session.getListeResponsePerBenef();
        }

        public void setResponses(List<ResponsePerBenef> responses) {
            // Like every setter here, this needs a session set.
            instance.session.setListeResponsePerBenef(responses);
        }

        public Map<Integer, Map<Integer, List<GetDemandesPrecedentesResponseDTO.DemandePriseEnChargeDTO>>> getDemandesPrecedentes() {
            return instance.session == null ? null : instance.session.getDemandesPrecedentes();
        }

        public void setDemandesPrecedentes(Map<Integer, Map<Integer, List<GetDemandesPrecedentesResponseDTO.DemandePriseEnChargeDTO>>> demandes) {
            instance.session.setDemandesPrecedentes(demandes);
        }
    }

    public static DataManager getInstance() {
        return instance;
    }

    // ------------------------------------------------------------------ activities and context

    public ActionBarFragmentActivity getActiviteCourante() {
        return activiteCourante;
    }

    public void setActiviteCourante(ActionBarFragmentActivity activiteCourante) {
        this.activiteCourante = activiteCourante;
    }

    public BaseActivity getAccueilActivity() {
        return currentActivity;
    }

    /**
     * Prefers the stored context over the current activity. It returns null when neither is set, a
     * case getUrlBase handles.
     */
    public static Context getAppContext() {
        if (instance.context != null) {
            return instance.context;
        }
        return instance.currentActivity;
    }

    public SessionTimeoutTimer getCounterSessionTimeOut() {
        return sessionTimer;
    }

    // ------------------------------------------------------------------ session

    public static SessionTO getSession() {
        return instance.session;
    }

    public void setSession(SessionTO session) {
        this.session = session;
    }

    // The session under the names that the screens give it
    public SessionTO getBeneficiaireCache() {
        return session;
    }

    /**
     * All these setters write the one session field, so a session set under any name is seen under
     * every other.
     */
    public void setBeneficiaireCache(SessionTO session) {
        this.session = session;
    }

    public SessionTO getCache() {
        return session;
    }

    public SessionTO getBeneficiaire() {
        return session;
    }

    public void setBeneficiaire(SessionTO session) {
        this.session = session;
    }

    public SessionTO getUserInfo() {
        return session;
    }

    public SessionTO getActiveMember() {
        return session;
    }

    public SessionTO getSessionData() {
        return session;
    }

    public void setSessionData(SessionTO session) {
        this.session = session;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isDeconnectedUser() {
        return deconnectedUser;
    }

    public void setDeconnectedUser(boolean deconnectedUser) {
        this.deconnectedUser = deconnectedUser;
    }

    public void setUserHasOldPreferenceFile(boolean userHasOldPreferenceFile) {
        this.userHasOldPreferenceFile = userHasOldPreferenceFile;
    }

    public void setMCGUMailUniciteAffichee(boolean affichee) {
        this.cguMailUniciteAffichee = affichee;
    }

    /** Clears the data of the connected user. */
    public void clearSession() {
        // Resets the session and the connected flag and empties responseCache and statusCache. It
        // keeps cachedData and the services bundle; videCache and viderBouquet clear those.
        session = null;
        connected = false;
        responseCache.clear();
        statusCache.clear();
    }

    /** Vide les donnees de la session de l'utilisateur. */
    public void videCache() {
        // Drops the session and cachedData but leaves connected, responseCache and statusCache as
        // they are, so a full reset needs both this and clearSession.
        session = null;
        cachedData.clear();
    }

    /** Vide le bouquet de services. */
    public void viderBouquet() {
        // services is public and can be set to null, hence the check; clearing keeps the same map
        // object.
        if (services != null) {
            services.clear();
        }
    }

    public String getClientId() {
        return bucClientId;
    }

    public String getClientSecret() {
        return bucClientSecret;
    }

    /** The base URL of the web services: see {@link #URL_BASE_PROPERTY}. */
    public String getUrlBase() {
        String url = System.getProperty(URL_BASE_PROPERTY);
        // Example: a non-empty property wins. An empty property is ignored like an unset one, and
        // the api_url resource is read instead. With no context either, the result is null.
        if (url == null || url.isEmpty()) {
            Context c = getAppContext();
            url = c != null ? c.getString(R.string.api_url) : null;
        }
        return url;
    }

    // ------------------------------------------------------------------ user data (from the session)

    public static SessionTO getBeneficiaryDetails() {
        return instance.session;
    }

    public static InfoAssureTO getInfoAssure() {
        // Every profile getter below returns this same civil-status object of the session, or null
        // with no session.
        return instance.session == null ? null : instance.session.getEtatCivilTO();
    }

    /** The insured person as a beneficiary of the file (mutual insurance, rights). */
    public static InfosBeneficiaireTO getInfosBeneficiaire() {
        // The InfoAssureTO is returned as its InfosBeneficiaireTO supertype.
        return getInfoAssure();
    }

    public static InfoAssureTO getAssure() {
        return getInfoAssure();
    }

    public static InfoAssureTO getIdentite() {
        return getInfoAssure();
    }

    public static InfoAssureTO getCurrentUser() {
        return getInfoAssure();
    }

    public static InfoAssureTO getUserProfile() {
        return getInfoAssure();
    }

    public static InfoAssureTO getInsuredProfile() {
        return getInfoAssure();
    }

    public static InfoAssureTO getInfoPersonne() {
        return getInfoAssure();
    }

    public static InfoAssureTO getCurrentProfile() {
        return getInfoAssure();
    }

    public static InfoAssureTO getIdentification() {
        return getInfoAssure();
    }

    public static InfoAssureTO getInfos() {
        return getInfoAssure();
    }

    public static InfoAssureTO getUserInfos() {
        return getInfoAssure();
    }

    public static InfoAssureTO getProfile() {
        return getInfoAssure();
    }

    public static InfoAssureTO userData() {
        return getInfoAssure();
    }

    public static InfoAssureTO currentSession() {
        return getInfoAssure();
    }

    public InfoAssureTO getDataAssure() {
        return getInfoAssure();
    }

    public InfoAssureTO getEtatCivilTO() {
        return getInfoAssure();
    }

    public CourrielTO getCourriel() {
        InfoAssureTO infoAssure = getInfoAssure();
        // Null when there is no session, no civil status, or no email in it.
        return infoAssure == null ? null : infoAssure.getCourriel();
    }

    public List<InfosBeneficiaireTO> getMListeBeneficiairesTries() {
        return session == null ? null : session.getMListeBeneficiairesTries();
    }

    public static IdentificationInterneTO getIdentificationInterne() {
        // getIdentificationTO, getBeneficiaireCourant and getCurrentBeneficiary all come back to
        // this session field.
        return instance.session == null ? null : instance.session.getIdentificationTO();
    }

    public IdentificationInterneTO getIdentificationTO() {
        return getIdentificationInterne();
    }

    public static IdentificationInterneTO getBeneficiaireCourant() {
        return getIdentificationInterne();
    }

    public static IdentificationInterneTO getCurrentBeneficiary() {
        return getIdentificationInterne();
    }

    public InfosConnexionTO getInfosConnexionTO() {
        // getDerniereConnexion and getAccountStatus both resolve here, so all three give the same
        // object.
        return session == null ? null : session.getInfosConnexionTO();
    }

    public InfosConnexionTO getDerniereConnexion() {
        return getInfosConnexionTO();
    }

    public static InfosConnexionTO getAccountStatus() {
        return instance.getInfosConnexionTO();
    }

    public AccessTokenTO getAccessTokenTO() {
        // getAccessToken and getToken resolve here; with no session all give null.
        return session == null ? null : session.getAccessTokenTO();
    }

    public static AccessTokenTO getAccessToken() {
        return instance.getAccessTokenTO();
    }

    public AccessTokenTO getToken() {
        return getAccessTokenTO();
    }

    /** What MultiViewAdapter's list modes wait for (its one such list is the notifications'): the session's notifications. */
    public static MNPRInfosResponse getDroitTO() {
        return getNotifications();
    }

    public DemandeCeamTO getDemandeCEAM() {
        return session == null ? null : session.getDemandeCEAM();
    }

    public boolean isChgtMailBloque() {
        // Gives false rather than failing when no session is set, like the other boolean session
        // reads.
        return session != null && session.isChgtMailBloque();
    }

    public boolean isPromotionFixeAvailable() {
        return session != null && session.isPromotionFixeAvailable();
    }

    public boolean isAuthentificationBiomBloquee() {
        return biometricsDisabled;
    }

    // ------------------------------------------------------------------ notifications

    public static MNPRInfosResponse getNotifications() {
        // The single source for all the notification getters below, as well as
        // RendezVousState.getInfosResponse and getDroitTO.
        return instance.session == null ? null : instance.session.getNotifications();
    }

    public static MNPRInfosResponse getNotificationData() {
        return getNotifications();
    }

    public static MNPRInfosResponse getNotificationsInfos() {
        return getNotifications();
    }

    public static MNPRInfosResponse getMnprInfos() {
        return getNotifications();
    }

    public static MNPRInfosResponse getHomeData() {
        return getNotifications();
    }

    public static MNPRInfosResponse getUserData() {
        return getNotifications();
    }

    /** The notifications of the session (the MNPR infos), for the appointment screens. */
    public static MNPRInfosResponse currentInfos() {
        return getNotifications();
    }

    public List<MNPRNotificationRendezVousTO> getListeNotificationsRendezVous() {
        MNPRInfosResponse notifications = getNotifications();
        // Null when there is no session or the session holds no notifications.
        return notifications == null ? null : notifications.getListeNotificationsRendezVous();
    }

    public static MNPRNotificationDshInvaliditeTO getDshNotification() {
        // Read from its own session field, not from the notifications object that getNotifications
        // returns.
        return instance.session == null ? null : instance.session.getNotificationsDshInvalidite();
    }

    public static MNPRNotificationDshInvaliditeTO getDossier() {
        return getDshNotification();
    }

    public static MNPRNotificationDshInvaliditeTO getData() {
        return getDshNotification();
    }

    // ------------------------------------------------------------------ messagerie

    public MessagesGenericTO getMessageRecus() {
        // Getters give null with no session, but setMessageRecus and setMessageEnvoyes dereference
        // the session and need one set.
        return session == null ? null : session.getMessageRecus();
    }

    public void setMessageRecus(MessagesGenericTO messages) {
        session.setMessageRecus(messages);
    }

    public MessagesGenericTO getMessageEnvoyes() {
        return session == null ? null : session.getMessageEnvoyes();
    }

    public void setMessageEnvoyes(MessagesGenericTO messages) {
        session.setMessageEnvoyes(messages);
    }

    public static MessagesGenericTO getInbox() {
        return instance.getMessageRecus();
    }

    public static MessagesGenericTO getReceivedList() {
        return instance.getMessageRecus();
    }

    public static MessagesGenericTO getMessagesRecus() {
        return instance.getMessageRecus();
    }

    public static MessagesGenericTO getSentBox() {
        return instance.getMessageEnvoyes();
    }

    public static MessagesGenericTO getSentList() {
        return instance.getMessageEnvoyes();
    }

    public static MessagesGenericTO getMessagesEnvoyes() {
        return instance.getMessageEnvoyes();
    }

    public void setMessageAEnvoyer(MessageTO message) {
        // Needs a session set, like the other messagerie setters.
        session.setMessageAEnvoyer(message);
    }

    public Integer getNbreMessageNonLus() {
        // An Integer, so null means no session or no stored count, which is not the same as zero.
        return session == null ? null : session.getNbreMessageNonLus();
    }

    public void setNbreMessageNonLus(Integer nbreMessageNonLus) {
        session.setNbreMessageNonLus(nbreMessageNonLus);
    }

    public static Integer getNbMessagesNonLus() {
        return instance.getNbreMessageNonLus();
    }

    public static Integer getNombreMessagesNonLus() {
        return instance.getNbreMessageNonLus();
    }

    public List<CodeLibelleTO> getSujetsMessage() {
        return session == null ? null : session.getSujetsMessage();
    }

    public void setSujetsMessage(List<CodeLibelleTO> sujets) {
        // These are the values that ReferenceData, InformationsVolet2 and subjectsCache read back.
        session.setSujetsMessage(sujets);
    }

    public Map<String, Map<String, Map<Integer, String>>> getListesChoixComplementaires() {
        return session == null ? null : session.getListesChoixComplementaires();
    }

    public void setListesChoixComplementaires(Map<String, Map<String, Map<Integer, String>>> listes) {
        session.setListesChoixComplementaires(listes);
    }

    // ------------------------------------------------------------------ paiements

    public List<PaiementTO> getListePaiementTO() {
        // This is the session's payment list. It is distinct from the private paiements field used
        // by getListePaiements, setPaiements, setGenericPaiements and consulterPaiements, so data
        // stored through one pair is not seen through the other.
        return session == null ? null : session.getListePaiementTO();
    }

    public void setListePaiementTO(List<PaiementTO> paiements) {
        session.setListePaiementTO(paiements);
    }

    public static List getListePaiements() {
        return instance.paiements;
    }

    public static void setPaiements(List paiements) {
        // setPaiements and setGenericPaiements replace the same field and keep the list by
        // reference.
        instance.paiements = paiements;
    }

    public static void setGenericPaiements(List paiements) {
        instance.paiements = paiements;
    }

    public static List consulterPaiements() {
        return instance.paiements;
    }

    public static List<PaiementTO> getSelectedPayments() {
        return instance.selectedPayments;
    }

    public static Map<String, DetailPaiementFormateTO> getDetailsPaiements() {
        return instance.session == null ? null : instance.session.getDetailsPaiements();
    }

    public String getCodeRetourDetailPmnt() {
        return session == null ? null : session.getCodeRetourDetailPmnt();
    }

    public void setCodeRetourDetailPmnt(String codeRetour) {
        session.setCodeRetourDetailPmnt(codeRetour);
    }

    public static void setCodeRetour(String codeRetour) {
        // Stored only in this object; unlike setCodeRetourDetail, it never reaches the session.
        instance.codeRetour = codeRetour;
    }

    public static void setCodeRetourDetail(String codeRetourDetail) {
        // The field is stored first and then the session's copy through setCodeRetourDetailPmnt.
        // With no session, the second step throws after the field has already changed.
        instance.codeRetourDetail = codeRetourDetail;
        instance.setCodeRetourDetailPmnt(codeRetourDetail);
    }

    public static void traiterCodeRetour(String codeRetour) {
        // Routes the code to the detail code, not to setCodeRetour.
        setCodeRetourDetail(codeRetour);
    }

    public boolean isAfficherTousPmnt() {
        // False with no session; the setters of these flags need one set.
        return session != null && session.isAfficherTousPmnt();
    }

    public void setAfficherTousPmnt(boolean afficher) {
        session.setAfficherTousPmnt(afficher);
    }

    public boolean isAfficherPaiementsNonTransmis() {
        return session != null && session.isAfficherPaiementsNonTransmis();
    }

    public void setAfficherPaiementsNonTransmis(boolean afficher) {
        session.setAfficherPaiementsNonTransmis(afficher);
    }

    public void setPaiementsNonTransmisUnique(boolean unique) {
        session.setPaiementsNonTransmisUnique(unique);
    }

    public boolean isPaiementsWithMNPR() {
        return session != null && session.isPaiementsWithMNPR();
    }

    // ------------------------------------------------------------------ bornes (GAAM)

    public List<GaamTO> getListeGaamTO() {
        // The GAAM lists are kept in private fields outside the session, so clearing the session
        // keeps them.
        return listeGaamTO;
    }

    public void setListeGaamTO(List<GaamTO> liste) {
        listeGaamTO = liste;
    }

    public void setListeRechercheGaamTO(List<GaamTO> liste) {
        listeRechercheGaamTO = liste;
    }

    public List<DetailsGaamTO> getListeDetailsGaamTO() {
        return listeDetailsGaamTO;
    }

    public void setListeDetailsGaamTO(List<DetailsGaamTO> liste) {
        listeDetailsGaamTO = liste;
    }

    // ------------------------------------------------------------------ services bundle

    @SuppressWarnings("unchecked")
    public Map<String, ServiceTO> getServices() {
        // The raw map is returned as Map<String, ServiceTO> without checking its entries; a value
        // of another type surfaces as a ClassCastException only when it is read as ServiceTO.
        return services;
    }

    /**
     * An operation is available when the services bundle holds its operation id. A feature (a
     * {@link AccessRight} or {@link Constante.FonctionnaliteEnum}) is available when it can't be
     * masked, or when all its operations are available.
     */
    private boolean disponible(Object operation) {
        // Null is never available.
        if (operation == null) {
            return false;
        }
        if (operation instanceof ApiOperation) {
            // Operations are looked up by operation id among the bundle's keys; a null bundle
            // makes every operation unavailable.
            return services != null && services.containsKey(((ApiOperation) operation).getOperationId());
        }
        if (operation instanceof Constante.OperationIdEnum) {
            return services != null && services.containsKey(((Constante.OperationIdEnum) operation).getOperationId());
        }
        if (operation instanceof AccessRight) {
            AccessRight right = (AccessRight) operation;
            // Example: a maskable right whose operations are A and B is available only when both
            // ids are in the bundle. A non-maskable right is available even with an empty bundle.
            return !right.isMasquable() || tous(right.getOperationsName());
        }
        if (operation instanceof Constante.FonctionnaliteEnum) {
            Constante.FonctionnaliteEnum fonctionnalite = (Constante.FonctionnaliteEnum) operation;
            return !fonctionnalite.isMasquable() || tous(fonctionnalite.getOperationsName());
        }
        // Any other enum is matched by constant name, first against ApiOperation and then
        // AccessRight, and judged as that constant. A name found in neither gives false.
        if (operation instanceof Enum) {
            String name = ((Enum<?>) operation).name();
            for (ApiOperation api : ApiOperation.values()) {
                if (api.name().equals(name)) {
                    return disponible(api);
                }
            }
            for (AccessRight right : AccessRight.values()) {
                if (right.name().equals(name)) {
                    return disponible(right);
                }
            }
        }
        return false;
    }

    private boolean tous(Object[] operations) {
        // A maskable feature that lists no operations therefore counts as unavailable.
        if (operations == null || operations.length == 0) {
            return false;
        }
        for (Object operation : operations) {
            // Each element goes back through disponible, so a list may mix operation and right
            // types; the first unavailable one ends the loop with false.
            if (!disponible(operation)) {
                return false;
            }
        }
        return true;
    }

    public boolean isOperationDisponible(Constante.OperationIdEnum operation) {
        return disponible(operation);
    }

    public boolean isFonctionnaliteDisponible(Constante.FonctionnaliteEnum fonctionnalite) {
        return disponible(fonctionnalite);
    }

    public static boolean isOperationAvailable(Enum<?> operation) {
        // This and every public availability check around it call disponible directly, so the
        // choice of name changes nothing.
        return instance.disponible(operation);
    }

    public boolean isOperationEnabled(Enum<?> operation) {
        return disponible(operation);
    }

    public boolean isOperationAllowed(Enum<?> operation) {
        return disponible(operation);
    }

    public boolean isPrestationEnabled(Enum<?> operation) {
        return disponible(operation);
    }

    public boolean isServiceAvailable(Enum<?> operation) {
        return disponible(operation);
    }

    public boolean isServiceEnabled(Enum<?> operation) {
        return disponible(operation);
    }

    public boolean isAvailable(Enum<?> operation) {
        return disponible(operation);
    }

    public boolean isAllowed(Enum<?> operation) {
        return disponible(operation);
    }

    public boolean isAccessAllowed(Enum<?> right) {
        return disponible(right);
    }

    public boolean hasAccess(Enum<?> right) {
        return disponible(right);
    }

    public boolean hasResponse(Enum<?> operation) {
        return disponible(operation);
    }

    // ------------------------------------------------------------------ parametrage

    public String getConfigValue(ConfigKey key) {
        synchronized (this) {
            // Reads under the instance's monitor; a null map gives null, just like a missing key.
            return parametrageMap == null ? null : parametrageMap.get(key);
        }
    }

    public String getConfigString(ConfigKey key) {
        // The string getters below, including getUrl, all return getConfigValue's raw value.
        // getUrl reads a parametrage value and is unrelated to getUrlBase and its system property.
        return getConfigValue(key);
    }

    public String getConfig(ConfigKey key) {
        return getConfigValue(key);
    }

    public String getParam(ConfigKey key) {
        return getConfigValue(key);
    }

    public String getParamValue(ConfigKey key) {
        return getConfigValue(key);
    }

    public String getValeurConfig(ConfigKey key) {
        return getConfigValue(key);
    }

    public String getParameter(ConfigKey key) {
        return getConfigValue(key);
    }

    public String getUrl(ConfigKey key) {
        return getConfigValue(key);
    }

    public static String getConfigText(ConfigKey key) {
        return instance.getConfigValue(key);
    }

    public int getInt(ConfigKey key) {
        // Integer.parseInt throws NumberFormatException for a missing or non-numeric value: null
        // or "12a" throws, while "12" gives 12.
        return Integer.parseInt(getConfigValue(key));
    }

    public static boolean isFeatureEnabled(ConfigKey key) {
        // Boolean.parseBoolean gives true only for "true" in any letter case. "TRUE" is enabled,
        // while "1", "yes" and a missing value are not.
        return Boolean.parseBoolean(instance.getConfigValue(key));
    }

    public String getParametrage(Constante.Parametrage parametre) {
        try {
            // Maps the Parametrage to the ConfigKey with the same constant name. valueOf throws
            // IllegalArgumentException when none exists, which becomes null here, so a missing key
            // and a missing value look alike.
            return getConfigValue(ConfigKey.valueOf(parametre.name()));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Like {@link #getParametrage} but gives an empty string for a missing value. */
    public String getParametrageOuVide(Constante.Parametrage parametre) {
        String valeur = getParametrage(parametre);
        return valeur == null ? "" : valeur;
    }
}
