package app.text

import runtime.LazyMode
import runtime.LazyValue
import runtime.PublicationLazy
import runtime.SynchronizedLazy
import runtime.UninitializedValue
import runtime.UnsafeLazy

/**
 * Creates a new lazy value that uses the specified initialization function [initializer]
 * and the thread-safety mode [mode].
 */
public fun <T> Lazy(mode: LazyMode, initializer: () -> T): LazyValue<T> = when (mode) {
    LazyMode.SYNCHRONIZED -> SynchronizedLazy(initializer)
    // Both non-synchronized modes start in the uninitialized sentinel state, so the first access
    // runs the initializer.
    LazyMode.SAFE_PUBLICATION -> PublicationLazy<T>().also {
        it.initializer = initializer
        it.currentValue = UninitializedValue
    }
    LazyMode.UNSAFE -> UnsafeLazy<T>().also {
        it.initializer = initializer
        it.currentValue = UninitializedValue
    }
}

/**
 * Creates a new synchronized lazy value for [initializer].
 */
public fun <T> synchronizedLazy(initializer: () -> T): SynchronizedLazy<T> = SynchronizedLazy(initializer)
