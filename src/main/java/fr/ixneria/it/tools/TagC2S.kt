package fr.ixneria.it.tools

import analytics.ScreenNamed

/**
 * Screen tag whose metadata is its EvvovexScreen suffix, prefixed MD_C2S by default.
 */
data class TagC2S(val suffix: EvvovexScreen,
                  val prefix: ServicePrefix = ServicePrefix.MD_C2S) : BaseDocumentItem() {

    override fun getSource(): ServicePrefix = prefix

    override fun getMetadata(): ScreenNamed = this.suffix
}
