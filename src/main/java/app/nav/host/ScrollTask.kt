/*
 * Runs one of three scroll-related callbacks, chosen by id, through a single function class that
 * carries one captured value. The file-level suppression lets it refer to declarations Kotlin
 * normally hides, such as the Lambda base class. Id 14 turns a change in a watcher's scroll
 * position into a debounced exposure-listener call. Id 15 and every other id detach a scroll
 * listener from the view passed as the argument. Each branch returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.nav.host

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.scroll.RecyclerScrollWatcher
import app.scroll.ScrollPositionTracker
import app.scroll.ScrollWatcher
import tasks2.SaveStateAction
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import util.DelayedCallback

/**
 * One-argument function shared by several callbacks: [id] selects the behaviour
 * and [captured] holds the value the selected callback works on.
 */
class ScrollTask(val id: Int, val captured: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (id) {
        14 -> {
            val tracker = captured as ScrollWatcher
            val onScroll = tracker.exposureListener
            if (onScroll != null) {
                // The first call that finds a listener sets the start of the elapsed-time
                // measurement, and later calls here leave it unchanged.
                if (tracker.lastEventTime == 0L) {
                    tracker.lastEventTime = System.currentTimeMillis()
                }
                val scrollX = tracker.scrollX
                val scrollY = tracker.scrollY
                // Deltas are measured against the watcher's stored last position, so scrolling
                // from y 100 to 160 gives deltaY 60.
                val deltaX = scrollX - tracker.lastScrollX
                val deltaY = scrollY - tracker.lastScrollY
                // An unchanged position schedules nothing and leaves the last scroll time as it was.
                if (deltaX != 0 || deltaY != 0) {
                    val now = System.currentTimeMillis()
                    val elapsed = now - tracker.lastEventTime
                    tracker.exposureStartTime = now
                    // The action bundles the listener call with the deltas, the elapsed time, the
                    // watcher and the current position, so the launched job can run it later.
                    val action = SaveStateAction({ x, y, time -> onScroll.onScrollChanged(x, y, time); Unit },
                        deltaX, deltaY, elapsed, tracker, scrollX, scrollY)
                    // The debouncer holds the scope (primary) and the pending job (secondary).
                    val jobSlot = tracker.debouncer
                    (jobSlot.secondary as Job?)?.cancel(null)
                    // Cancelling the previous job before launching means a burst of scroll events
                    // leaves only the newest launch uncancelled.
                    jobSlot.secondary = (jobSlot.primary as CoroutineScope).launch(block = DelayedCallback(jobSlot, action))
                }
            }
            Unit
        }
        15 -> {
            // The argument must be a RecyclerView; any other type throws ClassCastException.
            val view = input as RecyclerView
            val listener = (captured as RecyclerScrollWatcher).scrollListener
            view.removeOnScrollListener(listener)
            Unit
        }
        else -> {
            // For the remaining ids, the captured tracker is itself the scroll-changed listener
            // being removed.
            val view = input as View
            view.viewTreeObserver.removeOnScrollChangedListener(captured as ScrollPositionTracker)
            Unit
        }
    }
}
