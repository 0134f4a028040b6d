/*
 * Moves a scroller along with a running Compose float animation, one invoke per frame, toward
 * index. Each frame clamps the animated value by maxVelocity and sends the scroller only the
 * change since the last frame. It cancels the animation when the scroller absorbs less than asked
 * or the value passes edgeThreshold. The offset, stop flag, counter and animation state are held
 * in Ref objects shared with the caller, so changes made here are visible there.
 */
package scroll

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.internal.Ref
import scrolling.Scroller

// Per-frame step of the animated scroll towards an item.
class FlingFrameAction(
    private val scroller: Scroller,
    private val index: Int,
    private val maxVelocity: Float,
    private val offsetRef: Ref.FloatRef,
    private val stoppedRef: Ref.BooleanRef,
    private val reverse: Boolean,
    private val edgeThreshold: Float,
    private val counterRef: Ref.IntRef,
    private val overscrollLimit: Int,
    private val targetIndex: Int,
    private val animation: Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>
) : Function1<AnimationScope<Float, AnimationVector1D>, Unit> {

    override fun invoke(animationScope: AnimationScope<Float, AnimationVector1D>) {
        // While exceeds(index) is true, the scroll step is skipped and the frame goes straight to
        // the final checks.
        val shouldContinue = scroller.exceeds(index)
        if (!shouldContinue) {
            // Clamps toward maxVelocity by its sign. With 300, a value of 450 becomes 300; with
            // -300, a value of -450 becomes -300. Values already inside the limit pass unchanged.
            val velocity = if (maxVelocity > 0f) {
                val candidate = animationScope.value
                if (candidate > maxVelocity) maxVelocity else candidate
            } else {
                animationScope.value.coerceAtLeast(maxVelocity)
            }
            // offsetRef holds the total already applied, so only the difference is sent: an offset
            // of 250 and a clamped value of 300 give a delta of 50.
            val delta = velocity - offsetRef.element
            val applied = scroller.applyDelta(delta)
            // Both checks are re-run after the delta is applied, so a frame that lands past index
            // or on the target skips the logic below and goes to the final checks.
            if (!scroller.exceeds(index) && !reachedTarget(reverse, scroller, index, targetIndex)) {
                // A shortfall means the scroller hit a limit, so the frame returns before the
                // offset is advanced and before the target check runs.
                if (delta != applied) {
                    animationScope.cancelAnimation()
                    stoppedRef.element = false
                    return
                }
                offsetRef.element = offsetRef.element + delta
                // Cancels once the value passes edgeThreshold in the direction of travel: above it
                // when reverse is set, below its negative otherwise. The rest of the frame still
                // runs.
                if (reverse) {
                    if (animationScope.value > edgeThreshold) {
                        animationScope.cancelAnimation()
                    }
                } else if (animationScope.value < -edgeThreshold) {
                    animationScope.cancelAnimation()
                }

                if (reverse) {
                    // Once counterRef reaches 2, a jump limits the gap. For example, index 40 and
                    // scrollExtent 20 give a headroom of 20; with overscrollLimit 5, 20 > 5, so
                    // the scroller jumps to 35.
                    if (counterRef.element >= 2) {
                        val headroom = index - scroller.scrollExtent()
                        if (headroom > overscrollLimit) {
                            scroller.scrollTo(index - overscrollLimit, 0)
                        }
                    }
                } else {
                    // For example, itemCount 100 and index 40 give a headroom of 60; with
                    // overscrollLimit 5, the scroller jumps to 45.
                    if (counterRef.element >= 2) {
                        val headroom = scroller.itemCount() - index
                        if (headroom > overscrollLimit) {
                            scroller.scrollTo(overscrollLimit + index, 0)
                        }
                    }
                }
            }
        }

        // Checked on every frame, including frames whose scroll step was skipped. The scroller is
        // pinned with scrollTo(index, targetIndex) and the animation is cancelled.
        if (reachedTarget(reverse, scroller, index, targetIndex)) {
            scroller.scrollTo(index, targetIndex)
            stoppedRef.element = false
            animationScope.cancelAnimation()
        } else if (scroller.exceeds(index)) {
            val distance = scroller.distanceTo(index, 0)
            // Throwing ends the frame and hands the remaining distance and the current animation
            // state to whatever catches AccountCallback.
            throw AccountCallback(distance, animation.element)
        }
    }
}
