package callback

/**
 * A callback that takes one value; what it returns is not used by the callers.
 */
interface ValueCallback : (Any?) -> Any
