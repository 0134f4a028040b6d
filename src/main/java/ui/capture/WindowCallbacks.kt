package ui.capture

import app.evvovex.LayoutListener
import app.sessionrecord.WindowManagerProvider
import app.touch.dispatch.SwitchLambda

data class WindowCallbacks(
    val onDraw: WindowManagerProvider,
    val onLayout: WindowManagerProvider,
    val onMotionEvent: SwitchLambda,
) {

    /**
     * Each listener is created on first access only and holds this instance.
     */
    val motionListener: Lazy<CheckedChangeListener> = lazy { CheckedChangeListener(this) };

    val preDrawListener: Lazy<PreDrawListener> = lazy { PreDrawListener(this) };

    val layoutListener: Lazy<LayoutListener> = lazy { LayoutListener(1, this) };
}
