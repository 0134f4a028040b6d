/*
 * Analytics tag returning its ServicePrefix, RENDEZ_VOUS_TELEPHONIQUE by default, as source and
 * its RdvStep as metadata.
 */
package fr.ixneria.it.tools

import analytics.ScreenNamed

/**
 * Données liées au bloc d'analytics
 *
 */
data class TagRendezVousTelephoniques @JvmOverloads constructor(val suffix: RdvStep, val prefix: ServicePrefix = ServicePrefix.RENDEZ_VOUS_TELEPHONIQUE)
    : BaseDocumentItem() {

    override fun getSource(): ServicePrefix = prefix

    override fun getMetadata(): ScreenNamed = suffix
}
