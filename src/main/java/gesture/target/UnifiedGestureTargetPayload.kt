/*
 * Carries the ScreenNode that TapPositionResolver kind 0 reads from a gesture target.
 */
package gesture.target

import app.gesture.TapPayload
import app.screen.ScreenNode

data class UnifiedGestureTargetPayload(val node: ScreenNode) : TapPayload
