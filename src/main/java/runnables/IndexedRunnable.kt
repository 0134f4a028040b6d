/*
 * Attaches a scroll listener later; because it casts target and payload, other types throw
 * ClassCastException when it runs.
 */
package runnables

import androidx.recyclerview.widget.RecyclerView
import app.scroll.RecyclerScrollWatcher

/** Work posted to a view's queue; [kind] selects it. Any kind starts a list watcher's scroll listener. */
class IndexedRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        (target as RecyclerView).addOnScrollListener((payload as RecyclerScrollWatcher).scrollListener)
    }
}
