/*
 * Bundles the draw, layout and motion callbacks for a window and lazily builds one listener of
 * each kind around this bundle.
 */
package ui.capture

import app.evvovex.LayoutListener
import app.sessionrecord.WindowManagerProvider
import app.touch.dispatch.SwitchLambda

internal data class WindowCallbacks(
    val onDraw: WindowManagerProvider,
    val onLayout: WindowManagerProvider,
    val onMotionEvent: SwitchLambda,
) {

    /**
     * Each listener is built on first access only, and as body properties they take no part in
     * data-class equality.
     */
    internal val motionListener: Lazy<CheckedChangeListener> = lazy { CheckedChangeListener(this) };

    internal val preDrawListener: Lazy<PreDrawListener> = lazy { PreDrawListener(this) };

    internal val layoutListener: Lazy<LayoutListener> = lazy { LayoutListener(1, this) };
}
