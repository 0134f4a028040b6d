/*
 * Adds each stored event to the buffer when run. If pendingEvents is null, nothing is added. run()
 * is synchronized on the instance.
 */
package norlavo

import drawing.events.EventBuffer
import overlay.OverlayCollector
import recording.RecordedEvent
import scheduling.SessionConfig
import util.ViewUtils

class PendingEventsDispatcher(
    val providersManager: ViewUtils,
    val sessionConfig: SessionConfig,
    val timeSource: OverlayCollector,
    val eventsProvidersManager: EventBuffer
) : Runnable {

    var pendingEvents: ArrayList<RecordedEvent>? = null

    @Synchronized
    override fun run() {
        pendingEvents?.forEach { eventsProvidersManager.addEvent(it) }
    }
}
