/*
 * Moves the button's window to each animated x value, truncated to an int, and logs instead of
 * throwing if the layout update fails.
 */
package overlay

import android.animation.ValueAnimator
import android.view.View
import android.view.WindowManager

class StickToEdgeListener(
    private val layoutParams: WindowManager.LayoutParams,
    private val animator: ValueAnimator,
    private val controller: OverlayFabController,
    private val fabView: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast relies on the animator holding float values, which FabDragListener sets with
        // setFloatValues.
        layoutParams.x = (animation.animatedValue as Float).toInt()
        runCatching {
            controller.windowManager.updateViewLayout(fabView, layoutParams)
        }.onFailure {
            controller.logger.d("updateViewLayout during stickToTheEdge failed", it)
        }
    }
}
