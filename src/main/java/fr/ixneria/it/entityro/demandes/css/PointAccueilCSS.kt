package fr.ixneria.it.entityro.demandes.css

import java.io.Serializable

/**
 * Un point d'accueil d'un organisme gestionnaire de la complémentaire santé solidaire.
 */
data class PointAccueilCSS(
    var id: Long = 0,
    var adresse: Adresse? = null,
    var organisme: OrganismeCSS? = null
) : Serializable {
    /** Le point choisi dans la liste des résultats. */
    var isSelected: Boolean = false

    /** L'adresse du point d'accueil, en une ligne. */
    data class Adresse(var adresse: String? = null) : Serializable
}
