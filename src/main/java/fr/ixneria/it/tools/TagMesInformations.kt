/*
 * Analytics tag returning its ServicePrefix, MES_INFORMATIONS by default, as source and its
 * InfoScreen as metadata.
 */
package fr.ixneria.it.tools

import analytics.ScreenNamed

/**
 * Données liées au bloc d'analytics
 *
 */
data class TagMesInformations @JvmOverloads constructor(val suffix: InfoScreen, val prefix: ServicePrefix = ServicePrefix.MES_INFORMATIONS)
    : BaseDocumentItem() {

    override fun getSource(): ServicePrefix = prefix

    override fun getMetadata(): ScreenNamed = suffix
}
