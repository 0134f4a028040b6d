/*
 * Captures the current root view through a session made by the owner's task, processes it with the
 * channel's isOpenActive on a background dispatcher, and then recycles the attached session.
 * resetState clears the items, zeroes both size holders, and then gives pendingSize the root
 * view's dimensions, while contentSize stays empty.
 */
package app.recorder.vertical

import app.capture.SwitchHandler
import app.core.RecordRequest
import app.sdk.EventQueue
import app.viewstate.ExternalViewsProcessor
import dialog.feature.PlatformHelpers
import h1.OverlayHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.invoke
import l3.RecorderState
import log.Logger

internal class VerticalComposeLazyRecorder(
    channel: Ab.T_2,
    viewStates: ExternalViewsProcessor,
    overlay: OverlayHolder,
    val owner: SwitchHandler,
    lazy: B.l_2,
    glassPane: EventQueue,
    val pendingSize: RecorderState,
    val contentSize: RecorderState,
    platform: PlatformHelpers
) : ClaimKind(channel, glassPane) {
    /**
     * Default is the shared background pool, and captureView suspends until processing there
     * finishes.
     */
    private val recorderDispatcher: CoroutineDispatcher = Dispatchers.Default

    override val recorderName = Logger("VerticalComposeLazyRecorder")

    private val items = mutableListOf<Any>()

    override fun reset(request: RecordRequest) {
        throw NullPointerException()
    }

    override suspend fun record(request: RecordRequest) {
        captureView()
    }

    override fun canRecord(request: RecordRequest): Boolean = throw NullPointerException()

    override fun resetState() {
        items.clear()
        pendingSize.apply {
            image = null
            offset = 0
            width = 0
            height = 0
        }
        contentSize.apply {
            image = null
            width = 0
            height = 0
            offset = 0
        }
        // This runs after the zeroing, so if there is no root view, both holders stay at zero
        // rather than keeping old sizes.
        rootView()?.let {
            pendingSize.width = it.width
            pendingSize.height = it.height
        }
    }

    suspend fun captureView() {
        val root =
            rootView() ?: return

        val captureSession =
            owner.createTask().capture()

        try {
            // Invoking a dispatcher switches context like withContext and resumes here only once
            // process returns.
            recorderDispatcher {
                channel.isOpenActive.process(captureSession.attach(root))
            }
        } finally {
            captureSession.attach(root).recycle()
        }
    }
}
