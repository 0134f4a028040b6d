/*
 * A start/end range paired with the ArrayList; the list comes first.
 */
package app.gesture

import app.text.TargetRequest

class ListTargetsRequest(
    val capturedTargetsList: ArrayList<GestureTarget>,
    start: Int,
    end: Int
) : TargetRequest(start, end)
