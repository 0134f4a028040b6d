/*
 * A callback interface told which anchor was reached.
 */
package anchors

import anchordata.Anchor

/** Told when an anchor is reached (TaskRunnable kind 18). */
interface AnchorHandler {
    fun onAnchor(anchor: Anchor)
}
