package fr.ixneria.it.entityro.rendezvous

import app.rdv.detail.RendezVousMode
import fr.ixneria.it.entityro.request.BaseRequest
import fr.ixneria.it.entityto.DetailRendezVousTO
import fr.ixneria.it.entityto.MotifP1RVTO

/**
 * Demande des créneaux libres pour un motif, à partir d'une date (yyyyMMdd, la première
 * disponible si elle est nulle), en création ou en modification de rendez-vous.
 */
class RendezVousChoixCreneauxRequest(
    val motif: MotifP1RVTO?,
    val dateDebut: String?,
    val mode: RendezVousMode
) : BaseRequest()

/** Demande des motifs de rendez-vous, en écartant ceux des rendez-vous déjà pris. */
class RendezVousChoixMotifRequest(val idMotifs: List<String?>?) : BaseRequest()

/** Prise d'un rendez-vous. */
class RendezVousCreationRequest(val detailRendezVous: DetailRendezVousTO) : BaseRequest()

/** Demande du détail d'un rendez-vous. */
class RendezVousDetailRequest(val idRendezVous: String?) : BaseRequest()

/** Déplacement d'un rendez-vous vers un autre créneau. */
class RendezVousModificationRequest(
    val idRendezVous: String?,
    val detailRendezVous: DetailRendezVousTO
) : BaseRequest()

/** Annulation d'un rendez-vous. */
class RendezVousAnnulationRequest(
    val idRendezVous: String?,
    val detailRendezVous: DetailRendezVousTO?
) : BaseRequest()
