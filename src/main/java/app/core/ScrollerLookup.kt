/*
 * Reads a ScrollWatcher back from a view tag. A missing tag or a tag of another type gives null,
 * and a ScreenNode is looked up only when it is a ViewNode with a view.
 */
package app.core

import android.view.View
import app.scroll.ScrollWatcher
import app.screen.ScreenNode
import app.viewtree.ViewNode

/** Finds the scroll watcher that ViewNode.attachDebouncer stored in a view's tags. */
object ScrollerLookup {
    private const val WATCHER_TAG = 2131362366

    fun findWatcher(view: View): ScrollWatcher? = view.getTag(WATCHER_TAG) as? ScrollWatcher

    fun findWatcher(node: ScreenNode): ScrollWatcher? = (node as? ViewNode)?.view?.let { findWatcher(it) }
}
