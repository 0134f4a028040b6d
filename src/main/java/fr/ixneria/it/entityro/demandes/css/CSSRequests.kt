/*
 * Request bodies of the CSS flow, each covering a reference period given as nullable start and end
 * date strings. CSSRecupDRMRequest is complete once it is constructed. CSSDepotRequest receives
 * its beneficiaries and documents later through init, and both lists stay null until init runs.
 */
package fr.ixneria.it.entityro.demandes.css

import fr.ixneria.it.entityro.request.BaseRequest
import fr.ixneria.it.entityto.DocumentTO

/**
 * Récupération des ressources connues des bénéficiaires sur la période de référence
 * (dates yyyyMMdd).
 */
class CSSRecupDRMRequest(
    val beneficiaires: List<BeneficiaireCSS>,
    val dateDebutPeriode: String?,
    val dateFinPeriode: String?
) : BaseRequest()

/**
 * Dépôt d'une demande de complémentaire santé solidaire pour la période de référence : les
 * membres du foyer et les pièces jointes.
 */
class CSSDepotRequest(
    val dateDebutPeriode: String?,
    val dateFinPeriode: String?
) : BaseRequest() {
    var beneficiaires: List<*>? = null
    var documents: List<DocumentTO>? = null

    fun init(beneficiaires: List<*>, documents: List<DocumentTO>) {
        this.beneficiaires = beneficiaires
        this.documents = documents
    }
}
