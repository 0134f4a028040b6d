package app.dispatch2

import app.barcode.DetectedCode
import app.camerainfo.SensorConfig
import androidx.camera.core.Logger
import androidx.camera.core.SurfaceRequest
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.capture.EvvovexFragment
import app.capture.DialogHelper
import app.checks.Checks
import app.clicks2.ClickDispatcher
import app.core.FeatureFlags
import app.dialogs.ScanDialog
import app.encoding.EncoderSession
import app.events.ScreenViewEvent
import app.events.TransactionEvent
import app.features.FeatureFlagChecks
import app.gesture.CallbackListener
import app.gesture.GestureTargetViewModel
import app.gesture.TouchGesture
import app.hittest.CoordinateMapper
import gesture.target.HitTestCollector
import app.listeners.DialogClickListener
import app.media.EncoderHandle
import app.metrics.ScreenMetrics
import app.productlisteners.ProductClickListener
import app.providers.Providers
import app.rotation.RotationUtils
import app.scan.ViewTreeScanner
import app.auth.BarcodeScannerClickListener
import app.sdk.PendingBroadcast
import app.settings.TouchSettings
import app.sinks.EventSink
import app.startup.AnalyticsConfig
import app.startup.AnalyticsSession
import app.state.StateEvent
import app.threading.ErrorReporter
import app.threading.MainThread
import app.time.TimeSource
import app.tracking.Tracker
import app.transactions.Transaction
import app.transactiontracking.TransactionTracker
import androidx.core.util.Consumer
import app.util.ViewFilter
import app.viewtree.ViewNode

import android.app.Application
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import fr.ixneria.it.R
import fr.ixneria.it.activity.BarcodeScannerActivity as ScannerActivity
import fr.ixneria.it.data.DataManager

import java.lang.ref.WeakReference

