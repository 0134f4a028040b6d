package fr.ixneria.it.data

import android.util.Log
import app.gluten.listeners.ProduitLigne
import fr.ixneria.it.entityeo.PaiementsAllEO
import fr.ixneria.it.entityro.demandes.gluten.GetDemandesPrecedentesResponseDTO
import fr.ixneria.it.entityro.demandes.gluten.ResponsePerBenef
import fr.ixneria.it.entityro.documents.historiquedsh.HistoriqueDSHResponse
import fr.ixneria.it.entityro.response.RelevesMensuelsResponse
import fr.ixneria.it.entityro.response.SuiviAATReponse
import fr.ixneria.it.entityto.AccessTokenTO
import fr.ixneria.it.entityto.AttestationDroitTO
import fr.ixneria.it.entityto.AttestationIJTO
import fr.ixneria.it.entityto.CodeLibelleTO
import fr.ixneria.it.entityto.DemandeCeamTO
import fr.ixneria.it.entityto.DetailPaiementFormateTO
import fr.ixneria.it.entityto.DetailRendezVousTO
import fr.ixneria.it.entityto.IdentificationInterneTO
import fr.ixneria.it.entityto.InfosConnexionTO
import fr.ixneria.it.entityto.MNPRInfosMaterniteTO
import fr.ixneria.it.entityto.MNPRInfosResponse
import fr.ixneria.it.entityto.MNPRNotificationDshInvaliditeTO
import fr.ixneria.it.entityto.MNPRProfilTO
import fr.ixneria.it.entityto.MessageTO
import fr.ixneria.it.entityto.MessagesGenericTO
import fr.ixneria.it.entityto.PaiementTO
import fr.ixneria.it.entityto.ReponseWSTO
import fr.ixneria.it.entityto.SituationCEAMTO
import fr.ixneria.it.entityto.pgm1.AlerteConnexionTO
import fr.ixneria.it.entityto.pgm1.DateNaissanceTO
import fr.ixneria.it.entityto.pgm1.InfoAssureTO
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO
import fr.ixneria.it.tools.Constante
import fr.ixneria.it.tools.ErrorCode
import java.util.Calendar

/**
 * SessionTO :
 *
 * Classe contenant toutes les informations d'une session d'un utilisateur.
 *
 *
 * Caractéristiques :
 * - L'objet n'est pas synchronisé
 *
 */
class SessionTO(val identificationTO: IdentificationInterneTO) {
    private val TAG = "SessionTO"

    var infosConnexionTO: InfosConnexionTO? = null

    var profilPicture: String? = null

    // Etat civil de l'assure
    var etatCivilTO: InfoAssureTO? = null
    // Liste triee des beneficiaires
    var mListeBeneficiairesTries: List<InfosBeneficiaireTO>? = null
    var attestationDroit: AttestationDroitTO? = null

    var etatEligibiliteChgtNomAssure: Constante.ETAT_ELIGIBILITE_CHGT_NOM? = null
    // Permet de conserver le nombre de messages non lus
    var nbreMessageNonLus: Int? = 0
    // Permet de conserver des sujets des messages
    var sujetsMessage: List<CodeLibelleTO>? = null
    // Permet de conserver des messages recus
    var messageRecus: MessagesGenericTO? = null
    // Message a envoyer
    var messageAEnvoyer: MessageTO? = null
    // Permet de conserver des messages envoyes
    var messageEnvoyes: MessagesGenericTO? = null
    // Permet de conserver la liste des paiements
    var listePaiementTO: List<PaiementTO>? = null
    // Permet de conserver le retour du WS des paiements
    var retourWSPaiement: PaiementsAllEO? = null
    // Indicateur des paiements MNPR à afficher
    var isPaiementsWithMNPR: Boolean = false
    // Indicateur d'affichage des paiements / paiements non transmis
    var isAfficherPaiementsNonTransmis: Boolean = false
    // Indicateur d'affichage de tous les paiements
    var isAfficherTousPmnt: Boolean = false
    // Indicateur de paiements non transmis d'un seul enregistrement
    var isPaiementsNonTransmisUnique: Boolean = false
    // Code retour des details des paiements
    var codeRetourDetailPmnt: String? = null
    // detail des paiements page paiement
    var detailsPaiements: Map<String, DetailPaiementFormateTO>? = null

    var attestationIJTO: AttestationIJTO? = null

    var isCreationImmediateCompte: Boolean = false
    var isChgtMailBloque: Boolean = false

    // Rendez-vous affiche ou en cours de modification
    var detailRendezVous: DetailRendezVousTO? = null

    // Indique si l'utilisateur a demande a rester connecte
    var sessionActive: Boolean = false

    // Jeton de connexion affiche dans l'en-tete du menu
    var connexionToken: String? = null

    // Le jeton de rafraichissement n'est pas garde pour une prochaine ouverture
    var ignorerRefreshToken: Boolean = false

    // Etat de la demande CSS (KO_DEMANDE_EN_COURS quand une demande est en cours)
    var demandeStatus: ErrorCode? = null

    // Message de reprise de la simulation IJ, garde apres la sortie de l'ecran
    var simulIjMessage: String? = null

    // La date d'expiration est calculee avec une marge de 15 secondes
    var accessTokenTO: AccessTokenTO? = null
        set(accessToken) {
            // A null token is rejected here with a NullPointerException, so the property can never
            // be reset to null through this setter; the expiry is also written into the token
            // object itself.
            accessToken!!
            // Expiry is pulled 15 seconds early so a token is treated as expired before the server
            // rejects it; with expires_in = 3600 the token counts as valid for 3585 seconds from
            // now. If expires_in is below 15 the date is already in the past.
            val ttl: Int = accessToken.expires_in - 15
            // The expiry is computed from the moment of assignment, not from when the server
            // issued the token, so any delay before the setter runs shortens the real margin.
            val dateExpiration = Calendar.getInstance()
            dateExpiration.add(Calendar.SECOND, ttl)
            accessToken.dateExpiration = dateExpiration
            field = accessToken
        }

