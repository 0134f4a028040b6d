package app.text

/**
 * Lazy values, as the Kotlin runtime makes them.
 */
object LazyFactory {
    /**
     * Creates a new lazy value that uses the specified initialization function [initializer]
     * and the thread-safety mode [mode]. The first access runs the initializer.
     */
    @JvmStatic
    public fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)

    /**
     * Creates a new lazy value for [initializer] without synchronization.
     */
    @JvmStatic
    public fun <T> createUnsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
}
