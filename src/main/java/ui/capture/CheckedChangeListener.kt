package ui.capture

import android.view.MotionEvent
import curtains.DispatchState
import curtains.TouchEventInterceptor

/** Hands each touch of the watched window to the holder's motion callback, and leaves it unconsumed. */
internal class CheckedChangeListener(private val holder: WindowCallbacks) : TouchEventInterceptor {
    override fun intercept(
        motionEvent: MotionEvent,
        dispatch: (MotionEvent) -> DispatchState,
    ): DispatchState {
        holder.onMotionEvent(motionEvent)
        return dispatch(motionEvent)
    }
}
