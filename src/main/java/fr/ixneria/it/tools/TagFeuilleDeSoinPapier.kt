/*
 * Analytics tag returning its ServicePrefix, MD_FEUILLE_DE_SOIN_PAPIER by default, as source and
 * its FeuilleDeSoinPapierSuffix as metadata.
 */
package fr.ixneria.it.tools

import analytics.ScreenNamed

/**
 * Données liées au bloc d'analytics
 *
 */
data class TagFeuilleDeSoinPapier @JvmOverloads constructor(val suffix: FeuilleDeSoinPapierSuffix, val prefix: ServicePrefix = ServicePrefix.MD_FEUILLE_DE_SOIN_PAPIER)
    : BaseDocumentItem() {

    override fun getSource(): ServicePrefix = prefix

    override fun getMetadata(): ScreenNamed = suffix
}
