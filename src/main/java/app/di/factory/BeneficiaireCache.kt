/*
 * Holds one beneficiary's session data: a required identification plus public nullable slots for
 * the responses and flags that other code reads and writes. Only two slots have logic here.
 * mergeRelevesMensuels grows the stored monthly statements one page at a time and drops any page
 * that is out of order. storeAccessToken stamps an expiry on a token before keeping it.
 */
package app.di.factory

import android.util.Log
import fr.ixneria.it.entityeo.PaiementsAllEO
import fr.ixneria.it.entityro.documents.historiquedsh.HistoriqueDSHResponse
import fr.ixneria.it.entityro.response.RelevesMensuelsResponse
import fr.ixneria.it.entityro.response.SuiviAATReponse
import fr.ixneria.it.entityto.AccessTokenTO
import fr.ixneria.it.entityto.AttestationDroitTO
import fr.ixneria.it.entityto.AttestationIJTO
import fr.ixneria.it.entityto.DemandeCeamTO
import fr.ixneria.it.entityto.DetailRendezVousTO
import fr.ixneria.it.entityto.IdentificationInterneTO
import fr.ixneria.it.entityto.InfosConnexionTO
import fr.ixneria.it.entityto.MNPRInfosMaterniteTO
import fr.ixneria.it.entityto.MNPRInfosResponse
import fr.ixneria.it.entityto.MNPRNotificationDshInvaliditeTO
import fr.ixneria.it.entityto.MessagesGenericTO
import fr.ixneria.it.entityto.ReponseWSTO
import fr.ixneria.it.entityto.SituationCEAMTO
import fr.ixneria.it.entityto.pgm1.DateNaissanceTO
import fr.ixneria.it.entityto.pgm1.InfoAssureTO
import fr.ixneria.it.tools.ErrorCode
import java.util.Calendar

/**
 * identification is the only required value; every other field is a public var that starts at
 * null, false, true or 0.
 */
class BeneficiaireCache(val identification: IdentificationInterneTO) {
    var attestationIJ: AttestationIJTO? = null
    var demandeCeam: DemandeCeamTO? = null
    var attestationDroit: AttestationDroitTO? = null
    var reponseWS: ReponseWSTO? = null
    var situationCeam: SituationCEAMTO? = null
    var suiviAat: SuiviAATReponse? = null
    var historiqueDsh: HistoriqueDSHResponse? = null
    var toolsHelper: ErrorCode? = null
    var maternityInfos: MNPRInfosMaterniteTO? = null
    var pendingItems: List<*>? = null
    var mnprInfos: MNPRInfosResponse? = null
    var dshNotification: MNPRNotificationDshInvaliditeTO? = null
    var relevesBuffer: List<*>? = null
    var secondaryItems: List<*>? = null
    var cachedMap: Map<*, *>? = null
    var label: String? = null
    var flagR: Boolean = false
    var itemList: List<*>? = null
    var rendezVousDetail: DetailRendezVousTO? = null
    var title: String? = null
    var infoAssure: InfoAssureTO? = null
    var listItems: List<*>? = null
    /**
     * Written by storeAccessToken, so when set there, dateExpiration is already filled.
     */
    var accessToken: AccessTokenTO? = null
    var connexionInfos: InfosConnexionTO? = null
    var hasError: Boolean = false
    var isBusy: Boolean = false
    var initialized: Boolean = true
    var pendingList: List<*>? = null
    var indexedMap: Map<*, *>? = null
    var isReady: Boolean = false
    /**
     * Holds the first response object received, which later pages are merged into in place.
     */
    var relevesMensuels: RelevesMensuelsResponse? = null
    var token: String? = null
    var paiementsAll: PaiementsAllEO? = null
    var flagO: Boolean = false
    var flagP: Boolean = false
    var flagQ: Boolean = false
    /**
     * Nullable even though it starts at 0, so readers must handle null.
     */
    var pageIndex: Int? = 0
    var messageFirst: MessagesGenericTO? = null
    var messageSecond: MessagesGenericTO? = null
    var extraItems: List<*>? = null
    var extraMap: Map<*, *>? = null
    var flagW: Boolean = false
    var flagX: Boolean = false
    var flagY: Boolean = false
    var flagZ: Boolean = false
    var firstLoad: Boolean = true

    /**
     * Builds the identification from its three parts, so callers need not create an
     * IdentificationInterneTO themselves.
     */
    constructor(nirOD: String, dateNaissance: DateNaissanceTO, rang: Int) : this(
        IdentificationInterneTO(nirOD, dateNaissance, rang)
    )

    // Appends the received page to the stored releves when it is the expected next page
    fun mergeRelevesMensuels(response: RelevesMensuelsResponse) {
        when {
            // The first page is kept as the same object, not copied, so later merges also change
            // the caller's response.
            relevesMensuels == null -> relevesMensuels = response
            // A page is accepted only when its pageCourante equals the stored pageSuivante. For
            // example, with stored 1/2, a page 2 whose next page is 3 is appended and the stored
            // counters become 2/3. A page 3 at that point is logged and dropped.
            response.pageCourante == relevesMensuels!!.pageSuivante -> {
                // If the stored list is null, the addAll call and its argument are skipped, yet
                // the counters below still advance.
                relevesMensuels!!.relevesMensuels?.addAll(response.relevesMensuels!!)
                relevesMensuels!!.pageSuivante = response.pageSuivante
                relevesMensuels!!.pageCourante = response.pageCourante
            }
            else -> Log.w(
                "SessionTO",
                String.format(
                    "releves mensuels : la page recue (%d) ne correspond pas \u00e0 la page attendue (%d)",
                    response.pageCourante,
                    relevesMensuels!!.pageSuivante
                )
            )
        }
    }

    /**
     * The token passed in is changed in place, then stored.
     */
    fun storeAccessToken(token: AccessTokenTO) {
        // Expiry is the time of this call plus expires_in seconds, and Calendar rolls over
        // minutes, hours and days. For example, 3600 gives one hour from now.
        this.accessToken = token.apply { dateExpiration = Calendar.getInstance().apply { add(Calendar.SECOND, expires_in)} }
    }
}
