/*
 * LRU cache of view screenshotters keyed by view id that unregisters a view's pre-draw listener
 * when its entry leaves the cache.
 */
package app.viewcapture

import android.util.LruCache
import android.view.ViewTreeObserver
import app.capture.DialogHelper
import java.util.concurrent.ConcurrentHashMap
import log.Logger2

/**
 * Holds at most 250 entries, since sizeOf is not overridden and each entry counts as one.
 */
internal class ListenerCache(
    private val registry: DialogHelper,
) : LruCache<Long, ViewScreenshotter>(250) {

    override fun entryRemoved(
        evicted: Boolean,
        key: Long,
        oldValue: ViewScreenshotter,
        newValue: ViewScreenshotter?
    ) {
        // A null newValue means eviction or removal, not a replacing put; runCatching swallows any
        // failure.
        if (newValue == null) {
            runCatching {
                (registry.preDrawListeners as ConcurrentHashMap<Long, ViewTreeObserver.OnPreDrawListener>)
                    .remove(key)?.let { listener ->
                        oldValue.viewRef.get()?.let { view ->
                            view.viewTreeObserver?.removeOnPreDrawListener(listener)
                            (registry.logger as Logger2).debug("View listener replaced")
                        }
                    }
            }
        }
    }
}
