/*
 * Vertical list layout whose scrolling slows as the zoom factor grows, reading the factor on every
 * scroll.
 */
package com.rajat.pdfviewer

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ZoomableLinearLayoutManager(
    context: Context,
    private val zoomFactorProvider: () -> Float
) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
    
    // Scroll distance is divided by the current zoom factor.
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // Worked example: dy 100 at zoom 2 scrolls 50. toInt truncates, so dy 1 at zoom 2 scrolls
        // 0.
        return super.scrollVerticallyBy(
            (dy/zoomFactorProvider()).toInt(), recycler, state
        )
    }
}
