package fr.ixneria.it.entityto

import java.io.Serializable

/**
 * Un site d'accueil de la caisse : son code et son nom, son adresse et son accessibilité.
 */
data class SiteP1RVTO(
    var codeLibelle: CodeLibelleTO?,
    var adressePostale: AdressePostaleTO?,
    var accessibiliteMobiliteReduite: Boolean?,
    var telephone: String?,
    var horaires: String?
) : Serializable {

    /** Le nom du site, pour les écrans qui le montrent seul. */
    val libelle: String?
        get() = codeLibelle?.libelle
}