class EventDispatcher(
    val kind: Int,
    val payload: Any?,
) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val f = value as EvvovexFragment
                for ((t, m) in payload as Map<*, *>) {
                    val d = t as SensorConfig
                    // Rotation is the target rotation minus the sensor rotation, negated for
                    // mirrored sensors, then normalized. For example, target 90 and sensor 270
                    // give -180, or 180 when mirrored, before normalizing.
                    val offset = f.targetRotation - d.sensorRotation
                    val dx = if (d.mirrored) -offset else offset
                    val mt = RotationUtils.normalize(dx)
                    val ft = m as RotationListener
                    MainThread.post(RotationUpdate(ft, mt, -1))
                }
            }
            1 -> {
                val b = value as SurfaceRequest.Result
                val v = payload as EncoderSession
                Logger.d("VideoEncoderSession", "Surface can be closed: " + b.surface.hashCode())
                // The encoder is released only when the surface reported as closable is still the
                // session's active one. It goes through the completer before close(). Any other
                // surface is stale and is released on its own.
                if (v.activeSurface as Surface? === b.surface) {
                    // The active surface is cleared before close() runs, so nothing can see it as
                    // active after it has been handed back.
                    v.activeSurface = null
                    (v.releaseCompleter as CallbackToFutureAdapter.Completer<Any?>).set(v.encoder as EncoderHandle)
                    v.close()
                } else {
                    b.surface.release()
                }
            }
            2 -> {
                value as SurfaceRequest.Result
                Logger.d("SurfaceViewImpl", "Safe to release surface.")
                // The release callback may be null. In that case the notification is only logged.
                val v = payload as SurfaceReleaseCallback?
                v?.onReleased()
            }
            3 -> {
                val w = payload as CallbackToFutureAdapter.Completer<Any?>
                w.set(value as SurfaceRequest.Result)
            }
            4 -> {
                value as AnalyticsSession
                // A new session drives the shared state machine, found through the application
                // context, into its START state.
                val stateMachine = AnalyticsConfig
                    .getInstance((payload as Context).applicationContext as Application)
                    .stateMachine
                stateMachine.transition(StateEvent.START, null)
            }
            5 -> {
                value as AnalyticsSession
                val screenName = payload as String
                Tracker.track(ScreenViewEvent(screenName, null, 30))
            }
            6 -> {
                val s = value as AnalyticsSession
                val r = AnalyticsConfig.current
                if (r != null) {
                    // The event is copied with obtain() so the caller's event stays untouched. The
                    // copy is recycled at the end of the enabled branch, and that branch is the
                    // only place it is recycled.
                    val clone = MotionEvent.obtain(payload as MotionEvent)
                    val listener = r.touchRecorder
                    if (listener.enabled) {
                        listener.logger.debug("consumeAndRecycle() called with event [$clone]")
                        // The root view is held weakly. Once it has been collected, the event is
                        // dropped without any hit testing.
                        val root = (listener.rootRef as WeakReference<*>).get() as ViewGroup?
                        if (root != null) {
                            val model = listener.gestureModel as GestureTargetViewModel
                            val count = clone.pointerCount
                            val log = model.logger
                            // Multi-pointer events are skipped entirely, so a gesture tracks a
                            // single finger only.
                            if (count > 1) {
                                log.debug("event with multiple pointers skipped")
                            } else {
                                // Action codes 0, 1 and 2 are MotionEvent's ACTION_DOWN, ACTION_UP
                                // and ACTION_MOVE.
                                when (clone.action) {
                                    // Each down starts a fresh gesture on the current one. It also
                                    // takes a snapshot of the views under the down point, using
                                    // whichever scanner the feature flag selects.
                                    0 -> {
                                        model.gesture.reset()
                                        model.gesture.start(clone)
                                        model.gesture.windowToken = root.windowToken?.let { WeakReference(it) }
                                        if (FeatureFlagChecks.isEnabled(FeatureFlags.flags, "simplified_snapshots")) {
                                            val se = model.gesture.downX
                                            val fo = model.gesture.downY
                                            val s2 = model.gesture.snapshotScanner
                                            val to = ArrayList<Any?>()
                                            val ho = HitTestCollector(to, se, fo)
                                            ClickDispatcher(13, ho, s2.viewFilter as ViewFilter)
                                                .visitNode(ViewNode(s2.context as DialogHelper, root))
                                            model.gesture.snapshotElements = to
                                        } else {
                                            val ss = model.gesture.downX
                                            val ff = model.gesture.downY
                                            val lo = model.gesture.viewTreeScanner
                                            val hits = ClickDispatcher(3, false)
                                            val cl = CallbackListener(ss, ff, hits)
                                            ClickDispatcher(28, cl, lo.viewFilter as ViewFilter).visitTree(root)
                                            model.gesture.hitResult = hits
                                        }
                                        log.debug("processed MotionEvent.ACTION_DOWN event type")
                                    }
                                    2 -> {
                                        val vel = model.gesture
                                        // Long.MIN_VALUE marks a gesture that has not started.
                                        // Moves arriving before any down are not fed to the
                                        // velocity tracker.
                                        if (vel.startTime != Long.MIN_VALUE) {
                                            vel.velocityTracker?.addMovement(clone)
                                        }
                                        log.debug("processed MotionEvent.ACTION_MOVE event type")
                                    }
                                    1 -> {
                                        // After ending, the gesture is replaced with a new one
                                        // built from the same dependencies. The next down then
                                        // never sees state left over from this one.
                                        model.gesture.end(clone)
                                        val deps = model.dependencies
                                        model.gesture = TouchGesture(
                                            deps.application as Application,
                                            deps.timeSource as TimeSource,
                                            deps.viewTreeScanner as ViewTreeScanner,
                                            deps.snapshotScanner as ClickDispatcher,
                                            deps.screenMetrics as ScreenMetrics,
                                            deps.coordinateMapper as CoordinateMapper,
                                            deps.gestureSink as EventSink,
                                            deps.tapSink as EventSink,
                                            deps.touchSettings as TouchSettings,
                                        ).also { q -> q.owner = model }
                                        log.debug("processed MotionEvent.ACTION_UP event type")
                                    }
                                    else -> {
                                        val deps = model.dependencies
                                        model.gesture = TouchGesture(
                                            deps.application as Application,
                                            deps.timeSource as TimeSource,
                                            deps.viewTreeScanner as ViewTreeScanner,
                                            deps.snapshotScanner as ClickDispatcher,
                                            deps.screenMetrics as ScreenMetrics,
                                            deps.coordinateMapper as CoordinateMapper,
                                            deps.gestureSink as EventSink,
                                            deps.tapSink as EventSink,
                                            deps.touchSettings as TouchSettings,
                                        ).also { q -> q.owner = model }
                                        log.warn("received unhandled event type: $clone")
                                    }
                                }
                            }
                        }
                        clone.recycle()
                    }
                }
            }
            7 -> {
                val tracker = (value as AnalyticsSession).transactionTracker
                val transaction = payload as Transaction
                val event = Providers.get(tracker.eventProvider, 16) as TransactionEvent
                // bind() rejects a transaction with IllegalArgumentException. That failure is
                // reported, and the event is not queued.
                try {
                    event.bind(transaction)
                    tracker.queue.add(event)
                } catch (e: IllegalArgumentException) {
                    ErrorReporter.report(TransactionTracker.LOG, "Transaction not registered", e)
                }
            }
            else -> {
                val barcodeScanner = value as PendingBroadcast
                val activity = payload as ScannerActivity
                val detector = activity.barcodeScanner

                // Before reading results, the current detector must have either a result or an
                // error entry.
                Checks.check(
                    "The detector does not exist",
                    barcodeScanner.results.containsKey(detector) || barcodeScanner.errors.containsKey(detector),
                )

                // Only the first detection is used, and an empty or missing list means nothing is
                // shown.
                val detections = barcodeScanner.results[detector] as List<*>?
                if (!detections.isNullOrEmpty()) {
                    val qrCode = (detections[0] as DetectedCode).source
                    // The raw value is preferred, with the display value used when there is no raw
                    // value. When both are null, the detection is ignored.
                    val gn = qrCode.rawValue() ?: qrCode.displayValue()
                    if (gn != null) {
                        Log.d("Barcode", gn)
                        // Formats above 4096 and 0 are reported as -1
                        val rawFormat = qrCode.formatCode()
                        // Keeps the existing rule: any format code above 4096, and zero, is logged
                        // as -1, and every other value passes through unchanged.
                        val format = if (rawFormat > 4096 || rawFormat == 0) -1 else rawFormat
                        Log.d("Barcode", "Format: $format")

                        val existing = activity.scanDialog
                        // Only one scan dialog is shown at a time. A new detection while the
                        // dialog is showing is logged but raises no second dialog.
                        if (existing == null || !existing.isShowing) {
                            val products = DataManager.instance.userData.produits
                            // A code counts as registered only when it equals some product's
                            // identifiant. A null product list means the code is not registered.
                            val isRegistered = products != null &&
                                products.any { gn == it.produit.identifiant }

                            if (isRegistered) {
                                showRegisteredProductDialog(activity, gn)
                            } else {
                                showProductNotRegisteredDialog(activity, gn)
                            }
                        }
                    }
                }
                // The detector is read again after the dialog logic instead of reusing the earlier
                // value. The check then has to hold for whatever detector the activity holds at
                // this point.
                val detectorLate = activity.barcodeScanner
                Checks.check(
                    "The detector does not exist",
                    barcodeScanner.results.containsKey(detectorLate) || barcodeScanner.errors.containsKey(detectorLate),
                )
                val error = barcodeScanner.errors[detectorLate] as Throwable?
                if (error != null) {
                    Log.e("BarcodeScanner", "Analysis error", error)
                }
            }
        }
    }

    private fun showRegisteredProductDialog(
        host: ScannerActivity,
        barcode: String,
    ) {
        val dialog = ScanDialog(host)
        val body = LayoutInflater
            .from(host)
            .inflate(
                2131558738,
                host.findViewById<ViewGroup>(R.id.container),
                false,
            )
        val label = body.findViewById<TextView>(2131362009)
        val icon = body.findViewById<AppCompatImageView>(2131363387)
        val products = DataManager.instance.userData.produits
        if (products != null) {
            // Every matching line overwrites the label and icon, so with duplicate identifiants
            // the last match wins. Categories not listed keep the layout's default icon.
            for (line in products) {
                if (barcode == line.produit.identifiant) {
                    val produit = line.produit
                    label.text = produit.categorie + " ( " + produit.description + " )"
                    when (produit.categorie) {
                        "Pain" -> icon.setImageResource(2131231210)
                        "P\u00e2tes" -> icon.setImageResource(2131231113)
                        "Biscuits" -> icon.setImageResource(2131231111)
                        "Farine" -> icon.setImageResource(2131231112)
                    }
                }
            }
        }
        body.findViewById<View>(2131362052).setOnClickListener(DialogClickListener(23, dialog))
        body.findViewById<View>(2131362094).setOnClickListener(ProductClickListener(16, barcode, host))
        dialog.setContentView(body)
        dialog.show()
        // The dialog is stored on the activity, which is how the showing check above finds it.
        host.scanDialog = dialog
    }

    private fun showProductNotRegisteredDialog(
        host: ScannerActivity,
        barcode: String,
    ) {
        // The dialog is stored before the layout is inflated. That way the showing check covers
        // this dialog from the moment it exists.
        host.scanDialog = ScanDialog(host)
        val body = LayoutInflater
            .from(host)
            .inflate(
                R.layout.barcode_scanner_with_not_registered_product_dialog_layout,
                host.findViewById<ViewGroup>(R.id.container),
                false,
            )
        val dialog = host.scanDialog
        dialog?.setContentView(body)
        host.scanDialog?.show()

        val rescanListener = BarcodeScannerClickListener(host, 2)
        body.findViewById<View>(R.id.barcode_dialog_no_registered_rescan_btn)
            .setOnClickListener(rescanListener)
    }
}
