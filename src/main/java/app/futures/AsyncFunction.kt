/*
 * A fun interface, so a Kotlin lambda can implement apply.
 */
package app.futures

import concurrent.ListenableFuture

/** Maps a value to a future result. */
fun interface AsyncFunction {
    fun apply(input: Any?): ListenableFuture
}
