/*
 * Stateless factory that builds a new SemaphoreSegment with the given id after prev, passing 0 as
 * its third argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.async

import kotlinx.coroutines.sync.SemaphoreSegment

class SegmentCreator : (Long, SemaphoreSegment) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment): SemaphoreSegment = SemaphoreSegment(id, prev, 0)

    companion object {
        val INSTANCE = SegmentCreator()
    }
}
