package fr.ixneria.it.tools

import tagging.ScreenInfo

/**
 * Screen tag whose metadata is its EvvovexScreen suffix, prefixed MD_C2S by default.
 */
data class TagC2S(val suffix: EvvovexScreen,
                  override val prefix: ServicePrefix = ServicePrefix.MD_C2S) : BaseDocumentItem() {

    override val metadata: ScreenInfo
        get() = this.suffix
}
