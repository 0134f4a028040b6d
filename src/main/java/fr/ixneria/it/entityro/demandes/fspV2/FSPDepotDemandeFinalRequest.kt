package fr.ixneria.it.entityro.demandes.fspV2

import app.states.InvoiceState
import app.states.MedecinState
import fr.ixneria.it.entityro.demandes.fsp.BeneficiaireFSP
import fr.ixneria.it.entityro.request.BaseRequest

/**
 * Dépôt final d'une feuille de soins papier : le bénéficiaire, le médecin, l'acte effectué et
 * l'identifiant du document déjà déposé.
 */
class FSPDepotDemandeFinalRequest(
    val beneficiaire: BeneficiaireFSP,
    val medecin: MedecinState,
    val acte: InvoiceState,
    val documentId: String?
) : BaseRequest()
