package fr.ixneria.it.entityro.demandes.css

import java.io.Serializable

/**
 * Un point d'accueil d'un organisme gestionnaire de la complémentaire santé solidaire.
 */
data class PointAccueilCSS(
    var raisonSociale: String? = null,
    var adresse: String? = null,
    var organisme: OrganismeCSS? = null
) : Serializable {
    /** Le point choisi dans la liste des résultats. */
    var isSelected: Boolean = false
}
