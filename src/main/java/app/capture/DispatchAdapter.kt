/*
 * Routes callbacks from camera capture, image readers, future completion, activity results, markup
 * traversal and content insertion to one of many handlers, chosen by the integer kind given at
 * construction. Methods with several behaviours switch on kind and then cast target to the type
 * that branch expects, so a kind and target must be paired for the method that will actually be
 * called, or the cast throws ClassCastException. The adapter holds no state beyond those two
 * values; all mutable state lives in the targets. Methods such as analyze, onCancel and
 * getCharacteristic forward straight to the target.
 */
package app.capture

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Matrix
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.util.Log
import android.util.Size
import android.view.View
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.view.PreviewView
import app.shared.wrappers.TaggedWrapper
import app.text.FutureUtil
import app.text.GestureEvent
import app.text.MainExecutors
import app.text.MainThread
import camera2.CaptureControl
import camera2.CaptureWaitTask
import camera2.PostCaptureStep
import camera2.PreCaptureStep
import camera2.PrecaptureTask
import camera2.ResultWaiter
import camera2.ZslControl
import cameraview.PreviewBinding
import cameraview.TextureViewHolder
import cameraview.ZoomMath
import characteristics.CharacteristicsReader
import checks.ResultChecker
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageView
import com.solraren.android.analytics.internal.features.clientmode.ui.settings.SettingsActivity
import completers.FutureCompleter
import completers.FutureResolver
import concurrent.PendingFuture
import content.ContentBuilder
import content.LegacyContentBuilder
import content.ViewContent
import crop.ActivityRef
import defaults.DefaultTarget
import fr.ixneria.it.widget.DocumentPicker
import fr.ixneria.it.widget.TaskRunnable
import futures.AsyncTransform
import futures.Empty
import futures.TimeoutFuture
import gestures.PinchEvent
import imagecapture.CaptureFailure
import imagecapture.CaptureRequest
import imagecapture.StateHolder
import inputcontent.ContentInfoDelegate
import logging.Logger
import markup.CharacterLeaf
import markup.DataLeaf
import markup.MarkupNode
import markup.TextLeaf
import processing.OutputSurface
import processing.SettableSurface
import results.ActivityOutcome
import results.ResultCallback
import signals.CancelListener
import tasks.CancellableTask
import traversal.NodeWalker
import work.RequestTask
import workers.DataFetcher
import workers.IndexedRunnable
import java.util.concurrent.TimeUnit

/**
 * Shared callback implementation; [kind] selects the behaviour and [target] is the object it works on.
 */
