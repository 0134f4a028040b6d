/*
 * Analytics tag returning its ServicePrefix, MES_DOCUMENTS by default, as source and its
 * PrintableDocument as metadata.
 */
package fr.ixneria.it.tools

import analytics.ScreenNamed

/**
 * Données liées au bloc d'analytics
 *
 */
data class TagMesDocuments @JvmOverloads constructor(val suffix: PrintableDocument, val prefix: ServicePrefix = ServicePrefix.MES_DOCUMENTS)
    : BaseDocumentItem() {

    override fun getSource(): ServicePrefix = prefix

    override fun getMetadata(): ScreenNamed = suffix
}
