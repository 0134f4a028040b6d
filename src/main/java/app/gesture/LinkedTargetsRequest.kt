/*
 * A start/end range paired with the linked list, passed to targetFinder.
 */
package app.gesture

import app.broadcast.PendingBroadcast
import app.text.TargetRequest

class LinkedTargetsRequest(
    start: Int,
    end: Int,
    val capturedTargetsList: PendingBroadcast
) : TargetRequest(start, end)
