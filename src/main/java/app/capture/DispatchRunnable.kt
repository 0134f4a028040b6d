package app.capture

import android.os.Trace
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk
import androidx.core.widget.NestedScrollView
import androidx.camera.core.Logger
import androidx.camera.core.impl.utils.Threads
import androidx.camera.video.internal.compat.quirk.DeviceQuirks
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.graphics.TypefaceCompat
import androidx.emoji2.text.MetadataRepo
import androidx.fragment.app.DialogFragment
import appointment.slots.AppointmentSlotsFragment
import app.depot.EmployeurFragment
import androidx.recyclerview.widget.LinearLayoutManager
import address.detail.SimpleAddressFragment
import app.base.MessageFragment
import app.binding.PasswordBinding
import app.binding.RecyclerFormHolder
import app.camera.Controller
import app.fennovik.BeneficiaryChoiceFragment
import app.fennovik.FennoVikFragment
import app.config.RemoteConfigImpl
import app.coordonnees.CmucFormFragment
import app.core.FontFileReader
import app.coordonnees.PhoneEditFragment
import app.dialog.DialogOptionAdapter
import app.dispatch.DispatchTask
import app.dispatch.EmojiLoadRequest
import app.forms.PasswordFragment
import app.forms.ScrollToItemRunnable
import app.fragment.BaseFragment
import app.monitoring.WatchBackupWorker
import app.dispatch2.Flagged
import app.pipeline.MapItem
import app.pipeline.Stage
import app.profile.PendingResult
import app.profile.ProfileFragment
import app.recorder.EncoderSession
import app.recorder.RetryState
import app.recorder.VideoSetup
import app.recording.RecordingSource
import app.recording.SetupTask
import app.replay.NorlaVoCallback
import app.replay.NorlaVoTask
import app.replay.TransformerMode
import app.video.RetryHolder
import com.google.android.material.carousel.CarouselLayoutManager
import fr.ixneria.it.profil.composantCommun.SaisieOTPGeneriqueView
import fr.ixneria.it.widget.SwitchButton

