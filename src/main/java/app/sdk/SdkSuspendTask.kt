package app.sdk

import app.flow2.PickerStepAction
import app.scroll.ScrollWatcherManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce

/**
 * Coroutine bodies of the SDK's background tasks; [taskId] selects the body
 * and [captured] is the object it works on. Only the scroll watcher's body (8) is built: the
 * others (telemetry workers and flushes, SDK start-up, binding flows, work items) were copies of
 * the analytics SDK's internals that nothing in the app launches.
 */
class SdkSuspendTask(
    private val taskId: Int,
    private val captured: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (taskId) {
            8 -> (captured as ScrollWatcherManager).run {
                // Only the last event in each burst reaches the collector, after the debounce delay
                // passes with no newer event; the collector scans the current activity again.
                scrollEvents.debounce(ScrollWatcherManager.debounceDelay).collect(PickerStepAction(11, this))
            }
        }
    }
}
