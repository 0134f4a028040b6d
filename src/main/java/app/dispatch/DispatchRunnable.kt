package app.dispatch

import actions.ActionRunnable
import android.hardware.camera2.CameraCaptureSession
import android.util.ArrayMap
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.utils.Threads
import androidx.camera.video.internal.encoder.EncoderCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Preconditions
import androidx.camera.core.impl.i0_2
import androidx.camera.core.impl.o0_2
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk
import androidx.camera.video.internal.encoder.EncodeException
import androidx.lifecycle.G_2
import androidx.lifecycle.J_2
import callbacks.ResultCallback
import app.capture.DialogHelper
import androidx.camera.core.SurfaceRequest as SurfaceProviderRequest
import capture.StateCallbackAdapter
import choicelist.ChoiceAdapter
import choicelist.ChoiceViewHolder
import clock.TimeSource
import concurrent.ListenableResult
import control.CameraControlHandler
import control.CaptureRequestListener
import control.FlashCaptureTask
import encoding.ByteBufferInput
import encoding.CallbackTask
import encoding.EncoderState
import encoding.NotifyTask
import encoding.StartTask
import encoding.StateObservable
import encoding.SurfaceEncoderInput
import encoding.VideoEncoder
import fr.ixneria.it.widget.CustomRadioButtonComponent
import fragments.AnimationInfo
import fragments.EffectsController
import fragments.FragmentOperation
import futures.FailedResult
import futures.FutureChains
import futures.ListenerTask
import http.CallCallback
import http.ExecutorCall
import http.HttpResponse
import androidx.camera.core.Logger
import monitoring.RequestMonitor
import observing.LiveDataHolder
import pipeline.CompletionListener
import pipeline.OutputTarget
import pipeline.StageState
import processing.ProcessorState
import quirks.DeviceQuirks
import recording.EncoderSessionState
import recording.EncoderSetupResolver
import recording.MediaSpecConfig
import recording.SessionFutureResolver
import recording.SurfaceRequestHandler
import recording.VideoRecorder
import relay.CallbackRelay
import sessions.EncoderSession
import surfaceview.SurfaceViewPreview
import app.text.EmojiLoadCallback
import util.FontConfigFactory
import app.text.FutureUtil
import java.io.IOException
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Runnable shared by many call sites; [variant] selects which captured task runs.
 */
class DispatchRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val variant: Int
) : Runnable {

    /**
     * The flags argument is ignored; this constructor always builds variant 9 with the message and
     * cause.
     */
    constructor(events: EncoderCallback, flags: Int, message: String?, cause: Throwable?) :
        this(events, message, cause, 9)

    override fun run() {
        when (variant) {
            0 -> {
                val loader = first as EmojiConfigLoader
                val callback = second as EmojiLoadCallback
                val executor = third as ThreadPoolExecutor
                try {
                    // A null config means there is no emoji font provider, which fails through the
                    // catch below.
                    val config = FontConfigFactory.create(loader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val metadataLoader = config.loader as FontMetadataLoader
                    // The executor is swapped under the loader's lock so other threads using that
                    // lock see a consistent value.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = executor
                    }
                    (config.loader as MetadataLoader).load(LoaderCallbackWrapper(callback, executor))
                } catch (e: Throwable) {
                    // On any failure the callback is told and the executor is shut down, so the
                    // pool is not left running.
                    callback.onFailed(e)
                    executor.shutdown()
                }
            }
            1 -> {
                val awaitingContainerChanges = first as MutableList<FragmentOperation>
                val operation = second as FragmentOperation
                // The state is applied only if the operation is still waiting; removing it first
                // stops it being applied twice.
                if (awaitingContainerChanges.contains(operation)) {
                    awaitingContainerChanges.remove(operation)
                    val view = operation.fragment.view
                    operation.finalState.applyState(view)
                }
            }
            2 -> {
                val controller = first as EffectsController
                val animationInfo = third as AnimationInfo
                controller.container.endViewTransition(second as View?)
                animationInfo.completeSpecialEffect()
            }
            3 -> if ((first as StageState).enabled) {
                (second as Runnable).run()
            } else {
                (third as Runnable).run()
            }
            4 -> (first as DialogHelper).handleEntry(second as OutputTarget?, third as Map.Entry<*, *>?)
            5 -> if ((first as ProcessorState).enabled) {
                (second as Runnable).run()
            } else {
                (third as Runnable).run()
            }
            6 -> {
                val recorder = first as VideoRecorder
                val previous = recorder.surfaceRequest
                // An unserviced previous request is declined before it is replaced, so its
                // provider does not wait forever.
                if (previous != null && !previous.isServiced()) {
                    previous.willNotProvideSurface()
                }
                val request = second as SurfaceProviderRequest?
                recorder.surfaceRequest = request
                val timebase = third as Timebase?
                recorder.timebase = timebase
                recorder.configureSurface(request, timebase, true)
            }
            7 -> {
                val handler = first as SurfaceRequestHandler
                val request = second as SurfaceProviderRequest
                val serviced = request.isServiced()
                val recorder = handler.recorder
                if (!serviced) {
                    val session = recorder.encoderSession
                    // In states 1 and 3 a session already bound to this request is kept
                    val keepSession = when ((session.state as EncoderSessionState).ordinal) {
                        0, 2, 4 -> false
                        1, 3 -> session.surfaceRequest === request
                        else -> throw IllegalStateException(
                            "State " + (session.state as EncoderSessionState) + " is not handled"
                        )
                    }
                    if (!keepSession) {
                        val encoderFactory = recorder.encoderFactory
                        val executor = recorder.executor
                        val serialExecutor = recorder.serialExecutor
                        val newSession = EncoderSession(encoderFactory, serialExecutor, executor)
                        val mediaSpec = VideoRecorder.resolveMediaSpec(recorder.mediaSpec) as MediaSpecConfig
                        val streamProfile = recorder.streamProfile
                        val configured: ListenableResult
                        // A new session should start in state 0; otherwise configuring fails with
                        // a failed result instead of throwing.
                        if ((newSession.state as EncoderSessionState).ordinal != 0) {
                            val message = "configure() shouldn't be called in " + (newSession.state as EncoderSessionState)
                            val error = IllegalStateException(message)
                            configured = FailedResult(1, error)
                        } else {
                            newSession.state = EncoderSessionState.INITIALIZING
                            newSession.surfaceRequest = request
                            Logger.d("VideoEncoderSession", "Create VideoEncoderSession: $newSession")
                            // Ready and released futures are created before setup starts, so
                            // listeners can attach to them right away.
                            newSession.readyFuture = FutureUtil.getFuture(SessionFutureResolver(newSession, 0))
                            newSession.releasedFuture = FutureUtil.getFuture(SessionFutureResolver(newSession, 1))
                            val timebase = third as Timebase?
                            val setupFuture = FutureUtil.getFuture(
                                EncoderSetupResolver(newSession, request, timebase, streamProfile, mediaSpec)
                            )
                            val cleanup = ActionRunnable(8, newSession)
                            // The cleanup runs on the session's own executor once setup completes,
                            // whatever the outcome.
                            setupFuture.addListener(ListenerTask(0, setupFuture, cleanup), newSession.executor as Executor)
                            configured = FutureChains.nonCancellable(setupFuture)
                        }
                        // The new session is stored before its result arrives, so later requests
                        // compare against it.
                        recorder.encoderSession = newSession
                        val callback = ResultCallback(23, handler, newSession, false)
                        configured.addListener(ListenerTask(0, configured, callback), serialExecutor)
                        // Returning here skips the warning below, which is only for requests that
                        // are already serviced or kept.
                        return
                    }
                }
                Logger.w(
                    "Recorder",
                    "Ignore the SurfaceRequest " + request + " isServiced: " + request.isServiced() +
                        " VideoEncoderSession: " + recorder.encoderSession +
                        " has been configured with a persistent in-progress recording."
                )
            }
            8 -> {
                Preconditions.checkState(
                    Threads.isMainThread(),
                    "Surface update cancellation should only occur on main thread."
                )
                (first as AtomicBoolean).set(true)
                val config = second as SessionConfig.Builder
                val surface = third as CameraCaptureCallback
                config.removeCameraCaptureCallback(surface)
            }
            9 -> {
                val message = second as String?
                val cause = third as Throwable?
                val error = EncodeException(message, cause)
                (first as EncoderCallback).onEncodeError(error)
            }
            10 -> {
                val encoder = first as VideoEncoder
                val buffers = second as List<*>
                val onStopped = third as Runnable?
                if (encoder.state != EncoderState.ERROR) {
                    // Flush instead of stop only for surface input, no forced stop, and no
                    // media-server crash quirk on the device.
                    if (!buffers.isEmpty()) {
                        Logger.d(encoder.tag, "encoded data and input buffers are returned")
                    }
                    if (encoder.input is SurfaceEncoderInput && !encoder.forceStop &&
                        DeviceQuirks.all.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk::class.java) == null
                    ) {
                        encoder.codec.flush()
                        encoder.codecFlushed = true
                    } else {
                        encoder.codec.stop()
                    }
                }
                // onStopped runs whether or not the codec was stopped, including in the ERROR
                // state.
                onStopped?.run()
                val state = encoder.state
                // A pending release frees the codec; any other state goes back to CONFIGURED and
                // may restart.
                if (state == EncoderState.PENDING_RELEASE) {
                    encoder.releaseCodec()
                } else {
                    // A flushed codec is reused without a reset.
                    if (!encoder.codecFlushed) {
                        encoder.resetCodec()
                    }
                    encoder.updateState(EncoderState.CONFIGURED)
                    // A start requested while stopping is replayed now with the current time; a
                    // paused start is paused right after.
                    if (state == EncoderState.PENDING_START || state == EncoderState.PENDING_START_PAUSED) {
                        Objects.requireNonNull(encoder.timeProvider)
                        val startTime = TimeSource.now()
                        val startTask = StartTask(encoder, startTime, 1)
                        encoder.encoderExecutor.execute(startTask)
                        if (state == EncoderState.PENDING_START_PAUSED) {
                            encoder.pause()
                        }
                    }
                }
            }
            11 -> {
                val observable = first as StateObservable
                val observers = observable.observers
                val observer = second as o0_2
                val executor = third as Executor
                observers.put(observer, executor)
                val currentState = observable.currentState
                // A new observer is sent the current state at once on its own executor.
                executor.execute(NotifyTask(4, observer, currentState))
            }
            12 -> {
                val executor = second as Executor
                val events = third as EncoderCallback?
                val encoder = (first as ByteBufferInput).encoder
                // In the ERROR state no callback is posted.
                if (encoder.state != EncoderState.ERROR) {
                    try {
                        Objects.requireNonNull(events)
                        executor.execute(CallbackTask(events, 1))
                    } catch (e: RejectedExecutionException) {
                        // A rejected executor is only logged so the encoder thread does not crash.
                        Logger.e(encoder.tag, "Unable to post to the supplied executor.", e)
                    }
                }
            }
            13 -> {
                val surfaceCallback = (first as SurfaceViewPreview).surfaceCallback
                surfaceCallback.cancelPreviousRequest()
                val released = surfaceCallback.released
                val request = second as SurfaceProviderRequest
                // If the surface was already released, the request is declined and its completer
                // set to null instead of being served.
                if (released) {
                    surfaceCallback.released = false
                    request.willNotProvideSurface()
                    request.surfaceCompleter.set(null)
                } else {
                    surfaceCallback.surfaceRequest = request
                    surfaceCallback.completionListener = third as CompletionListener?
                    val resolution = request.resolution
                    surfaceCallback.targetSize = resolution
                    surfaceCallback.surfaceServed = false
                    if (!surfaceCallback.tryToComplete()) {
                        Logger.d("SurfaceViewImpl", "Wait for new Surface creation.")
                        // If no surface is ready yet, the holder is sized to the requested
                        // resolution and completion waits for a new surface.
                        surfaceCallback.preview.surfaceView.holder.setFixedSize(resolution.width, resolution.height)
                    }
                }
            }
            14 -> {
                val liveData: G_2 = (first as LiveDataHolder).liveData as J_2
                val previous = second as i0_2?
                if (previous != null) {
                    // The old source is removed before the new one is added, so only one feeds the
                    // live data.
                    liveData.i(previous)
                }
                liveData.f(third as i0_2?)
            }
            15 -> {
                val call = (first as CallbackRelay).call as ExecutorCall
                val canceled = call.delegate.isCanceled()
                val callback = second as CallCallback
                // A canceled call always reports failure with an IOException, even if a response
                // arrived.
                if (canceled) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, third as HttpResponse?)
                }
            }
            16 -> {
                val call = (first as CallbackRelay).call as ExecutorCall
                (second as CallCallback).onFailure(call, third as Throwable?)
            }
            17 -> {
                val callbackSet = (first as CameraControlHandler).captureCallbacks
                val callbacks = callbackSet.callbacks as HashSet<Any?>
                val callback = third as CameraCaptureCallback?
                callbacks.add(callback)
                (callbackSet.callbackExecutors as ArrayMap<Any?, Any?>).put(callback, second as Executor?)
            }
            18 -> {
                val task = first as FlashCaptureTask
                Logger.d("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi")
                val currentTimeMillis = System.currentTimeMillis()
                // The flash UI is given an expiry 3 seconds from now; for example, at 1000 ms it
                // expires at 4000 ms.
                val expirationTimeMillis = TimeUnit.SECONDS.toMillis(3L) + currentTimeMillis
                val listener = (second as AtomicReference<*>).get() as ImageCapture.ScreenFlashListener?
                (task.screenFlash as ImageCapture.ScreenFlash).apply(expirationTimeMillis, listener!!)
                (third as CallbackToFutureAdapter.Completer<Any?>).set(null)
            }
            19 -> (first as StateCallbackAdapter).callback.onSurfacePrepared(
                second as CameraCaptureSession?,
                third as Surface?
            )
            20 -> {
                val adapter = first as ChoiceAdapter
                val listener = adapter.listener
                // With no listener, only focus moves to the radio button.
                if (listener != null) {
                    val position = (second as ChoiceViewHolder).bindingPosition()
                    listener.onChoiceSelected(adapter.choices, position)
                }
                (third as CustomRadioButtonComponent).requestFocus()
            }
            else -> {
                val monitor = first as RequestMonitor
                Log.d("RequestMonitor", "RequestListener " + (second as CaptureRequestListener?) + " done " + monitor)
                (monitor.pendingRequests as MutableList<Any?>).remove(third as ListenableResult?)
            }
        }
    }
}
