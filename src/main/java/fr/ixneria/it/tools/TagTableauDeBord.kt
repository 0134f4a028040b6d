/*
 * Analytics tag returning its ServicePrefix, TABLEAU_DE_BORD by default, as source and its
 * NotificationScreen as metadata.
 */
package fr.ixneria.it.tools

import analytics.ScreenNamed

/**
 * Données liées au bloc d'analytics
 *
 */
data class TagTableauDeBord @JvmOverloads constructor(val suffix: NotificationScreen, val prefix: ServicePrefix = ServicePrefix.TABLEAU_DE_BORD)
    : BaseDocumentItem() {

    override fun getSource(): ServicePrefix = prefix

    override fun getMetadata(): ScreenNamed = suffix
}
