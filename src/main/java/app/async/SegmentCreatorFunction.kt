/*
 * Creates a SemaphoreSegment with this id, chained after prev and given a third argument of 0; the
 * shared INSTANCE holds no state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.async

import kotlinx.coroutines.sync.SemaphoreSegment

class SegmentCreatorFunction : (Long, SemaphoreSegment) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment): SemaphoreSegment = SemaphoreSegment(id, prev, 0)

    companion object {
        val INSTANCE = SegmentCreatorFunction()
    }
}
