/*
 * Runs one of several deferred jobs chosen by kind, each casting target and payload to the types
 * it needs. The jobs bind the back camera, chain a serial executor, deliver a typeface or an
 * anchor, and notify or remove camera capture and session listeners. Others complete futures with
 * camera state, release surfaces, or scroll a view into sight. The instance keeps no state beyond
 * its three fields. Which thread a job must run on depends on its branch.
 */
package fr.ixneria.it.widget

import anchordata.Anchor
import anchors.AnchorHandler
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.os.Trace
import android.util.ArrayMap
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.provider.FontsContractCompat
import androidx.core.widget.NestedScrollView
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import cameraimpl.CameraControl
import cameraimpl.CameraImpl
import cameraimpl.CaptureResultListener
import cameraimpl.PendingCameraInfo
import androidx.camera.camera2.internal.Camera2CameraControlImpl.CaptureResultListener as ResultListener
import cameraimpl.SessionIdResolver
import cameraimpl.SessionListener
import component.CameraComponent
import databinding.ScrollingFragmentBinding
import fr.ixneria.it.R
import com.google.common.util.concurrent.ListenableFuture
import montant.MontantFragment
import scrolling.ScrollingFragment
import tasks.SerialExecutor
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap

/**
 * One runnable type for many small jobs: kind picks the branch, and target and payload must be the
 * types that branch casts them to, or run throws ClassCastException. Any kind above 18 falls to
 * the scrolling branch. Kinds 3-6 (the session recorder's masking and storage jobs, which only the
 * recorder that nothing starts created) are not kept.
 */
class TaskRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0: get() blocks until the provider future completes. A failed future, a
                // wrong cast or a failed main-thread check all end in the catch, which only logs.
                val future = target as ListenableFuture<*>
                val cameraComponent = payload as CameraComponent
                try {
                    val result = future.get()
                    val provider = result as ProcessCameraProvider
                    val previewUseCase = Preview.Builder().build()
                    // Stored on the component before binding, so the ImageAnalysis that gets bound
                    // is the same one the component holds afterwards.
                    cameraComponent.imageAnalysis = ImageAnalysis.Builder().build()
                    val backCamera = CameraSelector.DEFAULT_BACK_CAMERA
                    Trace.beginSection("CX:unbindAll")
                    try {
                        Threads.checkMainThread()
                        // Drops every use case bound earlier, so only the preview and analysis use
                        // cases below stay bound.
                        provider.unbindAll()
                    } finally {
                        Trace.endSection()
                    }
                    cameraComponent.camera = provider.bindToLifecycle(
                        cameraComponent.lifecycleOwner as LifecycleOwner,
                        backCamera,
                        previewUseCase,
                        cameraComponent.imageAnalysis as ImageAnalysis
                    )
                    val rootView = cameraComponent.rootView
                    // If the root view has no viewPreview, the camera is still bound but the
                    // preview use case gets no surface provider.
                    val preview = (rootView as View?)?.findViewById<PreviewView>(R.id.viewPreview)
                    preview?.let {
                        preview.scaleType = PreviewView.ScaleType.FILL_START
                        previewUseCase.setSurfaceProvider(it.surfaceProvider)
                    }
                } catch (e: Exception) {
                    Log.e("CameraComponent", "Error impossible de open la cameraX:", e)
                }
            }
            1 -> {
                val runnable = payload as Runnable
                val executor = target as SerialExecutor
                // Kind 1: scheduleNext runs in finally, so the next queued task starts even when
                // this one throws; the exception still propagates.
                try {
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            2 -> {
                (target as FontsContractCompat.FontRequestCallback).onTypefaceRetrieved(payload as Typeface)
            }
            7 -> {
                (target as MontantFragment).binding?.let { msvc ->
                    val scrollView = msvc.quaternary as NestedScrollView
                    // Kind 7 scrolls to the scroll view's own bottom plus the payload view's
                    // bottom, both in parent coordinates, then focuses the payload. With no
                    // binding it does nothing.
                    scrollView.smoothScrollTo(0, scrollView.getBottom() + (payload as View).bottom)
                    payload.requestFocus()
                }
            }
            8 -> {
                val registry = (target as CameraControl).callbackRegistry
                // Kind 8 removes the callback from both the callback set and the executor map, so
                // neither keeps it.
                val callbacks = registry.callbacks as HashSet<CameraCaptureCallback>
                val callback = payload as CameraCaptureCallback
                callbacks.remove(callback)
                (registry.executors as ArrayMap<CameraCaptureCallback, *>).remove(callback)
            }
            9 -> {
                val control = target as CameraControl
                // Kind 9 reads the session id when the job runs. Futures.propagate then passes the
                // resolver future's result, failure or cancellation to the payload completer.
                val sessionId = control.currentSessionId()
                Futures.propagate(CallbackToFutureAdapter.getFuture(SessionIdResolver(control, sessionId)), payload as CallbackToFutureAdapter.Completer<Any?>)
            }
            10 -> {
                val resultListener = target as CaptureResultListener
                val set = HashSet<ResultListener>()
                val listeners = resultListener.listeners as HashSet<ResultListener>
                // Kind 10 gives each listener the result once. Listeners returning true are
                // collected and removed after the loop, because removing from a HashSet while
                // iterating it throws ConcurrentModificationException.
                for (listener in listeners) {
                    if (listener.onCaptureResult(payload as TotalCaptureResult)) {
                        set.add(listener)
                    }
                }
                if (!set.isEmpty()) {
                    listeners.removeAll(set)
                }
            }
            11 -> {
                (target as Surface).release()
                (payload as SurfaceTexture).release()
            }
            12 -> {
                val camera = target as CameraImpl
                val useCase = camera.extraUseCase
                val completer = payload as CallbackToFutureAdapter.Completer<Boolean>
                // Kind 12 completes with false when there is no extra use case, otherwise with
                // whether that use case's id is attached.
                if (useCase == null) {
                    completer.set(false)
                } else {
                    val useCaseId = CameraImpl.useCaseId(useCase)
                    completer.set(camera.attachState.isUseCaseAttached(useCaseId))
                }
            }
            13 -> {
                val camera = target as CameraImpl
                val useCaseName = payload as String
                camera.debugLog("Use case $useCaseName INACTIVE", null)
                val attachInfos = (camera.attachState.attachInfos as LinkedHashMap<String, CameraImpl.AttachInfo>)
                // Kind 13 drops an entry only once it is neither active nor attached; an attached
                // entry stays with active set to false. The capture session is updated even when
                // the name is absent.
                if (attachInfos.containsKey(useCaseName)) {
                    val attachInfo = attachInfos[useCaseName]!!
                    attachInfo.active = false
                    if (!attachInfo.attached) {
                        attachInfos.remove(useCaseName)
                    }
                }
                camera.updateCaptureSession()
            }
            14 -> {
                // Kind 14 reports the payload SessionConfig to the listener with the
                // surface-needs-reset error.
                val error = SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET
                (target as SessionConfig.ErrorListener).onError(payload as SessionConfig, error)
            }
            // Kind 15 removes the payload listener from the session callback's set; an absent
            // listener leaves the set unchanged.
            15 -> {
                (((target as CameraControl).sessionCallback.listeners) as HashSet<SessionListener>).remove(payload as SessionListener)
            }
            16 -> {
                val pendingCameraInfo = target as PendingCameraInfo
                // Kind 16 hands the payload completer to onReady on the pending camera info.
                pendingCameraInfo.onReady(payload as CallbackToFutureAdapter.Completer<*>)
            }
            // Kind 17 does the same scroll and focus as kind 7, but for the MontantFragment in
            // app.montant.
            17 -> {
                (target as app.montant.MontantFragment).binding?.let { msvc ->
                    val scrollView = msvc.quaternary as NestedScrollView
                    scrollView.smoothScrollTo(0, scrollView.getBottom() + (payload as View).bottom)
                    payload.requestFocus()
                }
            }
            18 -> {
                // Kind 18 passes the payload anchor to the handler.
                val anchorHandler = target as AnchorHandler
                anchorHandler.onAnchor(payload as Anchor)
            }
            else -> {
                val scrollingBinding = (target as ScrollingFragment).requireBinding() as ScrollingFragmentBinding
                // Scrolls to the payload view's top position within its parent.
                scrollingBinding.scrollView.smoothScrollTo(0, (payload as View).top)
            }
        }
    }
}
