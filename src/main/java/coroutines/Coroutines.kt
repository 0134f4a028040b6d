/*
 * Thin wrappers over kotlinx.coroutines; since null falls back to the defaults, launch(scope,
 * null, null, block, 6) runs like scope.launch(block).
 */
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** kotlinx.coroutines entry points as the callers name them: MainScope and launch with defaults. */
object Coroutines {
    /**
     * Each call creates a new scope with its own job on the main dispatcher, so cancelling one
     * leaves the others running.
     */
    @JvmStatic
    fun mainScope(): CoroutineScope = MainScope()

    /** A null context or start takes launch's default; the mask only says which ones were left out. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
