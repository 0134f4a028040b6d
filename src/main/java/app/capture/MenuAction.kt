package app.capture

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.net.Uri
import android.util.Log
import android.view.Surface
import android.view.View
import android.webkit.WebView
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.V_2
import androidx.camera.core.impl.f0_2
import app.binding.AllocataireBinding
import app.callback.UriCallback
import app.camera2.SurfaceListener
import app.coordonnees.CmucFormFragment
import app.core.Check
import app.dispatch.BucketDispatchCallable
import app.dispatch2.Closeable
import app.dispatch2.Flagged
import app.dispatch2.FrameListener
import app.dispatch2.FrameRequest
import app.eligibility.ui.SituationFragment
import app.encoder.SurfaceSink
import app.eventbuilder.EventBuilder
import app.events.BucketCallback
import app.events.BucketList
import app.events.EventProcessor
import app.gl2.ReadyFlagged
import app.gl2.VideoSurfaceCallback
import app.glutil.GlChecks
import app.lifecycle.AppLifecycleController
import androidx.core.util.Consumer
import app.profile.StubHandler
import app.rendezvous.creneau.CreneauFragment
import app.result.CaptureResult
import app.scan.CaptureListener
import app.mirazo.ScreenTracker
import app.sdk2.CaptureCallbacks
import app.sdk2.CaptureRegistry
import app.sdk2.ConfigEntry
import app.sdk2.ConfigState
import app.sdk2.ResultDelivery
import app.state3.EventHandler
import app.state3.TimeValue
import app.text.ErrorLogger
import app.text.ScannerUtils
import app.unit.Empty
import app.video.SourceState
import app.video.StreamingWaiter
import app.video.VideoSetup
import app.webview.WebViewTracker
import appointment.slots.AppointmentSlotsFragment
import fr.ixneria.it.widget.ChampSaisieNumeroAllocataireNew
import fr.ixneria.it.widget.expandableRecyclerView.ExpandableRecyclerView
import java.io.File
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import log.Logger2
import org.json.JSONException
import org.json.JSONObject
import preferences.PreferenceKey

