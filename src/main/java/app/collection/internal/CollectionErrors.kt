/*
 * Its only method always throws IndexOutOfBoundsException with the message it receives.
 */
package app.collection.internal

/** Throws the errors of the collection classes. */
object CollectionErrors {
    @JvmStatic
    fun throwIndexOutOfBounds(message: String) {
        throw IndexOutOfBoundsException(message)
    }
}
