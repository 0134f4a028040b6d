/*
 * Supplies read-only Collection behaviour from just an iterator and an abstract count(). Size,
 * isEmpty, contains and containsAll all derive from those two, and contains scans the elements one
 * by one.
 */
package app.collections.readonly

abstract class ReadOnlyCollection<E> : Collection<E> {

    override fun contains(element: E): Boolean {
        return !this.isEmpty() && this.any { it == element }
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        return elements.isEmpty() || elements.all { contains(it) }
    }

    override fun isEmpty(): Boolean {
        return this.count() == 0
    }

    abstract fun count(): Int

    override val size: Int
        get() = count()

    override fun toString(): String {
        return this.joinToString(", ", "[", "]") { it.toString() }
    }
}
