package app.scroller

import android.graphics.Rect

/** One scroll step: the strip that came into view, the pages covered so far and whether it is done. */
data class ScrollResult(
    val isFirstPass: Boolean,
    val isFullyScrolled: Boolean,
    val visibleRect: Rect,
    val startFrom: Int,
    val stopAt: Int,
)