    // Releves Mensuels Paiements
    var relevesMensuelsResponse: RelevesMensuelsResponse? = null

    // Mode faq
    var isModeFAQ: Boolean = false

    /**
     * Starts as true, so the CEAM image is treated as corrupt until something sets this to false.
     */
    var isImageCEAMCorrompu: Boolean = true

    // Demande de CEAM
    var demandeCEAM: DemandeCeamTO? = null

    var notifications: MNPRInfosResponse? = null

    /** Contient les infos de maternité Congé Maternité (authentifié)   */
    var infosMaternite: MNPRInfosMaterniteTO? = null

    // MNPR notifications/Invalidite DSH
    var notificationsDshInvalidite: MNPRNotificationDshInvaliditeTO? = null

    var isMCallInfosProfil = true

    // Profils MNPR
    var profilsMNPR: List<MNPRProfilTO>? = null

    // Indique si la promo fixe est encore diffusée ou non
    var isPromotionFixeAvailable: Boolean = false

    // Objet stockant la situation CEAM
    var situationCeam: SituationCEAMTO? = null

    // Permet d'afficher la popup de nouvelle version
    var isMAlwaysDisplayPopUpNewVersion: Boolean = false
    var isMAlwaysCalculateConnection: Boolean = false
    // Permet d'afficher les bandeaux d'information
    var isMAlwaysDisplayBandeauxInfo: Boolean = false

    // Indique si l'utilisateur est en mode invité
    var isUserModeInvited: Boolean = false
    var isOgc: Boolean = false

    // Historique Dsh
    var historiqueDSHResponse: HistoriqueDSHResponse? = null

    var suiviAATReponse: SuiviAATReponse? = null

    var alertesConnexion: List<AlerteConnexionTO>? = null

    // Listes de choix complementaires indexees sur trois niveaux de clefs
    var listesChoixComplementaires: Map<String, Map<String, Map<Int, String>>>? = null

    // Produits sans gluten remboursables
    var productItems: List<ProduitLigne> = emptyList()

    var listeResponsePerBenef: List<ResponsePerBenef>? = null

    var demandesPrecedentes: Map<Int, Map<Int, List<GetDemandesPrecedentesResponseDTO.DemandePriseEnChargeDTO>>>? = null

    var location: String? = null

    var infosACS: ReponseWSTO? = null

    // Identifiant de la notification qui a ouvert la simulation IJ
    var notificationId: String? = null
    val notificationID: String?
        get() = notificationId

    // Indique si les alertes de connexion ont deja ete traitees dans la session
    var isAlertesTraitees: Boolean = false

    // Indique si la demande de notation a deja ete verifiee dans la session
    var isNotationVerifiee: Boolean = false

    // Lus par les ecrans de paiements : beneficiaire indefini, session restreinte, exception de service en cours
    @JvmField var indefini: Boolean = false
    @JvmField var restricted: Boolean = false
    @JvmField var serviceException: String? = null

    // Indique si les paiements ont ete charges
    var isPaiementsCharges: Boolean = false

    // Indique si la finalisation du compte a eu lieu
    var isFinalisationCompte: Boolean = false

    // Indique si le service des notifications a ete effectue
    val isNotificationsLoaded: Boolean
        get() = notifications != null

    /**
     * The rank defaults to 1 when none is given.
     */
    constructor(nirOD: String, dateNaissance: DateNaissanceTO, rang: Int = 1) : this(IdentificationInterneTO(nirOD, dateNaissance, rang))

    /**
     * The rang field is parsed with toInt(), so a non-numeric value throws NumberFormatException
     * before the session exists.
     */
    constructor(pInfosConnexion: InfosConnexionTO) : this(IdentificationInterneTO(pInfosConnexion.nir, DateNaissanceTO(pInfosConnexion.dateNaissance), pInfosConnexion.rang.toInt())) {
        infosConnexionTO = pInfosConnexion
    }

    // Prepare la session avant un envoi : le jeton peut de nouveau etre rafraichi
    fun prepareRequest() {
        ignorerRefreshToken = false
    }

    // Ajoute une page de releves mensuels si elle suit la derniere page recue
    fun addRelevesMensuelsResponse(response: RelevesMensuelsResponse) {
        // The first page received becomes the accumulator as is; later pages are merged into it
        // rather than replacing it.
        if (relevesMensuelsResponse == null) {
            relevesMensuelsResponse = response
        } else if (relevesMensuelsResponse != null) {
            // A page is merged only when it is exactly the one announced as next; a repeated,
            // skipped or out-of-order page is dropped with a warning, so the same page is never
            // added twice.
            if (response.pageCourante == relevesMensuelsResponse!!.getPageSuivante()) {
                // If the stored page has no list, the new entries are lost but the page pointers
                // still advance. A null list in the incoming page throws here.
                if (relevesMensuelsResponse!!.getRelevesMensuels() != null) {
                    relevesMensuelsResponse!!.getRelevesMensuels().addAll(response.getRelevesMensuels()!!)
                }
                // The pointers are updated only after the entries are appended, so the next
                // expected page always matches what has been merged.
                relevesMensuelsResponse!!.setPageSuivante(response.getPageSuivante())
                relevesMensuelsResponse!!.pageCourante = response.pageCourante
            } else {
                Log.w(TAG, String.format("releves mensuels : la page recue (%d) ne correspond pas à la page attendue (%d)", response.pageCourante, relevesMensuelsResponse!!.getPageSuivante()))
            }
        }
    }

}
