/*
 * Analytics tag returning its ServicePrefix, CONNEXION unless overridden, as source and its
 * ConnexionSuffix as metadata.
 */
package fr.ixneria.it.tools

import analytics.ScreenNamed

/**
 * Données liées au bloc d'analytics
 *
 */
data class TagConnexion @JvmOverloads constructor(val suffix: ConnexionSuffix, val prefix: ServicePrefix = ServicePrefix.CONNEXION)
    : BaseDocumentItem() {

    override fun getSource(): ServicePrefix = prefix

    override fun getMetadata(): ScreenNamed = suffix
}
