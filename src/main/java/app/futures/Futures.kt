/*
 * The completer is set inside the resolver, so the future is already done on return; the returned
 * string only labels it.
 */
package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import concurrent.ListenableFuture

object Futures {
    /** A future already completed with [value]. */
    @JvmStatic
    fun immediateFuture(value: Any?): ListenableFuture =
        CallbackToFutureAdapter.getFuture<Any?> { completer ->
            completer.set(value)
            "immediateFuture"
        }
}
