package ui.capture

import android.view.MotionEvent
import android.view.View

/** Hands each touch of the watched view to the holder's motion callback, and leaves it unconsumed. */
internal class CheckedChangeListener(private val holder: WindowCallbacks) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        holder.onMotionEvent(event)
        return false
    }
}
