/*
 * Analytics tag returning its ServicePrefix, MD_CEAM unless given, as source and its
 * PvdChoiceScreen as metadata.
 */
package fr.ixneria.it.tools

import analytics.ScreenNamed

/**
 * Données liées au bloc d'analytics
 *
 */
data class TagMdCeam @JvmOverloads constructor(val suffix: PvdChoiceScreen, val prefix: ServicePrefix = ServicePrefix.MD_CEAM)
    : BaseDocumentItem() {

    override fun getSource(): ServicePrefix = prefix

    override fun getMetadata(): ScreenNamed = suffix
}