/**
 * Runnable for dispatch jobs.  The [target] is interpreted
 * in [run] according to the [kind] it was created with.
 */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Runnable {
    /**
     * Each kind casts target to a fixed type, so a target of the wrong type for its kind fails
     * here with ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val t = target as RecorderTask
                // The active slot is cleared and the pending recording is taken under one lock, so
                // a recording queued concurrently is either handled here or left for a later pass,
                // never lost or handled twice.
                synchronized(t.lock) {
                    t.activeRecording = null
                    val pending = t.pendingRecording
                    if (pending != null) {
                        // The pending slot is cleared before handlePending runs, so each pending
                        // recording is handed over once.
                        t.pendingRecording = null
                        t.handlePending(pending)
                    }
                }
            }
            1 -> (target as Releasable).release()
            2 -> {
                val t = target as DialogFragment
                t.dismiss()
            }
            3 -> (target as SaisieOTPGeneriqueView).getCustomOtpView().apply {
                requestFocus()
                sendAccessibilityEvent(4)
                sendAccessibilityEvent(8)
            }
            4 -> {
                val controller = ((target as StartRequest).holder as Pair<*, *>).second as Controller?
                if (controller != null) {
                    val state = controller.state
                    Threads.checkMainThread()
                    // The state only moves to started when it is neither closed nor already
                    // started; a closed controller stays closed.
                    if (!state.closed && !state.started) {
                        state.started = true
                    }
                }
            }
            5 -> loadEmojiFont()
            6 -> {
                val t = target as BaseFragment
                val header = t.stateViewModel
                val savedState = t.savedState
                // The saved state is written to the store once and then dropped, so a second run
                // saves null rather than the same state again.
                header.store.save(savedState)
                t.savedState = null
            }
            7 -> (target as ProfileFragment).controller.refresh()
            8 -> {
                val p = target as PhoneEditFragment
                p.formViews.scrollView.scrollTo(0, 0)
            }
            9 -> {
                val t = target as NorlaVoTask
                val mode = t.transformerMode.get() as TransformerMode
                val bridge = t.bridge
                // mode.name is inserted between single quotes in the script, so the enum
                // constant's name reaches the page as a string literal.
                val js =
                    String.format("window._uxa.push(['setAssetTransformerMode', '%s']);", mode.name)
                bridge.webView.evaluateJavascript(js, null)
                bridge.initialize()
                val completion = NorlaVoCallback(t, 0)
                // With ui already set the callback fires at once; otherwise it is queued only when
                // the remote config says session_recording is enabled.
                if (WatchBackupWorker.ui != null) {
                    WatchBackupWorker.logger.info("NorlaVo already available and ready")
                    completion.onReady()
                } else {
                    val configSource = WatchBackupWorker.source
                    var disabled = false
                    // A missing config source is logged as an error but counts as enabled, so the
                    // callback is still queued.
                    if (configSource == null) {
                        WatchBackupWorker.logger.error("NorlaVo configuration not available")
                    } else {
                        disabled = !(configSource.third as RemoteConfigImpl).isEnabled("session_recording")
                    }
                    if (disabled) {
                        WatchBackupWorker.logger.info("NorlaVo feature is disabled")
                    } else {
                        WatchBackupWorker.logger.info("NorlaVo not yet available but feature is enabled, adding callback to queue")
                        WatchBackupWorker.pending.add(completion)
                    }
                }
            }
            10 -> {
                val binding = (target as SimpleAddressFragment).binding
                if (binding != null) {
                    val field = binding.scrollView as View
                    field.requestFocus()
                    // Focus comes first so the events that follow are reported for the focused
                    // address field.
                    field.sendAccessibilityEvent(4)
                    field.sendAccessibilityEvent(8)
                }
            }
            11 -> {
                val t = target as MessageFragment
                (t.viewHolder.messageText as TextView).requestFocus()
                (t.viewHolder.messageText as TextView).sendAccessibilityEvent(8)
                (t.viewHolder.messageText as TextView).sendAccessibilityEvent(32768)
                (t.viewHolder.messageText as TextView).sendAccessibilityEvent(16)
                (t.viewHolder.messageText as TextView).performAccessibilityAction(64, null)
            }
            12 -> {
                val t = target as Stage
                t.close()
            }
            13 -> {
                val t = target as Flagged
                t.flag = true
                t.update()
            }
            14 -> {
                val items = (target as ItemMapOwner).items as Map<*, *>?
                if (items != null) {
                    @Suppress("UNCHECKED_CAST")
                    val values = items.values as Collection<MapItem>
                    for (item in values) {
                        item.cancel()
                    }
                }
            }
            15 -> {
                val t = target as FennoVikFragment
                if (t.context != null) {
                    val binding = t.binding!!
                    val context = t.context
                    // The getString call is guarded by the context check above; the announcement
                    // runs only while the fragment has a context.
                    val message = context?.getString(2131953850)
                    (binding.second as RelativeLayout).announceForAccessibility(message)
                }
            }
            16 -> {
                val binding = (target as BeneficiaryChoiceFragment).binding
                if (binding != null) {
                    binding.secondButton.setEnabled(true)
                }
            }
            17 -> {
                val t = target as DialogOptionAdapter
                t.secondDataResolved = true
                t.notifyIfReady()
            }
            18 -> {
                val items = (target as Pair<*, *>).first as Map<*, *>?
                if (items != null) {
                    @Suppress("UNCHECKED_CAST")
                    val values = items.values as Collection<MapItem>
                    for (item in values) {
                        item.cancel()
                    }
                }
            }
            19 -> {
                val binding = (target as CmucFormFragment).binding
                if (binding != null) {
                    (binding.g as NestedScrollView).k(130)
                }
            }
            20 -> {
                val t = target as PasswordFragment
                (t.requireViewHolder() as PasswordBinding).loginField.requestFocus()
                (t.requireViewHolder() as PasswordBinding).loginField.sendAccessibilityEvent(8)
            }
            21 -> {
                val t = target as EmployeurFragment
                val holder = t.binding as RecyclerFormHolder?
                if (holder != null) {
                    val recyclerView = holder.itemList
                    val adapter = recyclerView.adapter
                    // Position of the last item, or 0 without an adapter
                    val lastPosition = if (adapter != null) adapter.itemCount - 1 else 0
                    if (lastPosition >= 0) {
                        val layoutManager = recyclerView.layoutManager
                        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(lastPosition, -1)
                        recyclerView.postDelayed(ScrollToItemRunnable(t, recyclerView, lastPosition, 0), 200L)
                    }
                }
            }
            22 -> {
                val t = target as AppointmentSlotsFragment
                if (t._binding != null) {
                    t.binding.formulaireScroll.fullScroll(130)
                }
            }
            23 -> {
                val s = target as RecordingSource
                Logger.w(
                    "Recorder",
                    "The source didn't become non-streaming before timeout. Waited 1000ms",
                )
                // The source is released here only when the
                // DeactivateEncoderSurfaceBeforeStopEncoderQuirk is registered; otherwise the
                // timeout is just logged.
                if (DeviceQuirks.get(
                        DeactivateEncoderSurfaceBeforeStopEncoderQuirk::class.java
                    ) != null
                ) {
                    VideoSetup.release(s)
                }
            }
            24 -> {
                val state = (target as RetryHolder).state as RetryState
                // A finished state stops the retry chain; each run schedules the next step only
                // after setupFuture completes, on the setup's own executor.
                if (!state.finished) {
                    Logger.w("Recorder", "Retry setupVideo #" + state.attempt)
                    val videoSetup = state.videoSetup
                    videoSetup.setupFuture().addListener(
                        DispatchTask(state, state.first, state.second, 7),
                        videoSetup.executor,
                    )
                }
            }
            25 -> (target as EncoderSession).terminate()
            26 -> {
                val t = target as PendingResult
                (t.completer as CallbackToFutureAdapter.Completer<Any?>).set(null)
            }
            27 -> {
                val j = target as CarouselLayoutManager
                j.requestLayout()
            }
            28 -> {
                val t = target as SwitchButton?
                if (t != null) {
                    t.setItemSelected(false)
                    t.setEnabled(false)
                }
            }
            else -> (target as SetupTask).start()
        }
    }

    /**
     * The callback is read under the lock first so the font is not fetched at all once nobody is
     * waiting for it.
     */
    private fun loadEmojiFont() {
        val request = target as EmojiLoadRequest
        synchronized(request.lock) {
            if (request.callback == null) return
        }
        try {
            val fontResult = request.fetchFonts()
            val status = fontResult.resultCode
            // Status 2 only takes and releases the lock; the status is still nonzero, so the throw
            // below is reached.
            if (status == 2) {
                // Only takes the lock; nothing is retried here
                synchronized(request.lock) {}
            }
            // Any status other than 0 fails the load with the status code in the message, which
            // ends in onFailed.
            if (status != 0) {
                throw RuntimeException(
                    "fetchFonts result is not OK. ($status)",
                )
            }
            // The outer trace section wraps typeface creation and metadata parsing; each nested
            // beginSection has its own finally so the sections close in reverse order even when a
            // step throws.
            val metaHolder = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = request.context
                val infos = arrayOf(fontResult)
                Trace.beginSection("TypefaceCompat.createFromFontInfo")
                val typeface = try {
                    TypefaceCompat.createFromFontInfo(context, null, infos, 0)
                } finally {
                    Trace.endSection()
                }
                val fontBuffer = FontFileReader.mapFontFile(request.context, fontResult.uri)
                // A null buffer or typeface fails the load, so the metadata is only built from
                // both.
                if (fontBuffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    MetadataRepo.create(typeface, fontBuffer)
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock because it may have been cleared while the
            // font was loading; a null callback skips delivery.
            synchronized(request.lock) {
                request.callback?.onLoaded(metaHolder)
            }
            // complete runs on both the success and the failure path, so the request always ends
            // after a fetch attempt.
            request.complete()
        } catch (t: Throwable) {
            synchronized(request.lock) {
                request.callback?.onFailed(t)
            }
            request.complete()
        }
    }
}
