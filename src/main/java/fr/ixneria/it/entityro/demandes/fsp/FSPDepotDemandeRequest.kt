package fr.ixneria.it.entityro.demandes.fsp

import app.states.InvoiceState
import app.states.MedecinState
import fr.ixneria.it.entityro.request.BaseRequest
import fr.ixneria.it.entityto.DocumentTO

/**
 * Dépôt d'une feuille de soins papier : le bénéficiaire, le médecin, l'acte effectué et le
 * document numérisé, tels que les étapes de la démarche les ont saisis.
 */
class FSPDepotDemandeRequest(
    val beneficiaire: BeneficiaireFSP,
    val medecin: MedecinState,
    val acte: InvoiceState,
    val document: DocumentTO?
) : BaseRequest()
