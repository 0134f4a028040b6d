package app.capture

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException
import app.callbacks.CallbackDispatcher
import app.camera2.FlashController
import app.camera2.StillCaptureCallback
import app.camera2.SurfaceSession
import app.camera2.SyncCaptureSession
import app.completer.CompleterFuture
import app.completer.FutureCompleter
import app.completer.FutureResolver
import app.concurrent.PendingFuture
import app.fragment.EffectOperation
import app.functions.Action
import app.futures.AsyncTransform
import app.futures.CallbackRunner
import app.futures.FutureChainLink
import app.futures.FutureOps
import app.futures.ResolvedFuture
import app.futures.TimeoutResolver
import app.imagecapture.CapturePipelineHolder
import app.imagecapture.PictureRequestHandler
import app.lifecycle.CameraProviderHolder
import app.lifecycle.InitTransform
import app.logging.CameraLog
import app.opengl.GlChecks
import app.opengl.ShaderInputFormat
import app.os.CancelListener
import app.pairs.ValuePair
import app.pending.PendingValueHolder
import app.pending.ViewVisitor
import app.preview.PreviewHelpers
import app.preview.TextureSurfaceView
import app.processing.ConsumerDispatcher
import app.processing.PictureTaker
import app.processing.RendererUpdater
import app.results.ResultCallback
import app.runnables.RunnableDispatcher
import app.scanner.ScannerController
import app.tasks.FailureListener
import app.text.ExecutorProvider
import app.text.FutureUtil
import app.transforms.TransformDispatcher
import app.video.StreamUpdateCallback
import app.viewscan.ButtonHolder
import app.views.ViewRef
import fr.ixneria.it.R
import fr.ixneria.it.activity.ParentActivity
import fr.ixneria.it.metier.ServiceUtils
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.widget.ScannerMode
import fr.ixneria.it.widget.preference.PicturePreference
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/** Shared callback object; [kind] selects which behaviour a callback method runs. */
class CameraCallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val argument: Any?,
) : FutureResolver,
    ImageReaderProxy.OnImageAvailableListener,
    CancelListener,
    TransformationListener,
    AsyncTransform,
    FailureListener,
    ResultCallback,
    ViewVisitor {

    /**
     * Kind 9 matches views whose class name contains "FlutterView"; visit stores the matching view
     * in the holder, and a later match replaces an earlier one.
     */
    constructor(holder: ButtonHolder) : this(9, holder, "FlutterView")

    /**
     * Kind 7 keeps the runtime in owner and the provider in argument, so attachCompleter reads
     * them from those slots in that order.
     */
    constructor(provider: CameraProviderHolder, cameraX: CameraRuntime) : this(7, cameraX, provider)

    override fun visit(item: Any?) {
        val view = item as View
        val holder = owner as ButtonHolder
        if (view.javaClass.name.contains(argument as String)) {
            holder.viewRef = ViewRef(view)
        }
    }

    override fun apply(input: Any?): PendingFuture? {
        return when (kind) {
            6 -> {
                val handler = owner as PictureRequestHandler
                val list = argument as List<*>
                // Both option lookups fall back to a default (quality 100, rotation 0), so the
                // non-null assertions only fail if the stored value is itself null.
                val quality = (list[0] as CaptureConfig).implementationOptions.retrieveOption(CaptureConfig.OPTION_JPEG_QUALITY, 100) as Int?
                val intValue = quality!!
                val rotation = (list[0] as CaptureConfig).implementationOptions.retrieveOption(CaptureConfig.OPTION_ROTATION, 0) as Int?
                val intValue2 = rotation!!
                val pipeline =
                    ((handler.target as CaptureTarget).delegate as CapturePipelineHolder)
                        .pipeline
                // A missing pipeline is not thrown; it is turned into an already-failed future so
                // callers see the error through the future chain.
                if (pipeline != null) {
                    (pipeline.pictureTaker as PictureTaker).takePicture(intValue, intValue2)
                } else {
                    ResolvedFuture(1, Exception("Failed to take picture: pipeline is not ready."))
                }
            }

            14 -> {
                // The session is released before the surface's a() is called, and only then is the
                // release future returned, so callers wait on the whole teardown.
                val session = owner as SurfaceSession
                session.release()
                (argument as DeferrableSurface).a()
                session.releaseFuture()
            }

            17 -> {
                val flash = owner as FlashController
                // Three seconds becomes 3000 ms, the timeout the resolver applies to the flash
                // future on the flash scheduler.
                val convert = TimeUnit.SECONDS.toMillis(3)
                val flowable = argument as CompleterFuture
                val scheduledExecutorService = flash.scheduler

                val resolver = TimeoutResolver(flowable, scheduledExecutorService, convert)
                FutureUtil.getFuture(resolver)
            }

            else -> {
                // For kinds not listed above, input is the list of resolved surfaces, which lines
                // up index for index with the DeferrableSurface list in argument.
                val surfaces = input as List<*>
                val session = owner as SyncCaptureSession
                CameraLog.debug(
                    "SyncCaptureSessionBase",
                    "[" + session + "] getSurface done with results: " + surfaces,
                )
                val result: ResolvedFuture
                // An empty list fails with IllegalArgumentException; a null entry fails with
                // SurfaceClosedException naming the first closed surface found by indexOf.
                if (surfaces.isEmpty()) {
                    result =
                        ResolvedFuture(
                            1,
                            IllegalArgumentException("Unable to open capture session without surfaces"),
                        )
                } else if (surfaces.contains(null)) {
                    val index = surfaces.indexOf(null)
                    val surface = (argument as List<*>)[index] as DeferrableSurface
                    result = ResolvedFuture(1, SurfaceClosedException("Surface closed", surface))
                } else {
                    result = FutureOps.immediateFuture(surfaces)
                }
                result
            }
        }
    }

    /**
     * Each branch wires the completer and returns a string used as the completer's debug tag.
     */
    override fun attachCompleter(completer: FutureCompleter): Any? {
        return when (kind) {
            0 -> {
                val cameraX = owner as CameraRuntime
                // The start time is taken before scheduling so the init attempt can measure
                // elapsed time from this call.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val context = argument as Context
                val executor = cameraX.executor
                // The literal 1 is passed to InitAttempt as given; its meaning lives in that
                // class.
                executor.execute(InitAttempt(cameraX, context, executor, 1, completer, elapsedRealtime))
                "CameraX initInternal"
            }

            2 -> {
                // The completer is published through the shared reference so surface recreation
                // can be completed or cancelled from elsewhere.
                val request = owner as PreviewSurfaceRequest
                (argument as AtomicReference<Any?>).set(completer)
                "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
            }

            7 -> {
                val provider = argument as CameraProviderHolder
                val cameraX = owner as CameraRuntime
                // Init is chained under the provider lock so concurrent callers build the chain
                // one at a time; the listener forwards the outcome to the completer.
                synchronized(provider.lock) {
                    val chain = FutureChainLink.from(ResolvedFuture.COMPLETED)
                    val initFunction = TransformDispatcher(9, cameraX)
                    val transform = InitTransform(initFunction)
                    val executor = ExecutorProvider.direct()
                    val transformed = FutureOps.transformAsync(chain, transform, executor)
                    val callback = CallbackDispatcher(17, completer, cameraX)
                    val executor2 = ExecutorProvider.direct()
                    transformed.addListener(CallbackRunner(0, transformed, callback), executor2)
                }
                "ProcessCameraProvider-initializeCameraX"
            }

            8 -> {
                // The completer's hash is stored under the stream-update key and repeated in the
                // returned tag, so the tag can be matched to that config entry.
                val hash = completer.hashCode()
                val sessionConfig = argument as SessionConfig.Builder
                sessionConfig.addTag("androidx.camera.video.VideoCapture.streamUpdate", hash)
                // The shared flag is passed to both the update callback and the cancellation
                // runnable, so both can coordinate on it after cancellation.
                val done = AtomicBoolean(false)
                val callback = StreamUpdateCallback(done, completer, sessionConfig)
                completer.addCancellationListener(
                    RunnableDispatcher(done, sessionConfig, callback, 8),
                    ExecutorProvider.direct(),
                )
                // The callback is registered only after the cancellation listener is in place.
                sessionConfig.b.b(callback)
                String.format(
                    "%s[0x%x]",
                    "androidx.camera.video.VideoCapture.streamUpdate",
                    completer.hashCode(),
                )
            }

            11 -> {
                val holder = owner as PendingValueHolder
                // Only one pending value is kept: a previous waiting completer is cancelled before
                // being replaced.
                val previous = holder.pending as ValuePair?
                if (previous != null) {
                    (previous.first as FutureCompleter?)!!.setCancelled()
                }
                val value = argument
                holder.pending = ValuePair(completer, value)
                PreviewHelpers.concat("PendingValue ", value)
            }

            12 -> {
                val tvImpl = owner as TextureSurfaceView
                CameraLog.debug("TextureViewImpl", "Surface set on Preview.")
                val request = tvImpl.surfaceRequest
                val executor = ExecutorProvider.direct()
                val onResult = ConsumerDispatcher(3, completer)
                val surface = argument as Surface
                request.provideSurface(surface, executor, onResult)
                "provideSurface[request=" + tvImpl.surfaceRequest + " surface=" + surface + "]"
            }

            15 -> {
                val callback = StillCaptureCallback(completer, 0)
                (argument as CaptureConfig.Builder).addCameraCaptureCallback(callback)
                "submitStillCapture"
            }

            else -> {
                val flash = owner as FlashController
                val mainExecutor = ExecutorProvider.mainThread()
                val pending = argument as AtomicReference<*>
                // Work is posted to the main thread; the returned tag is fixed.
                mainExecutor.execute(RunnableDispatcher(flash, pending, completer, 18))
                "OnScreenFlashStart"
            }
        }
    }

    override fun onFailure(error: Exception) {
        val scanner = owner as ScannerController
        // Fallback is created and the retry action run only in GMS_AND_CAMERAX mode; other modes
        // ignore the failure.
        if (scanner.mode == ScannerMode.GMS_AND_CAMERAX) {
            scanner.fallback = scanner.createFallback()
            (argument as Action).run()
        }
    }

    override fun onCancel() {
        val operation = argument as EffectOperation
        (owner as Animator).end()
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.")
        }
    }

    override fun onImageAvailable(reader: ImageReaderProxy) {
        when (kind) {
            // Kind 1 forwards the guarded reader and every other kind forwards the metadata
            // reader, never the reader passed in.
            1 -> {
                val proxy = owner as GuardedImageReader
                (argument as ImageReaderProxy.OnImageAvailableListener).onImageAvailable(proxy)
            }

            else -> {
                val metadataReader = owner as MetadataReader
                (argument as ImageReaderProxy.OnImageAvailableListener).onImageAvailable(metadataReader)
            }
        }
    }

    override fun onTransformationUpdate(info: TransformInfo) {
        val updater = owner as RendererUpdater

        // YUV input is chosen only when the camera has a transform and the update carries one;
        // otherwise DEFAULT.
        val format =
            if (
                (argument as PreviewSurfaceRequest).camera.hasTransform() && info.hasCameraTransform
            ) {
                ShaderInputFormat.YUV
            } else {
                ShaderInputFormat.DEFAULT
            }
        val queueProcessor = updater.renderer
        // Must run on the GL thread of an initialized renderer; the checks fail otherwise.
        GlChecks.checkInitialized(queueProcessor.initialized as AtomicBoolean, true)
        GlChecks.checkThread(queueProcessor.glThread as Thread)
        // Reconfigure only on an actual format change, reusing the current config.
        if (queueProcessor.inputFormat != format) {
            queueProcessor.inputFormat = format
            queueProcessor.reconfigure(queueProcessor.currentConfig)
        }
    }

    override fun onResult(result: Any?) {
        val uri = result as Uri?
        val owner = owner as PicturePreference
        // A null URI means nothing was picked, and the method does nothing.
        if (uri != null) {
            val filter = argument as Context
            // Persistable read permission is taken before the stream is opened.
            filter.contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION,
            )
            // The picked content is copied to a new temporary .jpg file, so later use goes through
            // the local copy.
            val file: File
            try {
                val stream = filter.contentResolver.openInputStream(uri)
                file =
                    AppUtils2.copyToFile(
                        AppUtils2.createTempFile(
                            ".jpg",
                        ),
                        stream,
                    )
            } catch (e2: FileNotFoundException) {
                // On an unreadable URI the error is logged and shown, and the preference is left
                // unchanged.
                Log.e(PicturePreference::class.java.getName(), "erreur lors de la lecture du fichier choisi ", e2)
                ServiceUtils.showError(
                    filter,
                    null,
                    filter.getString(
                        R.string.message_erreur_image,
                    ),
                )
                return
            }
            // Only the file name, not the full path, goes to the preference and to the activity.
            owner.setPicturePath(file.getName())
            (AppUtils.findActivity(owner.context) as ParentActivity)
                .setConnexionToken(file.getName())
        }
    }
}
