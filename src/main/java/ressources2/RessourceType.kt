/*
 * Each constant carries the string resource id of its label, and the text is resolved from
 * resources where it is shown.
 */
package ressources2

import fr.ixneria.it.activity.R

/**
 * Les types de ressources qu'un bénéficiaire peut déclarer dans la demande de CSS, avec le libellé
 * affiché pour chacun.
 */
enum class RessourceType(val strAffichage: Int) {

    /**
     * Ordinals follow declaration order, starting with 0 here, so reordering the constants changes
     * their ordinals and their values() positions.
     */
    PENSION_ALIMENTAIRE_PERCUES(R.string.css_ressource_pension_alimentaire_percues),

    DONS_FAMILIAUX(R.string.css_ressource_dons_familiaux),

    RESSOURCE_SANS_REVENU(R.string.css_ressource_ressource_sans_revenu),

    INDEMNITES_EXCEPTIONNELLES(R.string.css_ressource_indemnites_exceptionnelles_non_imposables),

    AUTRES(R.string.css_ressource_autres),

    NON_GERANT_MOINS_1AN(R.string.css_ressource_non_gerant_moins_1an),

    NON_GERANT_INDE_PLUS_DEUX_ANS(R.string.css_ressource_non_gerant_plus_2ans),

    GERANT_MOINS_1AN(R.string.css_ressource_gerant_moins_1an),

    GERANT_PLUS_DEUX_ANS(R.string.css_ressource_gerant_plus_2ans),

    ZERO_RESSOURCE(R.string.css_ressource_zero_ressource)
}
