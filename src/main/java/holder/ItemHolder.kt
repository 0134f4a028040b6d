/*
 * Implementations decide what counts as fixed; callers only read the returned flag.
 */
package holder

/** An item that can report itself as fixed. */
interface ItemHolder {
    fun isFixed(): Boolean
}
