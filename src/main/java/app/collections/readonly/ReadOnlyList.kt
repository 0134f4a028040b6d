/*
 * Gives List equality, hashing and index searches by walking the list's own iterators. Iteration,
 * list iteration and slicing go to ParcelIterator, ReadOnlyListIterator and ReadOnlySubList.
 */
package app.collections.readonly

import runtime.ParcelIterator

abstract class ReadOnlyList<E> : ReadOnlyCollection<E>(), List<E> {

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is List<*>) {
            return false
        }
        if (this.size != other.size) {
            return false
        }
        // Sizes are already equal, so otherIt.next() cannot run past the end, and all stops at the
        // first mismatching pair.
        return other.iterator().let { otherIt -> this.iterator().all { it == otherIt.next() } }
    }

    override fun hashCode(): Int {
        var result = 1
        for (element in this) {
            // This is the same 31-based fold as List.hashCode, so equal lists hash alike; for
            // example, [1, 2] gives (31*1+1)*31+2 = 994.
            result = 31 * result + (element?.hashCode() ?: 0)
        }
        return result
    }

    override fun indexOf(element: E): Int {
        var index = 0
        for (item in this) {
            if (item == element) {
                return index
            }
            index++
        }
        return -1
    }

    override fun iterator(): Iterator<E> {
        return ParcelIterator(4, this)
    }

    override fun lastIndexOf(element: E): Int {
        val iterator = listIterator(size)
        while (iterator.hasPrevious()) {
            if (iterator.previous() == element) {
                // previous() has already stepped back, so nextIndex() is the index of the element
                // just returned.
                return iterator.nextIndex()
            }
        }
        return -1
    }

    override fun listIterator(): ListIterator<E> {
        return ReadOnlyListIterator(this, 0)
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        return ReadOnlySubList(this, fromIndex, toIndex)
    }

    override fun listIterator(index: Int): ListIterator<E> {
        return ReadOnlyListIterator(this, index)
    }
}
