/*
 * Views a window of another ReadOnlyList by shifting each index by fromIndex. Bounds are checked
 * once at construction, and each get checks again against the window size.
 */
package app.collections.readonly

import app.capture.CameraHelpers
import app.text.RangeChecker
import java.util.RandomAccess

class ReadOnlySubList<E>(
    private val list: ReadOnlyList<out E>,
    private val fromIndex: Int,
    toIndex: Int
) : ReadOnlyList<E>(), RandomAccess {

    init {
        RangeChecker.checkRangeBounds(fromIndex, toIndex, list.count())
    }

    private val subListSize = toIndex - fromIndex

    override fun count(): Int {
        return this.subListSize
    }

    override fun get(index: Int): E {
        if (index < 0 || index >= this.subListSize) {
            throw IndexOutOfBoundsException(CameraHelpers.concatWithInts("index: ", index, ", size: ", this.subListSize))
        }
        // For example, with fromIndex 2, index 1 reads list[3].
        return this.list[this.fromIndex + index]
    }
}
