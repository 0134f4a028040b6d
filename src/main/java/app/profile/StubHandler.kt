package app.profile

import app.pool.ConcurrentPool
import app.pool.Pool
import app.futures.CleanerRunnable
import app.futures.ImmediateFutures
import app.futures.ListenableFutures
import app.source.DataSource
import app.source.DataSourceOwner
import app.source.SourceReader
import app.source.SourceRequest
import app.source.StreamSource
import app.cleanup.ReferenceTracker
import app.cleanup.Sentinel
import app.config.ConfigSource
import app.task.RequestTask
import app.release.Releasable
import app.shadow.ShadowCalc
import app.shadow.ShadowDrawable
import app.state.StateInfo
import android.graphics.Rect
import android.util.Log
import androidx.camera.core.impl.A0_2
import androidx.camera.core.impl.B_2
import androidx.camera.core.impl.C_2
import androidx.camera.core.impl.Q_2
import androidx.cardview.widget.CardView
import app.absolute.ClaimKind
import app.absolute.Holder
import app.camera.CameraCallback
import app.capture.ItemHolder
import app.capture.ListenerCallback
import app.capture.OptionsConfig
import app.capture.PendingRecording
import app.executor.ExecutorCallback
import app.gesture.TapPayload
import app.dispatch.Dispatcher
import app.core.MenuAction
import app.core.PermissionUtils
import telemetry2.ReportCondition
import concurrent.c_2
import log.LogBackend
import java.io.InputStream
import java.io.Serializable
import java.util.ArrayDeque
import java.util.Collections
import app.events.Listener

/**
 * One class implements many unrelated interfaces with mostly fixed answers; mode picks the few
 * behaviours that differ, in toString and createMap.
 */
