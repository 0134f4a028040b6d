/*
 * Analytics tag returning its ServicePrefix, CIC unless given, as source and its CicSuffix as
 * metadata.
 */
package fr.ixneria.it.tools

import analytics.ScreenNamed

/**
 * Données liées au bloc d'analytics
 *
 */
data class TagCic @JvmOverloads constructor(val suffix: CicSuffix, val prefix: ServicePrefix = ServicePrefix.CIC)
    : BaseDocumentItem() {

    override fun getSource(): ServicePrefix = prefix

    override fun getMetadata(): ScreenNamed = suffix
}
