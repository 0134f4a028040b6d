/*
 * Screen tag that reports its AddressScreen suffix as metadata and its service prefix, which is
 * CHANGEMENT_ADRESSE_POSTALE unless another is given.
 */
package fr.ixneria.it.tools

import analytics.ScreenNamed

data class TagChangementAdressePostale(val suffix: AddressScreen,
                                       val prefix: ServicePrefix = ServicePrefix.CHANGEMENT_ADRESSE_POSTALE) : BaseDocumentItem() {

    override fun getSource(): ServicePrefix = prefix

    override fun getMetadata(): ScreenNamed = this.suffix
}
