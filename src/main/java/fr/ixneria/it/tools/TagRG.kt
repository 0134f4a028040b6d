package fr.ixneria.it.tools

import analytics.ScreenNamed

/**
 * Données liées au bloc d'analytics
 *
 */
data class TagRG(val suffix: SpecialScreen, val prefix: ServicePrefix = ServicePrefix.RG)
    : BaseDocumentItem() {

    /**
     * The source comes from the prefix, which defaults to RG unless a caller passes another one.
     */
    override val source: ServicePrefix
        get() = prefix

    override val metadata: ScreenNamed
        get() = suffix
}
