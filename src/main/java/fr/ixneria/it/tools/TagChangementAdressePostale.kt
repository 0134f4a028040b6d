package fr.ixneria.it.tools

import tagging.ScreenInfo

/**
 * Screen tag whose metadata is its AddressScreen suffix, prefixed CHANGEMENT_ADRESSE_POSTALE by
 * default.
 */
data class TagChangementAdressePostale(val suffix: AddressScreen,
                                       override val prefix: ServicePrefix = ServicePrefix.CHANGEMENT_ADRESSE_POSTALE) : BaseDocumentItem() {

    override val metadata: ScreenInfo
        get() = this.suffix
}
