/*
 * An error callback that drops the throwable and calls target with null, the same way in both
 * modes.
 */
package address

/**
 * Error handler of an address request ([mode] 0: commune lookup, 1: suggestions): a failure
 * reaches the screen's error callback with no message id, so that the default message shows.
 */
class AddressCallbackWrapper(val mode: Int, private val target: (Any?) -> Any?) : (Throwable) -> Any? {
    override fun invoke(error: Throwable): Any? = target(null)
}
