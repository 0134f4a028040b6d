/*
 * Receivers get the value along with the caller's continuation and return a result.
 */
package app.context

import kotlin.coroutines.Continuation

/**
 * Takes a value to keep; called from Java as handle(continuation, value).
 */
interface CheckedChangeListener {
    fun handle(continuation: Continuation<*>, value: Any?): Any?
}
