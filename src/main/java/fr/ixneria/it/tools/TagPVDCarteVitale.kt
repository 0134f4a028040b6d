/*
 * Analytics tag returning its ServicePrefix, MD_DECLARATION_PVD_CARTE_VITALE by default, as source
 * and its DeclarationStep as metadata.
 */
package fr.ixneria.it.tools

import analytics.ScreenNamed

/**
 * Données liées au bloc d'analytics
 *
 */
data class TagPVDCarteVitale @JvmOverloads constructor(val suffix: DeclarationStep, val prefix: ServicePrefix = ServicePrefix.MD_DECLARATION_PVD_CARTE_VITALE)
    : BaseDocumentItem() {

    override fun getSource(): ServicePrefix = prefix

    override fun getMetadata(): ScreenNamed = suffix
}
