/*
 * Analytics tag returning its ServicePrefix, RG unless given, as source and its TutorialItem as
 * metadata.
 */
package fr.ixneria.it.tools

import analytics.ScreenNamed

/**
 * Données liées au bloc d'analytics
 *
 */
data class TagRG @JvmOverloads constructor(val suffix: TutorialItem, val prefix: ServicePrefix = ServicePrefix.RG)
    : BaseDocumentItem() {

    override fun getSource(): ServicePrefix = prefix

    override fun getMetadata(): ScreenNamed = suffix
}
