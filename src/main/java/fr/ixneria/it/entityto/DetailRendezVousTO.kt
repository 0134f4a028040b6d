/*
 * Carries one appointment as the detail screen receives it. It can also project itself onto the
 * lighter notification-list item. Every property is a nullable var, and the data class generates
 * equals, hashCode and copy from all twelve of them. The conversion reads only a subset and
 * tolerates any of them being null.
 */
package fr.ixneria.it.entityto

import fr.ixneria.it.entityto.merv.TypeRdvTO
import java.io.Serializable

/**
 * Détail d'un rendez-vous : créneau, motif, lieu, type et ce que l'assuré peut en faire.
 */
data class DetailRendezVousTO(
    var identifiant: String?,
    var etat: String?,
    var creneau: CreneauP1RVTO?,
    var motif: MotifP1RVTO?,
    var site: SiteP1RVTO?,
    var typeRdv: TypeRdvTO?,
    var commentaireCompte: String?,
    var commentaire: String?,
    var modifiable: Boolean?,
    var supprimable: Boolean?,
    var infosDocuments: String?,
    var fichier: FichierAttacheTO?
) : Serializable {
    /** The appointment as the notification list shows it. */
    fun toMNPRNotificationRendezVousTO(): MNPRNotificationRendezVousTO = MNPRNotificationRendezVousTO().also {
        it.idRendezVous = identifiant
        // The safe calls mean that a null motif gives null idMotif and libelleMotif instead of an
        // exception.
        it.idMotif = motif?.idMotif
        it.libelleMotif = motif?.libelleMotif
        // The date and both times come from creneau, so all three are null together when creneau
        // is null.
        it.dateRendezVous = creneau?.date
        it.heureDebutRendezVous = creneau?.heureDebut
        it.heureFinRendezVous = creneau?.heureFin
        // Assigns the same SiteP1RVTO object rather than a copy, so both holders share one site
        // instance.
        it.pointAccueil = site
        it.modifiable = modifiable
        it.supprimable = supprimable
    }
}
