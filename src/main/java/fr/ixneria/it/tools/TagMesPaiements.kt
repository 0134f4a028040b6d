/*
 * Analytics tag returning its ServicePrefix, MES_PAIEMENTS by default, as source and its
 * DetailScreen as metadata.
 */
package fr.ixneria.it.tools

import analytics.ScreenNamed

/**
 * Données liées au bloc d'analytics
 *
 */
data class TagMesPaiements @JvmOverloads constructor(val suffix: DetailScreen, val prefix: ServicePrefix = ServicePrefix.MES_PAIEMENTS)
    : BaseDocumentItem() {

    override fun getSource(): ServicePrefix = prefix

    override fun getMetadata(): ScreenNamed = suffix
}
