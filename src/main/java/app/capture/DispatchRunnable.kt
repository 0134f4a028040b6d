/*
 * Runs one small deferred job chosen by kind, casting target to the type that job needs; an
 * unlisted kind does nothing, and a target of another type throws ClassCastException at the cast.
 * Most jobs act on UI: moving focus and announcing it to accessibility, scrolling a form,
 * dismissing a dialog, disabling a switch or requesting a carousel layout. Kinds 0 and 5 do their
 * work under the target's lock object. Kind 5 loads an emoji font and hands the resulting
 * metadata, or the failure, to the request's callback.
 */
package app.capture

import android.os.Trace
import android.view.View
import android.widget.TextView
import androidx.camera.core.impl.utils.Threads
import androidx.core.graphics.TypefaceCompat
import androidx.emoji2.text.MetadataRepo
import androidx.fragment.app.DialogFragment
import appointment.slots.AppointmentSlotsFragment
import app.depot.EmployeurFragment
import androidx.recyclerview.widget.LinearLayoutManager
import address.detail.SimpleAddressFragment
import app.base.MessageFragment
import app.binding.RecyclerFormHolder
import app.camera.Controller
import app.core.FontFileReader
import app.coordonnees.PhoneEditFragment
import app.dispatch.EmojiLoadRequest
import app.forms.ScrollToItemRunnable
import com.google.android.material.carousel.CarouselLayoutManager
import fr.ixneria.it.profil.composantCommun.SaisieOTPGeneriqueView
import fr.ixneria.it.widget.SwitchButton

/**
 * Runnable for dispatch jobs.  The [target] is interpreted
 * in [run] according to the [kind] it was created with. Kinds 6, 7, 15-17, 19 and 20, which
 * nothing constructs and whose fragments are not in the build, are left out.
 */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Clearing the active recording and taking the pending one happen in one locked
                // block, so the pending recording is handed on at most once and is nulled before
                // handlePending runs.
                val t = target as RecorderTask
                synchronized(t.lock) {
                    t.activeRecording = null
                    val pending = t.pendingRecording
                    if (pending != null) {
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
            // Focus plus view-selected (4) and view-focused (8) accessibility events, so a screen
            // reader moves to the OTP view.
            3 -> (target as SaisieOTPGeneriqueView).getCustomOtpView().apply {
                requestFocus()
                sendAccessibilityEvent(4)
                sendAccessibilityEvent(8)
            }
            4 -> {
                // The holder must be a Pair whose second element is a Controller or null; null
                // leaves the job without effect.
                val controller = ((target as StartRequest).holder as Pair<*, *>).second as Controller?
                if (controller != null) {
                    val state = controller.state
                    // This check rejects a call off the main thread before the state is read or
                    // changed; a closed or already started state is left as it is.
                    Threads.checkMainThread()
                    if (!state.closed && !state.started) {
                        state.started = true
                    }
                }
            }
            5 -> loadEmojiFont()
            8 -> {
                val p = target as PhoneEditFragment
                p.formViews.scrollView.scrollTo(0, 0)
            }
            10 -> {
                val binding = (target as SimpleAddressFragment).binding
                // A null binding means the fragment's view is gone, so nothing is focused.
                if (binding != null) {
                    val field = binding.scrollView as View
                    field.requestFocus()
                    field.sendAccessibilityEvent(4)
                    field.sendAccessibilityEvent(8)
                }
            }
            11 -> {
                // After focusing, this sends focused, accessibility-focused and text-changed
                // events, then asks for accessibility focus with action 64 so the message is read
                // out.
                val t = target as MessageFragment
                (t.viewHolder.messageText as TextView).requestFocus()
                (t.viewHolder.messageText as TextView).sendAccessibilityEvent(8)
                (t.viewHolder.messageText as TextView).sendAccessibilityEvent(32768)
                (t.viewHolder.messageText as TextView).sendAccessibilityEvent(16)
                (t.viewHolder.messageText as TextView).performAccessibilityAction(64, null)
            }
            21 -> {
                val t = target as EmployeurFragment
                val holder = t.binding as RecyclerFormHolder?
                if (holder != null) {
                    val recyclerView = holder.itemList
                    val adapter = recyclerView.adapter
                    // Position of the last item, or 0 without an adapter
                    val lastPosition = if (adapter != null) adapter.itemCount - 1 else 0
                    // An adapter holding 5 items gives 4; an empty adapter gives -1 and skips the
                    // scroll.
                    if (lastPosition >= 0) {
                        val layoutManager = recyclerView.layoutManager
                        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(lastPosition, -1)
                        // The second, delayed step runs 200 ms after the immediate scroll and gets
                        // the same fragment, list and position.
                        recyclerView.postDelayed(ScrollToItemRunnable(t, recyclerView, lastPosition, 0), 200L)
                    }
                }
            }
            22 -> {
                val t = target as AppointmentSlotsFragment
                if (t._binding != null) {
                    // 130 is View.FOCUS_DOWN, so the form scrolls to its bottom; the _binding
                    // check keeps the binding getter from being read after the view is destroyed.
                    t.binding.formulaireScroll.fullScroll(130)
                }
            }
            27 -> {
                val j = target as CarouselLayoutManager
                j.requestLayout()
            }
            28 -> {
                // A null target skips the job; otherwise the switch is unselected and then
                // disabled.
                val t = target as SwitchButton?
                if (t != null) {
                    t.setItemSelected(false)
                    t.setEnabled(false)
                }
            }
        }
    }

    /**
     * Fetches the font, builds a typeface and metadata from it, then reports to the callback under
     * the lock and calls complete, on success and on failure alike.
     */
    private fun loadEmojiFont() {
        val request = target as EmojiLoadRequest
        synchronized(request.lock) {
            // With no callback there is no one to notify, so the font is not fetched at all.
            if (request.callback == null) return
        }
        try {
            val fontResult = request.fetchFonts()
            val status = fontResult.resultCode
            if (status == 2) {
                // Only takes the lock; nothing is retried here
                synchronized(request.lock) {}
            }
            // Any status but 0 becomes an exception, which the catch below turns into onFailed.
            if (status != 0) {
                throw RuntimeException(
                    "fetchFonts result is not OK. ($status)",
                )
            }
            val metaHolder = try {
                // The finally blocks close each trace section even when a step throws, so the
                // begin and end calls stay paired.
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
                // Either value missing fails the whole load as one error.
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
            // The callback is read again under the lock, so nothing is reported if it was cleared
            // during loading.
            synchronized(request.lock) {
                request.callback?.onLoaded(metaHolder)
            }
            request.complete()
        } catch (t: Throwable) {
            // Errors from fetching, opening or parsing all arrive here; complete is still called
            // afterwards.
            synchronized(request.lock) {
                request.callback?.onFailed(t)
            }
            request.complete()
        }
    }
}
