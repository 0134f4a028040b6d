package fr.ixneria.it.entityro.demandes.css

import java.io.Serializable

/**
 * L'organisme qui gère la complémentaire santé solidaire : la caisse ou un organisme choisi.
 */
data class OrganismeCSS(
    var nom: String? = null,
    var estCpam: Boolean = false
) : Serializable {
    /** Le nom de l'organisme, tel que l'affiche la liste des points d'accueil. */
    val raisonSociale: String?
        get() = nom
}
