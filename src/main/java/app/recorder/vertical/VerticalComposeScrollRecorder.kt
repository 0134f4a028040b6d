/*
 * Records the current root view by creating a capture session from the owner's task and passing
 * the root, the channel's isOpenActive and the session to processScrollCapture, then recycles the
 * session's attachment. reset drops the cached view and capture together, and canRecord accepts
 * every request.
 */
package app.recorder.vertical

import app.capture.SwitchHandler
import app.core.RecordRequest
import app.sdk.EventQueue
import app.viewstate.ExternalViewsProcessor
import core.ComponentFactory
import dialog.feature.PlatformHelpers
import h1.OverlayHolder
import j3.ScrollTracker
import log.Logger

internal class VerticalComposeScrollRecorder(
    channel: Ab.T_2,
    viewStates: ExternalViewsProcessor,
    overlay: OverlayHolder,
    val owner: SwitchHandler,
    lazy: B.l_2,
    glassPane: EventQueue,
    tracker: ScrollTracker,
    platform: PlatformHelpers,
    componentFactory: ComponentFactory
) : ClaimKind(channel, glassPane) {
    override val recorderName = Logger("VerticalComposeScrollRecorder")

    override fun reset(request: RecordRequest) {
        // Both caches are cleared only when a view is cached; otherwise reset leaves cachedCapture
        // as it is.
        if (cachedView != null) {
            cachedCapture = null
            cachedView = null
        }
    }

    override suspend fun record(request: RecordRequest) {
        captureView()
    }

    override fun canRecord(request: RecordRequest): Boolean = true

    override fun resetState() {
    }

    suspend fun captureView() {
        val root =
            rootView() ?: return

        val captureSession =
            owner.createTask().capture()

        try {
            processScrollCapture(root, channel.isOpenActive, captureSession)
        } finally {
            captureSession.attach(root).recycle()
        }
    }
}
