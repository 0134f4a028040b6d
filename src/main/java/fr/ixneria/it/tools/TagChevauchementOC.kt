/*
 * Analytics tag pairing a ChevauchementOcSuffix screen with a ServicePrefix that defaults to
 * CHEVAUCHEMENT_OC, returned as source and metadata.
 */
package fr.ixneria.it.tools

import analytics.ScreenNamed

/**
 * Données liées au bloc d'analytics
 *
 */
data class TagChevauchementOC @JvmOverloads constructor(val suffix: ChevauchementOcSuffix, val prefix: ServicePrefix = ServicePrefix.CHEVAUCHEMENT_OC)
    : BaseDocumentItem() {

    override fun getSource(): ServicePrefix = prefix

    override fun getMetadata(): ScreenNamed = suffix
}
