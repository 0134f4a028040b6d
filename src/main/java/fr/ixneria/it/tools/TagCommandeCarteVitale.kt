package fr.ixneria.it.tools

import analytics.ScreenNamed

/**
 * Données liées au bloc d'analytics
 *
 */
data class TagCommandeCarteVitale(val suffix: CommandeCarteVitaleSuffix, val prefix: ServicePrefix = ServicePrefix.MD_COMMANDE_CARTE_VITALE)
    : BaseDocumentItem() {

    /**
     * The source is the constructor prefix, so it defaults to MD_COMMANDE_CARTE_VITALE but a
     * caller may override it.
     */
    override val source: ServicePrefix
        get() = prefix

    override val metadata: ScreenNamed
        get() = suffix
}
