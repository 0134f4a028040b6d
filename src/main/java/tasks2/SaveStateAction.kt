/*
 * Deferred action that stores a key, value and event time through the given function, then records
 * the scroll position on the ScrollWatcher and clears its last event time.
 */
package tasks2

import app.scroll.ScrollWatcher
import kotlin.jvm.internal.Lambda

class SaveStateAction(
    val store: (Int, Int, Long) -> Unit,
    val key: Int,
    val value: Int,
    val eventTime: Long,
    val state: ScrollWatcher,
    val scrollX: Int,
    val scrollY: Int
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        store(key, value, eventTime)
        state.lastScrollX = scrollX
        state.lastScrollY = scrollY
        state.lastEventTime = 0L
    }
}
