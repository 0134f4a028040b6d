/*
 * A doubly linked list node with atomic next and prev links, where subclasses decide when a node
 * counts as removed. remove() walks past removed neighbours on both sides and links the nearest
 * live predecessor and successor to each other, retrying when a neighbour is removed meanwhile.
 */
package app.lockfree

import kotlinx.atomicfu.atomic

abstract class ListNode(prev: ListNode?) {
    private val _next = atomic<Any?>(null)
    private val _prev = atomic<Any?>(prev)

    private fun getNext(): Any? = _next.value

    abstract fun isRemoved(): Boolean

    fun getNextNode(): ListNode? = getNext().let {
        if (it === END) null else it as ListNode?
    }

    fun clearPrev() {
        _prev.value = null
    }

    fun remove() {
        // A node without a successor, whether null or END, is left linked as it is.
        while (getNextNode() == null) return
        retry@ while (true) {
            var prev = _prev.value as ListNode?
            while (prev != null && prev.isRemoved()) {
                prev = prev._prev.value as ListNode?
            }
            var next = getNextNode()!!
            while (next.isRemoved()) {
                next = next.getNextNode() ?: break
            }
            while (true) {
                val prevExpected = next._prev.value
                val newPrev = prev.takeIf { prevExpected != null }
                if (!next._prev.compareAndSet(prevExpected, newPrev)) continue
                if (prev != null) prev._next.value = next
                if (next.isRemoved() && next.getNextNode() != null || prev != null && prev.isRemoved()) continue@retry
                return
            }
        }
    }
}
