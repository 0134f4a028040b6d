/*
 * Every List member forwards unchanged to a private mutableStateListOf. Reads made from
 * composition or a snapshot observer are therefore tracked as state reads. No member here adds or
 * removes entries.
 */
package scroll

import androidx.compose.runtime.mutableStateListOf

// Read-only list view over a snapshot-backed list.
class ReadOnlyList : List<ScrollEntry> {
    /**
     * Typed as List, so through this field only read operations are reachable.
     */
    private val delegate: List<ScrollEntry> = mutableStateListOf()
    /**
     * Read from the state list on every access and never cached.
     */
    override val size: Int get() = delegate.size

    /**
     * Index checks and out-of-range failures come from the state list, not from this class.
     */
    override fun get(index: Int): ScrollEntry {
        return delegate[index]
    }

    override fun isEmpty(): Boolean {
        return delegate.isEmpty()
    }

    override fun indexOf(element: ScrollEntry): Int {
        return delegate.indexOf(element)
    }

    override fun lastIndexOf(element: ScrollEntry): Int {
        return delegate.lastIndexOf(element)
    }

    override fun contains(element: ScrollEntry): Boolean {
        return delegate.contains(element)
    }

    override fun containsAll(elements: Collection<ScrollEntry>): Boolean {
        return delegate.containsAll(elements)
    }

    override fun listIterator(): ListIterator<ScrollEntry> {
        return delegate.listIterator()
    }

    override fun listIterator(index: Int): ListIterator<ScrollEntry> {
        return delegate.listIterator(index)
    }

    override fun iterator(): Iterator<ScrollEntry> {
        return delegate.iterator()
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<ScrollEntry> {
        return delegate.subList(fromIndex, toIndex)
    }
}
