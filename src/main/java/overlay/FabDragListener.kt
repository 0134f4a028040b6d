/*
 * Drags the floating button with the finger and, on release, animates it to the nearer side edge.
 * Moves write clamped positions into the controller's shared fabParams and push them to the window
 * manager. ACTION_UP hands the same params to StickToEdgeListener through the controller's
 * animator.
 */
package overlay

import android.view.MotionEvent
import android.view.View

class FabDragListener(
    private val controller: OverlayFabController
) : View.OnTouchListener {
    /**
     * Button position at ACTION_DOWN; each move offsets from this snapshot, not from the previous
     * move.
     */
    private var startX = 0
    private var startY = 0
    private var downX = 0f
    private var downY = 0f
    /**
     * Reset on each ACTION_DOWN and only cleared during moves, so one large move makes the whole
     * gesture a drag.
     */
    private var isTap = true

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val controller = controller
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isTap = true
                startX = controller.fabParams.x
                startY = controller.fabParams.y
                downX = event.rawX
                downY = event.rawY
            }

            MotionEvent.ACTION_UP -> {
                // Without a window token the button is not attached to a window, so no snap
                // animation is started.
                if (controller.fabView().windowToken != null) {
                    // Snap the fab to the nearest horizontal screen edge.
                    val fabView = controller.fabView()
                    val params = controller.fabParams
                    val screenWidth = controller.screenWidth
                    val fabWidth = fabView.width
                    val maxX = screenWidth - fabWidth
                    val x = params.x
                    // Example: with screenWidth 1080 and fabWidth 160, maxX is 920; x 400 has its
                    // centre at 480, under 540, so it targets 0, while x 500 targets 920.
                    val isOnLeft = x + (fabWidth / 2) < screenWidth / 2
                    val targetX = if (isOnLeft) 0 else maxX
                    controller.fabAnimator.setFloatValues(x.toFloat(), targetX.toFloat())
                    controller.fabAnimator.addUpdateListener(
                        StickToEdgeListener(
                            params,
                            controller.fabAnimator,
                            controller,
                            fabView
                        )
                    )
                    controller.fabAnimator.start()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // The horizontal drag distance is subtracted from startX, then clamped to 0
                // through maxX so the button stays fully on screen.
                var x = startX - (event.rawX - downX).toInt()
                if (x < 0) {
                    x = 0
                }
                val maxX = controller.screenWidth - controller.fabView().width
                if (maxX <= x) {
                    x = maxX
                }
                // Keep y within half the screen height on either side.
                var y = startY + (event.rawY - downY).toInt()
                if (y < -(controller.screenHeight / 2)) {
                    y = -(controller.screenHeight / 2)
                }
                if (controller.screenHeight / 2 <= y) {
                    y = controller.screenHeight / 2
                }
                controller.fabParams.x = x
                controller.fabParams.y = y
                runCatching {
                    controller.windowManager.updateViewLayout(controller.fabView(), controller.fabParams)
                }.onFailure {
                    controller.logger.d("updateViewLayout failed", it)
                }
                // A touch stays a tap only while it moves less than 70 px on both axes.
                if (isTap) {
                    val dx = Math.abs(downX - event.rawX)
                    val dy = Math.abs(downY - event.rawY)
                    isTap = dx < 70 && dy < 70
                }
            }
        }
        // False while the gesture is still a tap, leaving the event to the view's own handling;
        // true once it is a drag, which consumes it.
        return !isTap
    }
}
