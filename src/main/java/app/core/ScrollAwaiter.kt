/*
 * Wraps one-shot view callbacks in cancellable suspensions. Each function adds a listener,
 * triggers the event it waits for, and the listener removes itself before it resumes the caller.
 * awaitIdle chains two of them: it lets one draw pass, reads scrollState, and suspends on a scroll
 * listener only if the list is still moving. On cancellation the listener is removed through
 * view.post, so the removal runs on the view's UI thread.
 */
package app.core

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Suspends a scroller until the view has drawn, laid out, or stopped scrolling. */
object ScrollAwaiter {

    /** Resumes on the view's next draw. */
    suspend fun awaitViewUpdate(view: View) = suspendCancellableCoroutine<Unit> { cont ->
        val listener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removing the listener first keeps it one-shot, and returning true lets the draw
                // go ahead.
                view.viewTreeObserver.removeOnPreDrawListener(this)
                // The isActive check skips resuming a continuation that was already cancelled.
                if (cont.isActive) cont.resume(Unit)
                return true
            }
        }
        view.viewTreeObserver.addOnPreDrawListener(listener)
        cont.invokeOnCancellation { view.post { view.viewTreeObserver.removeOnPreDrawListener(listener) } }
        // invalidate schedules a draw, so onPreDraw fires even when nothing else has changed.
        view.invalidate()
    }

    /** Resumes after the view's next layout pass. */
    suspend fun awaitLayout(view: View) = suspendCancellableCoroutine<Unit> { cont ->
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                v.removeOnLayoutChangeListener(this)
                if (cont.isActive) cont.resume(Unit)
            }
        }
        view.addOnLayoutChangeListener(listener)
        cont.invokeOnCancellation { view.post { view.removeOnLayoutChangeListener(listener) } }
        // requestLayout schedules the layout pass this listener waits for.
        view.requestLayout()
    }

    /** Resumes once the list is no longer scrolling, at once when it is idle already. */
    suspend fun awaitIdle(view: RecyclerView) {
        awaitViewUpdate(view)
        // An idle list sends no further state change, so the function returns here instead of
        // suspending forever.
        if (view.scrollState == RecyclerView.SCROLL_STATE_IDLE) return
        suspendCancellableCoroutine<Unit> { cont ->
            val listener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Dragging and settling states are ignored; only the idle state removes the
                    // listener and resumes.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        recyclerView.removeOnScrollListener(this)
                        if (cont.isActive) cont.resume(Unit)
                    }
                }
            }
            view.addOnScrollListener(listener)
            cont.invokeOnCancellation { view.post { view.removeOnScrollListener(listener) } }
        }
    }
}
