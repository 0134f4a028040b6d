package fr.ixneria.it.entityro.demandes.css

import fr.ixneria.it.entityro.request.BaseRequest

/**
 * Récupération des ressources connues des bénéficiaires sur la période de référence
 * (dates yyyyMMdd).
 */
class CSSRecupDRMRequest(
    val beneficiaires: List<BeneficiaireCSS>,
    val dateDebutPeriode: String?,
    val dateFinPeriode: String?
) : BaseRequest()

/** Dépôt d'une demande de complémentaire santé solidaire pour la période de référence. */
class CSSDepotRequest(
    val dateDebutPeriode: String?,
    val dateFinPeriode: String?
) : BaseRequest()
