/*
 * Sends events buffered in the store through the reporter once a feature flag has switched
 * collection on, and builds a JSON payload from the reporter's contributors. start enables it,
 * collectPayload or launchFlush trigger the flush, and the flush switches it off, so another start
 * is needed before further events are sent.
 */
package app.telemetry

import app.core.FeatureFlags
import core.AppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import payload.PayloadContributor
import reporting.EventReporter
import store.EventStore

class LifecycleTelemetry(
    private val store: EventStore,
    private val reporter: EventReporter
) : TelemetryProvider {
    private val scope = CoroutineScope(Dispatchers.IO)
    var enabled: Boolean = false
        private set

    /**
     * An enabled instance reports priority 1 and a disabled one reports 2.
     */
    override val priority: Int get() = if (enabled) 1 else 2

    override fun start() {
        if (!enabled && FeatureFlags.isEnabled(AppComponent.context, "telemetry_lifecycle")) {
            enabled = true
        }
    }

    override suspend fun collectPayload(): JSONObject {
        if (enabled) {
            flushEvents()
        }
        val contributors: List<PayloadContributor> = reporter.contributors()
        val json = JSONObject()
        for (contributor in contributors) {
            contributor.contribute(json)
        }
        return json
    }

    // Sends the buffered events once, then turns lifecycle collection off.
    override suspend fun flushEvents() {
        if (!enabled) return
        // The values are copied before the map is cleared, so the list passed to the reporter
        // keeps them.
        val events = store.pendingEvents.values.toList()
        store.pendingEvents.clear()
        if (events.isNotEmpty()) {
            reporter.report(events)
        }
        // This also runs when the store was empty, so a flush that finds nothing still ends
        // collection.
        enabled = false
    }

    override fun launchFlush() {
        // The flush runs on the IO scope, and the caller returns without waiting for it.
        scope.launch { flushEvents() }
    }

    override val type: EventType get() = EventType.APP_EVENT
}
