/*
 * Turns page changes into queued screen-view events. handleScreenChanged resolves a URI and checks
 * it against glassPane's stored URI. It then records the new URI, title and components there and
 * calls emitScreenView. That method fills a factory event, stores it in state, saves its timestamp
 * to settings and enqueues it.
 */
package app.mirazo

import android.app.Activity
import app.core.FeatureFlags
import app.host.TelemetryHolder
import app.sdk.EventQueue
import app.session.ViewModelLazy
import app.factory.ButtonHolder
import app.event.ScreenViewEvent
import app.viewtree.ViewComponent
import app.component.AppComponent
import log.Logger2
import preferences.PreferenceKey2
import preferences.SettingsStore

internal class ScreenTracker(
    private val nameResolver: TelemetryHolder,
    private val glassPane: EventQueue,
    private val eventFactory: ButtonHolder,
    private val state: ViewModelLazy,
    private val logger: Logger2,
) {

    // When set, the previously stored URI is reported again on the next screen change.
    var isOverride = false

    /**
     * A null timeMs keeps whatever timestamp the factory already set on the event.
     */
    fun emitScreenView(
        kind: Int,
        screen: String?,
        uri: String?,
        components: Array<ViewComponent>?,
        background: Boolean,
        timeMs: Long?,
        previousUri: String?
    ) {
        val event = eventFactory.createEvent(4, uri) as ScreenViewEvent
        event.kind = kind
        event.screen = screen
        event.components = components
        event.background = background
        timeMs?.let { event.timestamp = it }

        state.currentEvent = event
        (state.settings as SettingsStore).putLong(PreferenceKey2.SCREEN_TIMESTAMP, event.timestamp)

        // With the flag on, an event built for code 24 with previousUri is queued ahead of the new
        // screen view, unless the new event's typeId is 0.
        val flagEnabled = FeatureFlags.isEnabled(AppComponent.instance, "endofscreenview_event")
        val eventQueue = state.eventQueue as EventQueue
        if (flagEnabled) {
            if (event.typeId != 0) {
                eventQueue.enqueue(eventFactory.createEvent(24, previousUri))
            }
        }

        eventQueue.enqueue(event)
    }

    fun handleScreenChanged(context: Activity?, pageTitle: String?) {
        val uri = nameResolver.buildPageUri(context, pageTitle)
        val previousUri = glassPane.currentUri as String?
        val resolvedUri = if (isOverride) {
            previousUri ?: uri
        } else if (uri != previousUri) {
            uri
        } else {
            null
        } ?: return

        val components = emptyComponents

        glassPane.currentUri = resolvedUri
        glassPane.currentTitle = pageTitle
        glassPane.currentComponents = components

        emitScreenView(1, pageTitle, resolvedUri, components, false, null, previousUri)

        logger.debug(
            if (context != null) {
                "[handleScreenChanged]: Was called for activity: [$context]"
            } else {
                "[handleScreenChanged]: Was called for WebView"
            }
        )

        // Reset only after an emission, so an early return leaves the override pending for the
        // next call.
        isOverride = false
    }

    companion object {
        private val emptyComponents = arrayOf<ViewComponent>()
    }
}
