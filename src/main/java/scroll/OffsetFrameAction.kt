/*
 * Feeds a Compose float animation into a scroller frame by frame, clamped to bound, and cancels
 * the animation once either the scroller or the bound stops it from following the value.
 */
package scroll

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.internal.Ref
import scrolling.Scroller

class OffsetFrameAction(
    private val bound: Float,
    val offsetRef: Ref.FloatRef,
    val scroller: Scroller
) : Function1<AnimationScope<Float, AnimationVector1D>, Unit> {
    override fun invoke(animation: AnimationScope<Float, AnimationVector1D>) {
        // With bound 100, a value of 150 becomes 100; with -100, a value of -150 becomes -100;
        // with 0, the target stays 0.
        val candidate = if (bound > 0f) {
            val value = animation.value
            if (value > bound) bound else value
        } else if (bound < 0f) {
            animation.value.coerceAtLeast(bound)
        } else 0f
        val delta = candidate - offsetRef.element
        val applied = scroller.applyDelta(delta)
        // Cancels when the scroller consumed less than the delta or the value was clamped, but the
        // offset below still advances by the full delta.
        if (delta != applied || candidate != animation.value) {
            animation.cancelAnimation()
        }

        offsetRef.element = offsetRef.element + delta
    }
}