class DispatchAdapter(
    val kind: Int,
    val target: Any?
) : AlertLevel, ImageReaderProxy.OnImageAvailableListener, CancelListener, FutureResolver, ResultCallback, AsyncTransform, NodeWalker {

    override fun getPriority(): Int {
        return 0
    }

    /**
     * The no-argument form fixes kind 8 with DefaultTarget.INSTANCE as its target.
     */
    constructor() : this(8, DefaultTarget.INSTANCE)

    /**
     * Kind 12 returns the preview binding's pending state future. Every other kind treats input as
     * a Boolean flag and the target as a CaptureWaitTask: true registers a fresh ResultWaiter and
     * returns its future bounded by the task's timeout, while false or null returns Empty.VALUE at
     * once without waiting.
     */
    override fun apply(input: Any?): PendingFuture {
        when (this.kind) {
            12 -> {
                return (this.target as PreviewBinding).state.pendingFuture()
            }
            else -> {
                val enabled = input as Boolean?
                val task = this.target as CaptureWaitTask
                val data: PendingFuture
                if (enabled == true) {
                    val waiter = ResultWaiter(ResultChecker(17))
                    val control: CaptureControl = task.control
                    // The waiter is added as a result listener before its future is taken, so
                    // capture results arriving from now on can complete it.
                    control.addResultListener(waiter)
                    val listener = TaskRunnable(15, control, waiter)
                    val future = waiter.future
                    // removes the listener from the control once the wait has finished
                    future.delegate.addListener(listener, control.executor)
                    // The timeout is converted from nanoseconds to whole milliseconds by
                    // truncation, so 1_500_000_000 ns becomes 1500 ms and anything under 1_000_000
                    // ns becomes 0 ms.
                    data = FutureUtil.wrap(TimeoutFuture(future, task.scheduler, TimeUnit.NANOSECONDS.toMillis(task.timeoutNanos)))
                } else {
                    data = Empty.VALUE
                }
                return data
            }
        }
    }

    /**
     * Kind 2 feeds a QueuedReader, kind 3 a StateHolder for a single capture, and every other kind
     * a ZslControl ring buffer.
     */
    override fun onImageAvailable(reader: ImageReaderProxy) {
        when (this.kind) {
            2 -> {
                val queue = this.target as QueuedReader
                // The pending count is raised under the queue's lock before processReader runs, so
                // the count already includes this image while it is being processed.
                synchronized(queue.lock) {
                    queue.pendingCount++
                }
                queue.processReader(reader)
                return
            }
            3 -> {
                val holder = this.target as StateHolder
                try {
                    // A null image and an IllegalStateException are both reported as a
                    // CaptureFailure for the owning request; if the holder has no owner the frame
                    // is dropped without any report.
                    val image = reader.acquireLatestImage()
                    if (image != null) {
                        holder.onImageAcquired(image)
                    } else {
                        val request = holder.owner as CaptureRequest?
                        if (request != null) {
                            val requestId = request.requestId
                            val error = ImageCaptureException("Failed to acquire latest image", null)
                            holder.onFailure(CaptureFailure(requestId, error))
                        }
                    }
                } catch (e: IllegalStateException) {
                    val request = holder.owner as CaptureRequest?
                    if (request != null) {
                        val error = ImageCaptureException("Failed to acquire latest image", e)
                        holder.onFailure(CaptureFailure(request.requestId, error))
                    }
                }
                return
            }
            else -> {
                val zslControl = this.target as ZslControl
                try {
                    // A null image is ignored here, and an IllegalStateException is only logged,
                    // so the ring buffer simply misses that frame.
                    val image = reader.acquireLatestImage()
                    if (image != null) {
                        zslControl.ringBuffer.enqueue(image)
                    }
                } catch (e: IllegalStateException) {
                    Logger.error("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
                }
                return
            }
        }
    }

    /**
     * Each kind stores the completer on its target or hands it to an executor, then returns a
     * label string naming the operation. Kind 22 is the only branch that completes the future
     * itself.
     */
    override fun attachCompleter(completer: FutureCompleter): Any? {
        when (this.kind) {
            5 -> {
                val surface = this.target as SettableSurface
                surface.completer = completer
                return "SettableFuture hashCode: " + surface.hashCode()
            }
            6 -> {
                (this.target as OutputSurface).closeCompleter = completer
                return "SurfaceOutputImpl close future complete"
            }
            9 -> {
                val fetcher = this.target as DataFetcher
                // The completer travels with the fetcher to the owner's background executor, so
                // completion happens off the calling thread.
                fetcher.owner.backgroundExecutor.execute(IndexedRunnable(3, fetcher, completer))
                return "fetchData"
            }
            14 -> {
                (this.target as TextureViewHolder).nextFrameCompleter.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }
            15 -> {
                val task = this.target as RequestTask
                MainExecutors.main().execute(IndexedRunnable(22, task, completer))
                // The label carries the uptime at scheduling, e.g. a task printing as "T" gives "T
                // [fetch@12345]".
                return "$task [fetch@${SystemClock.uptimeMillis()}]"
            }
            19 -> {
                val control = this.target as CaptureControl
                val runnable = TaskRunnable(9, control, completer)
                control.executor.execute(runnable)
                return "updateSessionConfigAsync"
            }
            21 -> {
                val step = this.target as PreCaptureStep
                // Precapture is started with the completer before the state is marked triggered,
                // so the flag is only set once the start call has returned without throwing.
                step.control.focusControl.startPrecapture(completer)
                step.state.triggered = true
                return "AePreCapture"
            }
            22 -> {
                (this.target as PostCaptureStep).owner.handler.invalidate()
                completer.set(null)
                return "invokePostCaptureFuture"
            }
            24 -> {
                (this.target as ResultWaiter).completer = completer
                return "waitFor3AResult"
            }
            else -> {
                val task = this.target as PrecaptureTask
                val runnable = TaskRunnable(16, task, completer)
                task.executor.execute(runnable)
                return "triggerAePrecapture"
            }
        }
    }

    override fun analyze(frame: AnalyzedFrame) {
        (this.target as AlertLevel).analyze(frame)
    }

    override fun getResolution(): Size? {
        return null
    }

    override fun applyMatrix(matrix: Matrix) {
    }

    override fun tail(node: MarkupNode, depth: Int) {
    }

    override fun head(node: MarkupNode, depth: Int) {
        // Appends the text of TextLeaf, DataLeaf and CharacterLeaf nodes to the StringBuilder
        // target; other node types add nothing, and tail is empty, so visiting leaves "a" then "b"
        // yields "ab".
        val isText = node is TextLeaf
        val builder = this.target as StringBuilder
        if (isText) {
            builder.append((node as TextLeaf).text())
        } else if (node is DataLeaf) {
            builder.append(node.text())
        } else if (node is CharacterLeaf) {
            builder.append(node.text())
        }
    }

    override fun onCancel() {
        (this.target as CancellableTask).cancel()
    }

    fun getCharacteristic(key: CameraCharacteristics.Key<*>): Any? {
        return (this.target as CharacteristicsReader).get(key)
    }

    /**
     * Kind 10 handles a crop image pick result, kind 16 a picked document Uri, and any other kind
     * a settings activity result.
     */
    override fun onItem(input: Any?) {
        when (this.kind) {
            10 -> {
                val result = input as ActivityOutcome
                val holder = this.target as StateHolder
                val resultCode = result.resultCode
                val ref = holder.owner as ActivityRef
                // -1 is Activity.RESULT_OK. The Uri from the result intent wins, falling back to
                // the one kept in the holder; with no Uri, or a non-OK result, the activity's R()
                // is called instead.
                if (resultCode == -1) {
                    val intent: Intent? = result.data
                    var data: Uri? = intent?.data
                    if (data == null) {
                        data = holder.value as Uri?
                    }
                    val cropImageActivity = ref.activity as CropImageActivity
                    if (data == null) {
                        cropImageActivity.R()
                    } else {
                        cropImageActivity.v0 = data
                        // If the image view is null, the Uri is stored on the activity but no load
                        // is started.
                        val cropImageView: CropImageView? = cropImageActivity.x0
                        if (cropImageView != null) {
                            cropImageView.setImageUriAsync(data)
                        }
                    }
                } else {
                    (ref.activity as CropImageActivity).R()
                }
                return
            }
            16 -> {
                val uri = input as Uri?
                val picker = this.target as DocumentPicker
                if (uri != null) {
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, so read access to the
                    // document survives restarts; a null Uri, as from a cancelled pick, is
                    // ignored.
                    picker.context.contentResolver.takePersistableUriPermission(uri, 1)
                    picker.onDocumentPicked(uri)
                }
                return
            }
            else -> {
                val result = input as ActivityOutcome
                val activity: Activity = this.target as SettingsActivity
                // The settings activity is recreated only on RESULT_OK; any other result leaves it
                // as is.
                if (result.resultCode == -1) {
                    activity.recreate()
                }
                return
            }
        }
    }

    /**
     * Builds a content payload from the IME's content info and offers it to the target View,
     * returning true only when the view leaves no remainder.
     */
    fun onCommitContent(wrapper: TaggedWrapper, flags: Int, bundle: Bundle?): Boolean {
        var extras = bundle
        val sdkInt = Build.VERSION.SDK_INT
        var committed = false
        // On API 25 and later with flag bit 1 set, read permission is requested first; if that
        // throws, false is returned and nothing is delivered.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (wrapper.value as ContentInfoDelegate).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return committed
            }
            val parcelable = (wrapper.value as ContentInfoDelegate).unwrap() as Parcelable?
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val info = wrapper.value as ContentInfoDelegate
        val data = ClipData(info.description(), ClipData.Item(info.contentUri()))
        val builder: ContentBuilder
        // API 31 and later use the TaggedWrapper builder, older releases the legacy builder; both
        // get the same clip and source value 2 before the link Uri and extras are set.
        if (sdkInt >= 31) {
            builder = TaggedWrapper(data, 2)
        } else {
            val legacyBuilder = LegacyContentBuilder()
            builder = legacyBuilder
            legacyBuilder.clip = data
            legacyBuilder.source = 2
        }
        builder.setLinkUri(info.linkUri())
        builder.setExtras(extras)
        val payload = builder.build()
        // a null remainder means the view consumed the whole content
        if (ViewContent.performReceiveContent(this.target as View, payload) == null) {
            committed = true
        }
        return committed
    }

    /**
     * Only pinch events are acted on, and only when the controller exists, its use cases are
     * attached and pinch-to-zoom is enabled.
     */
    fun onZoomEvent(event: GestureEvent) {
        val previewView = this.target as PreviewView
        if (event is PinchEvent) {
            val controller = previewView.h
            if (controller != null) {
                if (!controller.isAttached()) {
                    Logger.warn("CameraController", "Use cases not attached to camera.")
                } else if (!controller.pinchToZoomEnabled) {
                    Logger.debug("CameraController", "Pinch to zoom disabled.")
                } else {
                    val scale = event.scale
                    Logger.debug("CameraController", "Pinch to zoom with scale: $scale")
                    // The thread check comes before the zoom state is read and set.
                    MainThread.check()
                    val zoom = controller.zoomState.current() as ZoomLevel?
                    if (zoom != null) {
                        // Shrinking pinches scale the ratio by 1 - (1 - scale) * 2, then clamp to
                        // the min and max ratio: scale 0.8 on ratio 2.0 gives 2.0 * 0.6 = 1.2, and
                        // scale 0.4 gives a negative product that clamps to minRatio.
                        controller.setZoom(Math.min(Math.max(zoom.ratio()
                                * (if (scale > 1.0f) ZoomMath.mapRange(scale, 1.0f, 2.0f, 1.0f) else 1.0f - (1.0f - scale) * 2.0f), zoom.minRatio()),
                                zoom.maxRatio()))
                    }
                }
            }
        }
    }
}