// Runs one of several deferred tasks, chosen by [tag], on [target] with [argument].
class MenuAction(
    val tag: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    /**
     * Each branch casts target and argument to the types its tag expects. A mismatched pair throws
     * ClassCastException here.
     */
    public override fun run() {
        when (tag) {
            28 -> {
                var state = (target as WebViewTracker)
                var leftEstimate = "WebView Tracking Tag is detected on page: " + (argument as WebView).getUrl()
                state.logger.publicLog(leftEstimate)
            }
            27 -> {
                var state = (target as WebViewTracker)
                var metadata = (argument as JSONObject)
                var entry = (state.activityRef.get() as Activity?)
                var source = state.logger
                source.warn("WebView PAGE_VIEW triggered")
                try {
                    var uri = metadata.getString("url")
                    var current = state.screenTracker
                    current.handleScreenChanged(entry, uri)
                } catch (loggerInput: JSONException) {
                    ErrorLogger.logError(source, "Error while parsing json object", loggerInput)
                }
            }
            26 -> {
                var frameProvider = (target as CmucFormFragment)
                (frameProvider.surfaceSink as SurfaceSink).setSurface(argument as Surface)
            }
            25 -> {
                var state = (target as CameraCaptureCallback)
                var config = (argument as SessionConfig.Builder)
                config.removeCameraCaptureCallback(state)
            }
            24 -> {
                var requestState = (target as StreamingWaiter)
                var cameraState = requestState.currentValue
                var state = (argument as V_2)
                // Refreshes only when the reported value is, by identity, still the current one.
                // Reports about an older value are ignored.
                if (state === cameraState) {
                    requestState.refresh()
                }
            }
            23 -> (target as Executor).execute(argument as Runnable)
            22 -> {
                var setup = (target as VideoSetup)
                var sourceState = setup.sourceState
                // The previous state is kept before the overwrite so a real transition can be told
                // apart from a repeated one. A repeated state only logs.
                setup.sourceState = argument as SourceState
                if (sourceState !== setup.sourceState) {
                    Logger2.debug("Recorder", "Video source has transitioned to state: " + setup.sourceState)
                    if (setup.sourceState === SourceState.INACTIVE) {
                        // Cleanup runs only when the source goes inactive with no recording in
                        // progress. The cancelled flag keeps the retry task from being cancelled
                        // twice.
                        if (setup.activeRecording == null) {
                            var retryTask = setup.retryTask
                            if (retryTask != null) {
                                if (!retryTask.cancelled) {
                                    retryTask.cancelled = true
                                    var future = retryTask.future
                                    if (future != null) {
                                        // cancel(false) does not interrupt a task that is already
                                        // running. The future reference is dropped either way.
                                        future.cancel(false)
                                        retryTask.future = null
                                    }
                                }
                                setup.retryTask = null
                            }
                            setup.onVideoSourceInactive()
                        }
                    } else if (setup.sourceState === SourceState.ACTIVE_NON_STREAMING) {
                        var future = setup.activationFuture
                        // The encoder is resumed only if this call cancelled the pending
                        // activation. If the activation already finished, cancel returns false and
                        // nothing is resumed.
                        if (future != null && future.cancel(false)) {
                            var encoder = setup.videoEncoder
                            if (encoder != null) {
                                VideoSetup.resumeEncoder(encoder)
                            }
                        }
                    }
                } else {
                    Logger2.debug("Recorder", "Video source transitions to the same state: " + setup.sourceState)
                }
            }
            21 -> {
                var view = (target as AppointmentSlotsFragment)
                // Skipped once the view binding is gone. A null index, or an index past the child
                // count (getChildAt returns null), focuses nothing.
                if (view._binding != null) {
                    var int = (argument as Int?)
                    var v: View? = null
                    if (int != null) {
                        v = view.binding.expandableRecyclerView.getChildAt(int)
                    }
                    if (v != null) {
                        // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED; it is announced before focus
                        // is requested.
                        v.sendAccessibilityEvent(8)
                        v.requestFocus()
                    }
                }
            }
            20 -> {
                var state = (target as CreneauFragment)
                var binding = if (state.view != null) state.binding else null
                if (binding != null) {
                    var indexHolder = (argument as Int?)
                    var v: View? = null
                    if (indexHolder != null) {
                        v = binding.expandableRecyclerView.getChildAt(indexHolder)
                    }
                    if (v != null) {
                        v.sendAccessibilityEvent(8)
                        v.requestFocus()
                    }
                }
            }
            19 -> {
                var viewModel = (target as ReadyFlagged)
                var holder = viewModel.glExecutor
                var ref = (argument as Closeable)
                // The output surface is registered with the renderer and kept under its key, which
                // lets the key look it up later.
                var jdoc = ref.getSurface(holder, SurfaceListener(2, viewModel, ref))
                viewModel.renderer.registerSurface(jdoc)
                viewModel.outputSurfaces.put(ref, jdoc)
            }
            18 -> {
                var session = (target as ReadyFlagged)
                session.inputSurfaceCount++
                var owner = (argument as SurfaceRequest)
                var photoSupportState = owner.primary
                var sink = session.renderer
                // The renderer must be initialized and this must run on its GL thread before a
                // SurfaceTexture is made from its texture ids.
                GlChecks.checkFlag(sink.initialized as AtomicBoolean, true)
                GlChecks.checkThread(sink.glThread as Thread)
                // The primary request draws into the primary texture and every other request into
                // the secondary one. Only the secondary texture gets a frame listener on the GL
                // handler.
                var targetSurface = if (photoSupportState) sink.primaryTextureId else sink.secondaryTextureId
                var entity = SurfaceTexture(targetSurface)
                var surface = owner.resolution
                // Producer buffers are sized to the requested resolution; a 1920x1080 request
                // gives 1920x1080 buffers.
                entity.setDefaultBufferSize(surface.getWidth(), surface.getHeight())
                var activity = Surface(entity)
                var hint = VideoSurfaceCallback(session, entity, activity)
                owner.provideSurface(activity, session.glExecutor, hint)
                if (owner.primary) {
                    session.primaryTexture = entity
                } else {
                    session.secondaryTexture = entity
                    entity.setOnFrameAvailableListener(session, session.glHandler)
                }
            }
            17 -> {
                var output = (target as Closeable)
                ((argument as AtomicReference<*>).get() as Consumer<OutputEvent>).accept(OutputEvent(output))
            }
            16 -> {
                var feature = (target as Flagged)
                feature.inputSurfaceCount++
                var factory = feature.renderer
                // Same preconditions as above: the renderer is initialized and this runs on its GL
                // thread.
                GlChecks.checkFlag(factory.initialized as AtomicBoolean, true)
                GlChecks.checkThread(factory.glThread as Thread)
                var entity = SurfaceTexture(factory.textureId)
                var evaluator = (argument as SurfaceRequest)
                var id = evaluator.resolution
                entity.setDefaultBufferSize(id.getWidth(), id.getHeight())
                var activity = Surface(entity)
                var subType = CameraCallbackDispatcher(5, feature, evaluator)
                var sink = feature.glExecutor
                // The state listener is attached before the surface is provided, so no state
                // change from that point on is missed.
                evaluator.setStateListener(sink, subType)
                evaluator.provideSurface(activity, sink, FrameListener(feature, evaluator, entity, activity))
                entity.setOnFrameAvailableListener(feature, feature.glHandler)
            }
            15 -> {
                var viewModel = (target as Flagged)
                var ref = (argument as Closeable)
                var dotIndex = ref.getSurface(viewModel.glExecutor, SurfaceListener(1, viewModel, ref))
                viewModel.renderer.registerSurface(dotIndex)
                viewModel.outputSurfaces.put(ref, dotIndex)
            }
            14 -> {
                var session = (target as Flagged)
                var callback = (argument as FrameRequest)
                session.pendingRequests.add(callback)
            }
            13 -> {
                var controller = (target as AppLifecycleController)
                var evaluator = (argument as EventBuilder)
                controller.logger.debug("emitting AppHide")
                controller.emitter.emit(evaluator)
                var store = controller.preferenceStore
                // The pending-hide flag is cleared only after the event is emitted, so a crash
                // before the emit leaves it pending. The tracker is then marked hidden and the
                // scheduled hide is dropped.
                store.storage.removeKeys(arrayOf(PreferenceKey.IS_HIDE_EVENT_PENDING))
                (controller.screenHolder.tracker as ScreenTracker).appHidden = true
                controller.pendingHide = null
            }
            12 -> {
                var handler = (target as EventHandler)
                var stamp = (argument as TimeValue)
                handler.dispatch(stamp, Empty.INSTANCE)
            }
            11 -> {
                var processor = (target as EventProcessor)
                var event = (argument as JSONObject)
                processor.logger.debug("processing event: " + event)
                var session = processor.session
                synchronized(session) {
                    var k: Int? = null
                    session.refresh()
                    if (event.has("sn")) {
                        try {
                            k = event.getInt("sn")
                        } catch (exception: JSONException) {
                            ErrorLogger.logError(
                                session.logger,
                                "Error getting the session number 'sn' for a specific event",
                                exception,
                            )
                        }
                    }
                    // An event whose "sn" is missing or unreadable is stored in the current
                    // session. An event carrying another session's number goes into that session's
                    // bucket and is not counted.
                    if (k != null && k != session.sessionNumber) {
                        session.storeEvent(event, k, session.bucketFor(k))
                    } else {
                        session.storeEvent(event, session.sessionNumber, session.currentBucket)
                        session.eventCount += 1
                    }
                }
                var visualizationEnabled = processor.preferences.getBoolean(PreferenceKey.LOCAL_LOG_VISUALIZER_MODE, false)
                // This read of eventCount happens after the lock is released.
                var meetsThreshold = processor.session.eventCount >= processor.flushThreshold
                var needsShadow = false
                if (event.has("ea")) {
                    try {
                        var action = event.getInt("ea")
                        // Any one of three conditions triggers a flush: visualizer mode, the count
                        // threshold, or one of these two action codes.
                        needsShadow = action == 24 ||
                            action == 2
                    } catch (exception: JSONException) {
                        ErrorLogger.logError(
                            processor.logger,
                            "Error getting event action 'ea' for a specific event",
                            exception,
                        )
                    }
                }
                if (visualizationEnabled || meetsThreshold || needsShadow) {
                    var mgr = processor.dispatcher
                    if (mgr != null) {
                        // The current bucket is closed before the dispatch is submitted, so new
                        // events go to a fresh bucket. When there is no dispatcher, nothing is
                        // flushed and the count is left as it is.
                        processor.session.closeBucket()
                        (mgr.threadExecutor as ExecutorService)
                            .submit(BucketDispatchCallable(mgr, BucketList(), BucketCallback()))
                    }
                }
            }
            10 -> {
                val _result = Objects.requireNonNull(
                    (target as CaptureCallbacks).fileCallback,
                )
                // Both the file callback and the argument must be non-null; a null value throws
                // NullPointerException before the URI is built.
                Objects.requireNonNull(
                    argument as StubHandler,
                )
                var uri = Uri.fromFile(_result.file as File)
                var callback = (_result.listener as CaptureListener).onImageSaved as UriCallback
                callback.invoke(uri)
            }
            9 -> {
                var callbacks = (target as CaptureCallbacks)
                // The error is only logged when a file callback is registered. Without one, this
                // throws.
                if (callbacks.fileCallback !== null) {
                    var exception = argument as ImageCaptureException
                    Log.e("CameraComponent", "Echec lors de la prise de vue: ${exception.message}", exception)
                } else {
                    throw IllegalStateException("One and only one callback is allowed.")
                }
            }
            8 -> {
                var obj = (target as CaptureRegistry)
                var fieldMap = argument as ConfigState
                obj.requests.remove(fieldMap)
            }
            7 -> {
                var entry = (target as ConfigEntry)
                var state = entry.state
                ScannerUtils.checkMainThread()
                if (state.aborted) {
                    return
                }
                // onFinalResult is legal only once the image-captured stage has finished;
                // otherwise this throws. The result is marked before the error goes out through
                // tag 9.
                Check.checkState("onImageCaptured() must be called before onFinalResult()", state.captureStage.future.isDone())
                state.markFinalResult()
                ScannerUtils.checkMainThread()
                var placeholder = state.callbacks
                var exception = argument as ImageCaptureException
                var normalized = MenuAction(9, placeholder, exception)
                placeholder.executor.execute(normalized)
            }
            6 -> {
                var repo = (target as ConfigEntry)
                var state = repo.state
                ScannerUtils.checkMainThread()
                // Unlike tags 4, 5 and 7, the bitmap is delivered without waiting for the capture
                // stage to finish. Only the abort check applies.
                if (state.aborted) {
                    return
                }
                var adapter = state.callbacks
                var ws = (argument as Bitmap)
                var wrapper = ResultDelivery(adapter, ws, 1)
                // User callbacks run on the callbacks' own executor rather than on this main
                // thread.
                adapter.executor.execute(wrapper)
            }
            5 -> {
                var parcel = (target as ConfigEntry)
                var imageMeta = parcel.state
                ScannerUtils.checkMainThread()
                if (imageMeta.aborted) {
                    return
                }
                Check.checkState("onImageCaptured() must be called before onFinalResult()", imageMeta.captureStage.future.isDone())
                // The same ordering check as tag 7 applies: the capture stage must be done, and
                // the result is marked before the success callback is posted.
                imageMeta.markFinalResult()
                var adapter = imageMeta.callbacks
                var metadata = argument as StubHandler
                var event = MenuAction(10, adapter, metadata)
                adapter.executor.execute(event)
            }
            4 -> {
                var entry = (target as ConfigEntry)
                var state = entry.state
                ScannerUtils.checkMainThread()
                var message = argument as ImageHandle
                // An aborted capture still owns the image, so the image is closed here to release
                // it. Nothing is delivered in that case.
                if (state.aborted) {
                    message.close()
                } else {
                    Check.checkState("onImageCaptured() must be called before onFinalResult()", state.captureStage.future.isDone())
                    state.markFinalResult()
                    var schedule = state.callbacks
                    var blockJson = ResultDelivery(schedule, message, 0)
                    schedule.executor.execute(blockJson)
                }
            }
            3 -> {
                var slot = (target as EventSink)
                var event = (argument as SurfaceRequest)
                slot.onSurfaceRequested(event)
            }
            2 -> {
                var imageResult = (target as ImageResult)
                var node = (argument as f0_2)
                node.c(imageResult)
            }
            1 -> {
                // The target is always released; the argument is released as well only when it is
                // not null.
                var logger = (target as SessionTracker)
                logger.release()
                var settings = argument as SessionTracker?
                if (settings != null) {
                    settings.release()
                }
            }
            0 -> {
                var result = (target as CaptureResult)
                var node = (argument as f0_2)
                node.c(result)
            }
            else -> {
                var scanEntry = (target as SituationFragment)
                if (scanEntry.binding != null) {
                    var inputView: View = ((argument as AllocataireBinding).numeroAllocataire as ChampSaisieNumeroAllocataireNew).getEditText()
                    inputView.requestFocus()
                    // 4 and 8 are AccessibilityEvent.TYPE_VIEW_SELECTED and TYPE_VIEW_FOCUSED,
                    // sent after the field takes focus.
                    inputView.sendAccessibilityEvent(4)
                    inputView.sendAccessibilityEvent(8)
                }
            }
        }
    }
}
