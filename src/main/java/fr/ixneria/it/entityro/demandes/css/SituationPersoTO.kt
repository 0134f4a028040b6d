package fr.ixneria.it.entityro.demandes.css

import fr.ixneria.it.entityto.CodeLibelleTO
import java.io.Serializable

/**
 * Situation personnelle déclarée dans une demande de complémentaire santé solidaire.
 */
data class SituationPersoTO(
    var situationFamiliale: CodeLibelleTO? = null,
    var nationalite: CodeLibelleTO? = null,
    var numAllocataireCAF: String? = null
) : Serializable
