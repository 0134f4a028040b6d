package app.util.enums

import java.io.Serializable

/**
 * Implementation of the [EventType] interface that wraps the values of an enum.
 *
 * @param entries the array of enum values
 */
internal class EnumEntriesList<E : Enum<*>>(entries: Array<E>) : AbstractList<E>(),
    EventType, Serializable {
    private val entries: Array<E> = entries

    override val size: Int
        get() {
            return entries.size
        }

    override operator fun get(index: Int): E {
        val size = this.size
        // Checked explicitly so the exception message gives both the index and the size.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
        return entries[index]
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        // Uses the ordinal as a direct index; the identity check returns -1 for an enum of another
        // type or an array not in ordinal order.
        return if (entries.getOrNull(ordinal) !== element) {
            -1
        }
        else {
            ordinal
        }
    }

    override fun lastIndexOf(element: E): Int {
        // Enum constants are unique, so the first and last index are the same.
        return indexOf(element)
    }

    /**
     * Looks the element up by its ordinal instead of scanning the array.
     */
    override fun contains(element: E): Boolean {
        if (entries.getOrNull(element.ordinal) === element) {
            return true
        }
        return false
    }
}