class StubHandler(@JvmField val mode: Int) :
    Pool, Holder, DataSourceOwner, TapPayload, ReportCondition, ExecutorCallback,
    Releasable, C_2, Listener, MenuAction, LogBackend, CameraCallback {

    /**
     * Building from a ConfigSource ignores the config and always gives mode 13.
     */
    constructor(config: ConfigSource) : this(13)

    override fun logDebug(tag: String, msg: String): Int = 0
    override fun getScale(): Float = 0f
    override fun getType(): Int = 6
    override fun isClosed(): Boolean = false
    override fun getZoomRatio(): Float = 1.0f
    override fun getMaxZoom(): Float = 0f
    override fun isRecording(recording: PendingRecording): Boolean = false
    override fun getPending(): PendingRecording? = null
    override fun c(captureConfig: A0_2) {}
    override fun r(config: Q_2) {}
    override fun g(): Q_2? = null
    override fun isReady(): Boolean = false
    override fun logErrorWithThrowable(tag: String, msg: String, tr: Throwable): Int = 0
    override fun logWarnWithThrowable(tag: String, msg: String, tr: Throwable): Int = 0
    override fun logDebugWithThrowable(tag: String, msg: String, tr: Throwable?): Int = 0

    private fun onAcquireRequest(config: A0_2) {}

    /**
     * This is the one log method that reaches logcat; the other log methods drop the message and
     * return 0.
     */
    override fun logPublic(msg: String): Int = Log.i("CSLIB", msg)
    override fun tag(): StateInfo = error("not implemented")

    override fun logError(tag: String, msg: String): Int = 0
    override fun createImmediate(value: Boolean): c_2<*> =
        ImmediateFutures.EMPTY

    override fun logResult(code: Int, ex: Serializable?) {
        val msg = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 are failures; they log at error level with the cause, and every
        // other code logs at debug level.
        if (code == 6 || code == 7 || code == 8) {
            // The cast fails at runtime if ex is a Serializable that is not a Throwable; a null ex
            // is passed through as a missing cause.
            Log.e("ProfileInstaller", msg, ex as Throwable?)
        } else {
            Log.d("ProfileInstaller", msg)
        }
    }

    override fun logWarn(tag: String, msg: String): Int = 0

    override fun register(listener: ListenerCallback) {}

    override fun isActive(): Boolean = false

    override fun toString(): String = when (mode) {
        26 -> "Arrangement#Bottom"
        else -> super.toString()
    }

    /**
     * The timeout argument is not used. The returned tracker is the handle callers keep; the
     * daemon thread drains its queue in the background.
     */
    override fun createCleaner(timeout: ClaimKind): Any {
        val tracker = ReferenceTracker()
        val runtime = Dispatcher(1)
        val queue = tracker.queue
        val elements = tracker.refs
        // The sentinel is added to the tracked set before the thread starts, so the thread sees at
        // least one element from its first pass.
        elements.add(Sentinel(tracker, queue, elements, runtime))
        val runnable = CleanerRunnable(4, queue, elements)
        val thread = Thread(runnable, "MlKitCleaner")
        // As a daemon, the cleaner thread never keeps the process alive on its own.
        thread.isDaemon = true
        thread.start()
        return tracker
    }

    override fun isAvailable(value: Float): Boolean = error("not implemented")

    private fun onReleaseRequest(config: A0_2) {}

    override fun setFlag(flag: Boolean) {}

    override fun setLevel(level: Int) {}

    override fun bounds(): Rect = Rect()

    companion object {
        @JvmField
        var instance: StubHandler? = null
    }

    override fun isEmpty(): Boolean = true

    override fun flush() {}

    override fun isWhitespaceChar(c: Char): Boolean = Character.isWhitespace(c)

    override fun logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun createFutureForZoom(ratio: Float): c_2<*> =
        ImmediateFutures.EMPTY

    override fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray, permissions: IntArray) {
        PermissionUtils.handleResult(requestCode, grantResults, permissions, false)
    }

    override fun createDataSource(config: SourceRequest): DataSource {
        val a = StreamSource::class.java
        val b = InputStream::class.java
        return SourceReader(config[a, b], 1)
    }

    override fun shouldScale(scale: Float): Boolean = false

    override fun clear() {}

    override fun createFuture(width: Int, height: Int): c_2<*> =
        ListenableFutures.immediateFuture(B_2())

    override fun createOptionsFuture(threshold: OptionsConfig): c_2<*> =
        ListenableFutures.immediateFuture(ItemHolder(false))

    override fun logInfo(tag: String, msg: String): Int = 0

    override fun createFutureForList(threshold: ArrayList<*>, action: Int, payload: Int): c_2<*> =
        ListenableFutures.immediateFuture(Collections.emptyList<Any>())

    override fun createFutureForScale(scale: Float): c_2<*> =
        ImmediateFutures.EMPTY

    override fun reset() {}

    /**
     * Mode 2 gives an ArrayDeque, which is not thread-safe; every other mode gives a
     * ConcurrentPool.
     */
    override fun createMap(): Any {
        return when (mode) {
            2 -> ArrayDeque<Any>()
            else -> ConcurrentPool<Any?>(true)
        }
    }

    override fun setActive(active: Boolean) {}

    fun applyCardPadding(card: RequestTask, radius: Float) {
        val info = card.drawable as ShadowDrawable
        val cardView = card.cardView as CardView
        val useCompatPadding = cardView.getUseCompatPadding()
        val preventCornerOverlap = cardView.getPreventCornerOverlap()
        // The drawable is rebuilt and redrawn only when radius or one of the two card flags
        // changed, which avoids needless invalidation on repeated calls.
        if (radius != info.radius || info.useCompatPadding != useCompatPadding || info.preventCornerOverlap != preventCornerOverlap) {
            info.radius = radius
            info.useCompatPadding = useCompatPadding
            info.preventCornerOverlap = preventCornerOverlap
            info.update(null)
            info.invalidateSelf()
        }
        // Without compat padding the shadow lies outside the content, so all padding is cleared.
        if (!cardView.getUseCompatPadding()) {
            card.setPadding(0, 0, 0, 0)
            return
        }
        val shadow = (card.drawable as ShadowDrawable)
        val shadowRadius = shadow.radius
        val maxRadius = shadow.maxRadius
        // Insets are rounded up so a fractional shadow is never clipped; for example an inset of
        // 3.2 gives 4 px on each side.
        val rounded = Math.ceil(ShadowCalc.horizontal(shadowRadius, maxRadius, cardView.getPreventCornerOverlap()).toDouble()).toInt()
        val rounded2 = Math.ceil(ShadowCalc.vertical(shadowRadius, maxRadius, cardView.getPreventCornerOverlap()).toDouble()).toInt()
        // Left and right share the horizontal inset, and top and bottom share the vertical one.
        card.setPadding(rounded, rounded2, rounded, rounded2)
    }

}
