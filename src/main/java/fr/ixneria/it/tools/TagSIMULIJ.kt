/*
 * Analytics tag returning its ServicePrefix, SIMULIJ by default, as source and its
 * DeclarationScreen as metadata.
 */
package fr.ixneria.it.tools

import analytics.ScreenNamed

/**
 * Données liées au bloc d'analytics
 *
 */
data class TagSIMULIJ @JvmOverloads constructor(val suffix: DeclarationScreen, val prefix: ServicePrefix = ServicePrefix.SIMULIJ)
    : BaseDocumentItem() {

    override fun getSource(): ServicePrefix = prefix

    override fun getMetadata(): ScreenNamed = suffix
}
